package talrotor.barberianscore.ImageFrame;

import java.awt.image.BufferedImage;

import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

/**
 * Draws one image tile at the canvas origin.
 */
public class BImageFrameRender extends MapRenderer {

	private BufferedImage image;
	
	public BImageFrameRender(BufferedImage image){
		this.image = image;
	}
	
	@Override
	public void render(MapView view, MapCanvas canvas, Player player) {
		
		// Every render call redraws the whole tile and sets the scale before the map is sent.
		canvas.drawImage(0, 0, image);
		view.setScale(MapView.Scale.FAR);
	}	

}
