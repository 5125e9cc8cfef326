package talrotor.barberianscore.ImageFrame;

import java.awt.image.BufferedImage;

import talrotor.barberianscore.Main;

import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Draws one image tile at the canvas origin.
 */
public class BImageFrameRender extends MapRenderer {

	private BufferedImage image;
	
	public BImageFrameRender(BufferedImage image){
		this.image = image;
	}
	
	@Override
	public void render(final MapView view, final MapCanvas canvas, Player player) {
		
		// Every render call schedules a new task, which redraws the whole tile and sets the scale.
		new BukkitRunnable(){

			@Override
			public void run() {
				
				canvas.drawImage(0, 0, image);
				view.setScale(MapView.Scale.FAR);
				
			}
			
		}.runTaskAsynchronously(Main.plugin);
	}	

}
