// Stand-in for the HolographicDisplays plug-in, which no registry here serves: it hands a click on a
// hologram's stand to that hologram's touch handler.
package com.gmail.filoghost.holograms;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

import com.gmail.filoghost.holograms.api.Hologram;

public class HolographicDisplays extends JavaPlugin implements Listener {

	@Override
	public void onEnable(){
		getServer().getPluginManager().registerEvents(this, this);
	}

	@EventHandler
	public void onTouch(PlayerInteractAtEntityEvent e){
		for(Hologram Hologram : Hologram.Holograms){
			if(Hologram.shows(e.getRightClicked())){
				e.setCancelled(true);
				if(Hologram.getTouchHandler() != null){
					Hologram.getTouchHandler().onTouch(Hologram, e.getPlayer());
				}
			}
		}
	}

}
