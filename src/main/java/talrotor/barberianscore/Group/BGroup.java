/*
 * Ranks players by the BGroups permission they hold, checks them against a required rank, and
 * reads a chat prefix from PermissionsEx.
 */
package talrotor.barberianscore.Group;

import talrotor.barberianscore.Sound.BSound;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class BGroup {
	
	public static String NoPermission = ChatColor.RED + "Precisas estar no grupo %group% ou superior para poderes executar este comando.";

	public static boolean hasPermission(BGroups group, Player p){
		// A lower ordinal means a higher rank. Requiring GROUP_MODERATOR (2) lets GROUP_ADMIN (1)
		// through, but GROUP_BUILDER (4) is denied.
		if(group.ordinal() >= getGroup(p).ordinal()){
			return true;
		} else {
			
			new BSound(BSound.BSoundTypes.DENY).send(p);

			p.sendMessage(NoPermission.replace("%group%", group.getName()));
			
			return false;
		}
	}
	
	/**
	 * The first match in declaration order wins, so the highest rank held is returned.
	 */
	public static BGroups getGroup(Player p){
		for(BGroups group : BGroups.values()){
			if(p.hasPermission(group.getPermission())){
				return group;
			}
		}
		
		return BGroups.GROUP_PLAYER;
	}
	
	public static String getGroupPrefix(Player p){
		try {
			if(Bukkit.getPluginManager().getPlugin("PermissionsEx") == null){
				return "";
			} else {
				// A missing plugin or any exception yields an empty prefix.
				return PermissionsEx.getUser(p).getPrefix().replace("&", "§");
			}
		} catch(Exception e){
			return "";
		}
	}
	
}
