/*
 * Checks that BImageFrame cuts an image from the plugin's data folder into 128-pixel tiles and
 * puts each on a map in the item frame at that spot of the wall. A missing image or frame must
 * fill nothing. Setup builds a two-frame wall facing north, a block lookup and a map factory
 * numbering maps from 1. drawnColour follows a frame's map item back to its renderer and renders
 * it onto a mock canvas.
 */
package talrotor.barberianscore.ImageFrame;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static talrotor.barberianscore.BTestServer.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItemFrame;
import org.bukkit.craftbukkit.v1_8_R3.map.CraftMapView;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.plugin.Plugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockito.ArgumentCaptor;

import talrotor.barberianscore.Main;

public class BImageFrameTest {

	@Rule
	public TemporaryFolder Folder = new TemporaryFolder();

	private Player Player = mock(Player.class);
	/**
	 * Both frames face north. The left tile is expected at x 10 and the right at x 9, so the image
	 * runs toward lower x on this wall.
	 */
	private CraftItemFrame Left = frame(10), Right = frame(9);
	private List<CraftMapView> Maps = new ArrayList<CraftMapView>();

	private CraftItemFrame frame(int X){
		// Frames sit at block centres; for example, x 10 gives 10.5 and z 5.5.
		Location At = new Location(World, X + 0.5, 70, 5.5);
		CraftItemFrame Frame = mock(CraftItemFrame.class);
		when(Frame.getLocation()).thenReturn(At);
		when(Frame.getType()).thenReturn(EntityType.ITEM_FRAME);
		when(Frame.getFacing()).thenReturn(BlockFace.NORTH);
		when(Frame.getWorld()).thenReturn(World);
		return Frame;
	}

	@Before
	public void wall() throws Exception {
		// Clears recorded calls on the shared mocks, so the runTask count checked later sees only
		// this test's calls.
		reset();
		Plugin Plugin = mock(Plugin.class);
		when(Plugin.getDataFolder()).thenReturn(Folder.getRoot());
		// Main.plugin is static, so each test points its data folder at the fresh temporary
		// folder.
		Main.plugin = Plugin;
		when(World.getBlockAt(any(Location.class))).thenAnswer(i -> {
			Location l = i.getArgument(0);
			// The default answer returns the floored location for any call, so the block only
			// serves calls that expect a Location, such as getLocation.
			return mock(Block.class, b -> new Location(World, l.getBlockX(), l.getBlockY(), l.getBlockZ()));
		});
		// Only the two frames are found near the player within 20 blocks each way.
		when(Player.getNearbyEntities(20, 20, 20)).thenReturn(Arrays.<Entity>asList(Left, Right));
		when(Server.createMap(World)).thenAnswer(i -> {
			CraftMapView Map = mock(CraftMapView.class);
			// Map ids follow creation order from 1, matching list position plus one.
			when(Map.getId()).thenReturn((short) (Maps.size() + 1));
			Maps.add(Map);
			return Map;
		});
	}

	private int drawnColour(CraftItemFrame Frame){
		ArgumentCaptor<ItemStack> Item = ArgumentCaptor.forClass(ItemStack.class);
		verify(Frame).setItem(Item.capture());
		assertEquals(Material.MAP, Item.getValue().getType());
		// A map item stores its map id as its damage, so id n is Maps.get(n - 1).
		CraftMapView Map = Maps.get(Item.getValue().getDurability() - 1);
		ArgumentCaptor<MapRenderer> Renderer = ArgumentCaptor.forClass(MapRenderer.class);
		verify(Map).addRenderer(Renderer.capture());
		MapCanvas Canvas = mock(MapCanvas.class);
		Renderer.getValue().render(Map, Canvas, Player);
		ArgumentCaptor<BufferedImage> Tile = ArgumentCaptor.forClass(BufferedImage.class);
		verify(Canvas).drawImage(eq(0), eq(0), Tile.capture());
		assertEquals(128, Tile.getValue().getWidth());
		// The alpha byte is masked off. Pixel (0,0) of a tile identifies which part of the image
		// it came from.
		return Tile.getValue().getRGB(0, 0) & 0xFFFFFF;
	}

	@Test
	public void eachFrameGetsAMapThatDrawsItsOwnTile() throws Exception {
		// A 256 by 128 image makes two tiles, and the marked pixels at x 0 and x 128 are their
		// top-left corners.
		BufferedImage Image = new BufferedImage(256, 128, BufferedImage.TYPE_INT_RGB);
		Image.setRGB(0, 0, 0xFF0000);
		Image.setRGB(128, 0, 0x00FF00);
		ImageIO.write(Image, "png", new File(Folder.getRoot(), "logo.png"));

		new BImageFrame("logo.png").loadImageFrame(new Location(World, 10, 70, 5), Player);
		// One main-thread task per tile is expected, two here, and nothing is placed until
		// runTasks runs them.
		verify(Scheduler, times(2)).runTask(eq(Main.plugin), any(Runnable.class));
		runTasks();
		assertEquals(0xFF0000, drawnColour(Left));
		assertEquals(0x00FF00, drawnColour(Right));
	}

	@Test
	public void anImageOrAFrameThatIsNotThereFillsNoFrame(){
		new BImageFrame("missing.png").loadImageFrame(new Location(World, 10, 70, 5), Player);
		// x 30 lies away from both frames, so no frame should be found there.
		new BImageFrame("missing.png").loadImageFrame(new Location(World, 30, 70, 5), Player);
		runTasks();
		verify(Left, never()).setItem(any());
		verify(Right, never()).setItem(any());
	}

}
