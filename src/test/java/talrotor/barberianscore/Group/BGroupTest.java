/*
 * Checks BGroup: picking the highest group from permission nodes, the rank check with its denial
 * sound and message, and reading the prefix through the PermissionsEx stub. An unstubbed player
 * mock answers false to every node, so a bare player falls to the player group.
 */
package talrotor.barberianscore.Group;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static talrotor.barberianscore.BTestServer.*;
import static talrotor.barberianscore.Group.BGroups.*;

import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Test;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class BGroupTest {

	private Player Player = mock(Player.class);

	@Test
	public void theHighestGroupWhoseNodeThePlayerHasIsTaken(){
		assertEquals(GROUP_PLAYER, BGroup.getGroup(Player));
		when(Player.hasPermission("BGroup.Ajudante")).thenReturn(true);
		when(Player.hasPermission("BGroup.Admin")).thenReturn(true);
		// With two nodes granted, the admin one must win, so the higher group has to be tested
		// first.
		assertEquals(GROUP_ADMIN, BGroup.getGroup(Player));
	}

	@Test
	public void theSameOrAHigherGroupPassesAndALowerOneIsDenied(){
		when(Player.hasPermission("BGroup.Mod")).thenReturn(true);
		// Holding the moderator node passes checks for that group and for the lower builder group,
		// and sends no message.
		assertTrue(BGroup.hasPermission(GROUP_MODERATOR, Player));
		assertTrue(BGroup.hasPermission(GROUP_BUILDER, Player));
		verify(Player, never()).sendMessage(anyString());

		assertFalse(BGroup.hasPermission(GROUP_ADMIN, Player));
		// A denial plays the anvil sound at volume 2 and pitch 1, then sends NoPermission with
		// %group% replaced by the required group's display name.
		verify(Player).playSound(any(), eq(Sound.ANVIL_LAND), eq(2F), eq(1F));
		verify(Player).sendMessage(BGroup.NoPermission.replace("%group%", "Administrador"));
	}

	@Test
	public void thePrefixComesFromPermissionsExWithColourCodes(){
		when(Player.getName()).thenReturn("Ana");
		when(Plugins.getPlugin("PermissionsEx")).thenReturn(null);
		// Without the PermissionsEx plug-in the prefix is empty. With it, the value at
		// users.<name>.prefix is returned with & colour codes turned into §.
		assertEquals("", BGroup.getGroupPrefix(Player));

		PermissionsEx Pex = mock(PermissionsEx.class);
		YamlConfiguration Config = new YamlConfiguration();
		Config.set("users.Ana.prefix", "&c[Admin]&f");
		when(Pex.getConfig()).thenReturn(Config);
		when(Plugins.getPlugin("PermissionsEx")).thenReturn(Pex);
		assertEquals("§c[Admin]§f", BGroup.getGroupPrefix(Player));
	}

}
