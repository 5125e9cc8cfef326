/*
 * Wraps a Holographic Displays hologram, created with one empty line, and forwards line edits,
 * refresh, the touch handler and deletion to it.
 */
package talrotor.barberianscore.Holograms;

import com.gmail.filoghost.holograms.api.Hologram;
import com.gmail.filoghost.holograms.api.HolographicDisplaysAPI;
import com.gmail.filoghost.holograms.api.TouchHandler;

import talrotor.barberianscore.Main;

import org.bukkit.Location;

public class BHologram {
	
	private Hologram Hologram;
	
	public BHologram(Location Location){
		
		// The API needs the owning plugin, so Main.plugin must already be set by onEnable.
		this.Hologram = HolographicDisplaysAPI.createHologram(Main.plugin, Location, new String[]{""});
	}
	
	public void update(){
		this.Hologram.update();
	}

	public void setEvents(TouchHandler Handler){
		this.Hologram.setTouchHandler(Handler);
	}
	
	public void addLine(String value){
		this.Hologram.addLine(value);
	}
	
	public void clearLines(){
		this.Hologram.clearLines();
	}
	
	public Hologram getHologram(){
		return this.Hologram;
	}
	
	public void destroy(){
		this.Hologram.delete();
	}

}
