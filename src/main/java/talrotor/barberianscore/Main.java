package talrotor.barberianscore;

import java.util.Random;

import talrotor.barberianscore.ActionBar.BActionBar;
import talrotor.barberianscore.ArmorStand.BArmorStandEvent;
import talrotor.barberianscore.Inventory.BInventoryEvent;
import talrotor.barberianscore.ScoreBoard.BScoreBoard;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Set in onEnable and read by other classes to schedule tasks and create holograms, so it is
	 * null until the plugin is enabled.
	 */
	public static Plugin plugin;
	
	@Override
	public void onEnable(){
		plugin = this;
		
		getServer().getPluginManager().registerEvents(new BInventoryEvent(), this);
		getServer().getPluginManager().registerEvents(new BArmorStandEvent(), this);
		getServer().getPluginManager().registerEvents(this, this);
		
		// Starts at once and repeats every 100 ticks, which is 5 seconds at the standard 20 ticks
		// per second.
		Bukkit.getServer().getScheduler().scheduleAsyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				BScoreBoard.updateScoreboars();
			}
		}, 0, 100);
		
		new BActionBar();
	}
	
	@EventHandler
	public void joinEvent(PlayerJoinEvent e){
		
		final Player p = e.getPlayer();

		// Each join starts its own timer, firing every 2 ticks, which draws a note 2.5 blocks
		// above the player's head until the player leaves.
		new BukkitRunnable(){
			@Override
			public void run() {
				
				try {
					if(p.isOnline() == false){ cancel(); return; }
					// nextInt(255) yields 0 to 254, so each colour channel stays within that
					// range.
					BParticle.NOTE.sendColor(p, p.getLocation().add(0, 2.5, 0), Color.fromBGR(new Random().nextInt(255), new Random().nextInt(255),
							new Random().nextInt(255)));
				} catch(Exception e){}
				
			}
		}.runTaskTimerAsynchronously(plugin, 0, 2);
	}
	
	@EventHandler
	public void sneakEvent(PlayerToggleSneakEvent e){
		
		Player p = e.getPlayer();
		
		// The event fires on both press and release, before the player's flag changes; the code
		// goes on only when the new state that the event carries is sneaking.
		if(e.isSneaking() == false) return;
		
		try {
			BParticle.ANGRY_VILLAGER.sendToPlayer(p, p.getLocation(), 0.0f, 0.0f, 0.0f, 0.0f, 1);
			
			BParticle.DRIP_LAVA.sendToPlayer(p, p.getLocation(), 0, 0, 0, 0, 1000);
			
			BParticle.NOTE.sendToPlayer(p, p.getLocation(), 0.0F, 0.0F, 0.0F, 0, 1);
			
		}catch(Exception ex){ex.printStackTrace();}
	}
	
}
