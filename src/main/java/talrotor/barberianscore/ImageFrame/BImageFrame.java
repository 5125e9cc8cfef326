package talrotor.barberianscore.ImageFrame;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import talrotor.barberianscore.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItemFrame;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;
import org.bukkit.scheduler.BukkitRunnable;

public class BImageFrame {
	
	private BufferedImage Image;
	private int Rows, Columns;
	
	/**
	 * On IOException, Image stays null and Rows and Columns stay 0.
	 */
	public BImageFrame(String image){
		
		try {
			Bukkit.broadcastMessage(Main.plugin.getDataFolder().getPath() + "/" + image);
			Image = ImageIO.read(new File(Main.plugin.getDataFolder().getPath() + "/" + image));
			
			// each map tile covers 128x128 pixels
			Rows = Image.getHeight() / 128;
			// Integer division drops leftover pixels. A 300 wide by 200 high image gives Columns
			// 2 and Rows 1.
			Columns = Image.getWidth() / 128;
			
		}catch(IOException e){e.printStackTrace();}
		
	}
	
	/**
	 * location is the top-left frame of an existing grid of frames. Rows go down and columns go
	 * along the wall. Nothing is loaded if no item frame is found there.
	 */
	public void loadImageFrame(Location location, Player player){
		
		CraftItemFrame frame = getFrame(location, player);
		if(frame == null) return;
		
		BlockFace facing = frame.getFacing();
		
		for(int r = 0; r < Rows; r++){
			
			for(int c = 0; c < Columns; c++){
				
				setItem(location, player, facing, r, c);
				
			}
			
		}
		
	}
	 
	/**
	 * Only entities within 20 blocks of the player are searched. Returns null if no item frame
	 * shares l's block.
	 */
	private CraftItemFrame getFrame(Location l, Player p){
	
		for(Entity e : p.getNearbyEntities(20, 20, 20)){
			if(e.getLocation().getBlock().getLocation().distance(l.getBlock().getLocation()) < 0.5 && 
					e.getType().equals(EntityType.ITEM_FRAME)){
				return (CraftItemFrame) e;
			}
		}
		
		return null;
	}
	
	/**
	 * Each row step moves one block down. The column direction depends on facing, so columns run
	 * left to right for someone facing the wall. Other facings return null.
	 */
	private Location calculateLocation(BlockFace facing, Location location, int row, int column){
		
		if(facing.equals(BlockFace.NORTH)){
			return new Location(location.getWorld(), location.getBlockX() - column, location.getBlockY() - row, location.getBlockZ());
		} else if(facing.equals(BlockFace.SOUTH)){
			return new Location(location.getWorld(), location.getBlockX() + column, location.getBlockY() - row, location.getBlockZ());
		} else if(facing.equals(BlockFace.EAST)){
			return new Location(location.getWorld(), location.getBlockX(), location.getBlockY() - row, location.getBlockZ() - column);
		} else if(facing.equals(BlockFace.WEST)){
			return new Location(location.getWorld(), location.getBlockX(), location.getBlockY() - row, location.getBlockZ() + column);
		}
		
		return null;
		
	}
	
	/**
	 * Each tile gets its own task, and exceptions are caught per tile, so one failed tile does not
	 * stop the others.
	 */
	private void setItem(final Location location,final Player p,final BlockFace facing,final int row,final int column){
		new BukkitRunnable(){

			@Override
			public void run() {
				
				try {
					CraftItemFrame frame = getFrame(calculateLocation(facing, location, row, column), p);
					
					MapView map = Bukkit.getServer().createMap(frame.getWorld());
					
					// The default renderers are removed so that only the image tile is drawn.
					for(MapRenderer r : map.getRenderers()){
						map.removeRenderer(r);
					}
					
					// Row 1, column 2 takes pixels x 256 to 383 and y 128 to 255.
					map.addRenderer(new BImageFrameRender(Image.getSubimage(column * 128, row * 128, 128, 128)));

					// The map id is passed as item damage, which binds this item to the map.
					frame.setItem(new ItemStack(Material.MAP, 1, map.getId()));
				}catch(Exception e){e.printStackTrace();}
				
			}
			
		}.runTask(Main.plugin);
	}
	

}
