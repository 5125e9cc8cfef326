package talrotor.barberianscore.ActionBar;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import talrotor.barberianscore.Main;
import talrotor.barberianscore.Group.BGroup;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Shows every online player's group in the action bar. The client fades that text after a few
 * seconds, so it is sent again every 40 ticks.
 */
public class BActionBar {
	
	/**
	 * %group% is replaced by the player's group name on every send, and the result is placed
	 * inside a JSON string, so this text must hold no double quote or backslash.
	 */
	public static String Message = ChatColor.GRAY + "Grupo: " + ChatColor.WHITE + "%group%";
	
	public BActionBar(){
		// Starts at once and repeats every 40 ticks (2 seconds at 20 ticks a second), off the main
		// server thread.
		Bukkit.getServer().getScheduler().scheduleAsyncRepeatingTask(Main.plugin, new Runnable() {
			@Override
			public void run() {
				for(Player p : Bukkit.getOnlinePlayers()){
					send(p);
				}
			}
		}, 0, 40);
	}
	
	private void send(Player Player){
		IChatBaseComponent Text = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + Message.replace("%group%", BGroup.getGroup(Player).getName()) + "\"}");
		// Type 2 puts the text in the action bar instead of the chat.
		((CraftPlayer) Player).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(Text, (byte) 2));
	}
	
}
