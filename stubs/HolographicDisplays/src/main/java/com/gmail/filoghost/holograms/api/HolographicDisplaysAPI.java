// Stand-in for HolographicDisplays' API, which no registry here serves: only what BarberianScore calls.
package com.gmail.filoghost.holograms.api;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class HolographicDisplaysAPI {

	public static Hologram createHologram(Plugin Plugin, Location Location, String... Lines){
		return new Hologram(Location, Lines);
	}

}
