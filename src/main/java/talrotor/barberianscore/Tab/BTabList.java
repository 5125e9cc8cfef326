package talrotor.barberianscore.Tab;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 *     THIS CLASS SETS THE INFORMATION OF THE TABLIST
 * 
 * @ ATTRIBUTES
 *   
 * Header, Footer
 *  
 */
public class BTabList {
		
	/*
	 * BarberianScore (BarberianS CORE)
	 * -----------------------
	 * BTabList
	 * 
	 * In this class information of the TabList is provided and set.
	 */
	
	// Attributes
	private String Header;
	private String Footer;
	
	// Constructor
	public BTabList(String Header, String Footer){
		this.Header = Header;
		this.Footer = Footer;
	}
	
	// Representation
	
	/**
	 * Sends the header and footer of the tab list to a player using NMS.
	 * @param player to send the Header and Footer of the TabList to.
	 */
	
	private void sendTabList(Player player){
		// The cast requires a CraftBukkit player and reaches the NMS connection for the v1_8_R3
		// server internals only.
		PlayerConnection connection = ((CraftPlayer)player).getHandle().playerConnection;
        // Header is spliced raw into the JSON text, so it must not contain unescaped quotes or
        // backslashes. A null value renders as the word null.
        IChatBaseComponent Title = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + this.Header + "\"}");
        IChatBaseComponent Foot = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + this.Footer + "\"}");
        PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(Title);
        	try {
	        	// The footer has no constructor argument, so it is set on the packet's field directly
	        	Field field = headerPacket.getClass().getDeclaredField("b");
	        	field.setAccessible(true);
	        	field.set(headerPacket, Foot);
        	} catch (Exception e) { e.printStackTrace(); }
        	finally {
	            // The packet is sent even when setting the footer fails, so the header still
	            // updates and the footer is left unset.
	            connection.sendPacket(headerPacket);
        	}
		}
	
	/**
	 * Invokes sendTabList for every player in the list.
	 * @param players List<Player> whose tab list will be changed. 
	 * @see #sendTabList
	 */
	
	public void send(List<Player> players){
		// Players are handled one at a time, and each gets its own freshly built packet.
		for (Player p : players){  
			this.sendTabList(p); 
		}
	}

	public void send(Player Player){
		this.sendTabList(Player);
	}
		
	
	// Getters and Setters
	public String getHeader() {
		return Header;
	}

	public void setHeader(String header) {
		Header = header;
	}

	public String getFooter() {
		return Footer;
	}

	public void setFooter(String footer) {
		Footer = footer;
	}
	
}
