/*
 * Adds update(name, value), which swaps all lines for those two and then refreshes the hologram.
 */
package talrotor.barberianscore.Holograms;

import org.bukkit.Location;

public class BHologramTop extends BHologram{

	public BHologramTop(Location Location) {
		super(Location);
	}

	public void update(String name, String value){
		
		this.clearLines();
		this.addLine(name);
		this.addLine(value);
		this.update();
		
	}
	
}
