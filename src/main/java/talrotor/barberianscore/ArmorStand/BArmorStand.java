/*
 * Spawns an armor stand entity when constructed and wraps it with display setters. Stands that get
 * a click handler through setEvents join the shared static ArmorStands list, which the click
 * listener scans by entity ID. destroy takes the stand out of that list and out of the world.
 */
package talrotor.barberianscore.ArmorStand;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;

public class BArmorStand {

	/**
	 * Shared by every instance, but only stands that were given a handler are listed here.
	 */
	public static List<BArmorStand> ArmorStands = new ArrayList<BArmorStand>();
	
	private BArmorStandEvents Events;
	private ArmorStand ArmorStand;
	private int ID;
	
	@SuppressWarnings("deprecation")
	public BArmorStand(Location location, boolean small, boolean arms, boolean base){
		ArmorStand = location.getWorld().spawn(location, ArmorStand.class);
		ArmorStand.setSmall(small);
		ArmorStand.setArms(arms);
		ArmorStand.setBasePlate(base);
		
		// Cached once at spawn, because the click listener matches stands by comparing entity IDs
		// against this value.
		ID = ArmorStand.getEntityId();
	}
	
	public void hideArmorStand(){
		ArmorStand.setVisible(false);
	}
	
	public void setName(String Name){
		ArmorStand.setCustomName(Name);
		ArmorStand.setCustomNameVisible(true);
	}
	
	/**
	 * Lists the stand in the registry once, however often its handler is set.
	 */
	public void setEvents(BArmorStandEvents Events){
		this.Events = Events;
		if(!ArmorStands.contains(this)) ArmorStands.add(this);
	}
	
	public BArmorStandEvents getEvents() {
		return Events;
	}
	
	/**
	 * Unregisters the stand and removes the entity from the world.
	 */
	public void destroy(){
		ArmorStands.remove(this);
		ArmorStand.remove();
	}

	public ArmorStand getArmorStand() {
		return ArmorStand;
	}

	public void setArmorStand(ArmorStand armorStand) {
		ArmorStand = armorStand;
	}

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}
	
	
}
