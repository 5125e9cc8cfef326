// Stand-in for the PermissionsEx plug-in, which no registry here serves: only what BarberianScore calls.
package ru.tehkode.permissions.bukkit;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionUser;

/**
 * The prefixes come from this plug-in's config.yml, as users.<name>.prefix.
 */
public class PermissionsEx extends JavaPlugin {

	public static PermissionUser getUser(Player Player){
		PermissionsEx Plugin = (PermissionsEx) Bukkit.getPluginManager().getPlugin("PermissionsEx");
		return new PermissionUser(Plugin.getConfig().getString("users." + Player.getName() + ".prefix", ""));
	}

}
