// Stand-in for HolographicDisplays' touch handler, which no registry here serves.
package com.gmail.filoghost.holograms.api;

import org.bukkit.entity.Player;

public interface TouchHandler {

	public void onTouch(Hologram Hologram, Player Player);

}
