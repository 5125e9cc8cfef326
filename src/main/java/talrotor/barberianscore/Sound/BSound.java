package talrotor.barberianscore.Sound;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

/**
 *     THIS CLASS PLAYS A SOUND.
 * 
 * @ ATTRIBUTES
 *   
 * Sound 
 *      
 * 
 */
public class BSound {
	
	  
	/*
	 * BarberianScore (BarberianS CORE)
	 * -----------------------
	 * BSound
	 * 
	 * Wraps an org.bukkit.Sound and maps simple sound types like FAIL and SUCCESS to native sounds.
	 */

	/*
	 * BarberianScore (BarberianS CORE)
	 * -----------------------
	 * BSoundTypes 
	 * 
	 * Types of a Sound that we can use.
	 */
	
	public enum BSoundTypes{
		SUCCESS,
		FAIL,
		DENY,
		BREAK,
		PLING
		
	}
	
	
	// Attributes
	
	private Sound sound;
	
	/**
	 * The type is resolved to a native sound once, here. setSound replaces it later without going
	 * through the mapping.
	 */
	public BSound(BSoundTypes Sound){
		sound = this.getBSound(Sound);
	}
	
	public BSound(Sound Sound){
		this.sound = Sound;
	}
	
	//Play the sound at a location.
	/**
	 * Plays the sound in the world at the given location.
	 * @param location with the X, Y, Z.
	 * @param Ray not used.
	 */
	public void send(Location location, int Ray){
		// Volume 2 lets the sound carry farther than volume 1 would, and pitch 1 is normal pitch.
		// The Ray argument has no effect.
		location.getWorld().playSound(location, this.sound, 2, 1);
	}
	
	//Play a sound for a player.
	
	/**
	 * Play the sound to a player.
	 * @param player that will receive the sound.
	 */
	public void send(Player player){
		player.playSound(player.getLocation(), this.sound, 2, 1);
	}
	
	/**
	 * Each player hears the sound at their own location, not at a shared point.
	 */
	public void send(Player[] Players){
		for (Player p : Players){
			p.playSound(p.getLocation(), this.sound, 2, 1);
		}
	}
	
	// Return the native sound for a BSoundTypes value.
	
	/**
	 * 
	 * @param s that can be success, fail, etc.
	 * @return the real sound that is associated to this sound, with the native Minecraft sounds.
	 * @see BSoundTypes
	 * 
	 */
	
	private Sound getBSound(BSoundTypes s){
		// Anything not matched above, including PLING, falls through to NOTE_PLING. A null type
		// throws NullPointerException at equals.
		if (s.equals(BSoundTypes.SUCCESS))
			return Sound.LEVEL_UP;

		else if (s.equals(BSoundTypes.FAIL))
			return Sound.ITEM_BREAK;
		
		else if (s.equals(BSoundTypes.DENY))
			return Sound.ANVIL_LAND;
		
		else if (s.equals(BSoundTypes.BREAK))
			return Sound.ANVIL_BREAK;
		
	else
		return Sound.NOTE_PLING;
	}
	
	public Sound getSound() {
		return sound;
	}

	public void setSound(Sound sound) {
		this.sound = sound;
	}
	
	
}
