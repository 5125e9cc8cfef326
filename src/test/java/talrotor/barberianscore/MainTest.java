/*
 * Checks what Main sets up when enabled: three listener registrations, the repeating scoreboard
 * and action-bar tasks, the per-player note task started on join, and the particles for starting
 * to sneak. Main is a Mockito mock calling real methods, with the shared server put into
 * JavaPlugin's private field, so onEnable runs without a plugin loader. Packets are read back from
 * each player's mocked connection, and their private fields are inspected by name.
 */
package talrotor.barberianscore;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static talrotor.barberianscore.BTestServer.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_8_R3.EnumParticle;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutWorldParticles;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboardManager;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

import talrotor.barberianscore.ArmorStand.BArmorStandEvent;
import talrotor.barberianscore.Inventory.BInventoryEvent;

public class MainTest {

	private Main Main;
	private CraftPlayer Player;

	@Before
	public void enable() throws Exception {
		BTestServer.reset();
		// A mock skips JavaPlugin's constructor, which is why the server field is set by
		// reflection below.
		Main = mock(Main.class, CALLS_REAL_METHODS);
		Field Field = JavaPlugin.class.getDeclaredField("server");
		Field.setAccessible(true);
		Field.set(Main, Server);
		Player = player("Ana");
		// Online is shared across tests, so it is refilled with exactly two players before
		// onEnable.
		Online.clear();
		Online.addAll(Arrays.asList(Player, player("Rui")));
		Main.onEnable();
	}

	/**
	 * Captures the one task that repeats every Period ticks with no delay; verify fails unless
	 * exactly one matches.
	 */
	private Runnable repeating(long Period){
		ArgumentCaptor<Runnable> Task = ArgumentCaptor.forClass(Runnable.class);
		verify(Scheduler).scheduleAsyncRepeatingTask(eq(Main), Task.capture(), eq(0L), eq(Period));
		return Task.getValue();
	}

	@Test
	public void enableRegistersTheListenersAndStartsTheScoreboardAndTheActionBar() throws Exception {
		verify(Plugins).registerEvents(isA(BInventoryEvent.class), eq(Main));
		verify(Plugins).registerEvents(isA(BArmorStandEvent.class), eq(Main));
		verify(Plugins).registerEvents(Main, Main);

		CraftScoreboardManager Manager = mock(CraftScoreboardManager.class);
		// Deep stubs return the same objective and score mocks for repeated calls with equal
		// arguments, so the lookups below reach the mocks the task used.
		CraftScoreboard Board = mock(CraftScoreboard.class, RETURNS_DEEP_STUBS);
		when(Server.getScoreboardManager()).thenReturn(Manager);
		when(Manager.getNewScoreboard()).thenReturn(Board);
		repeating(100).run();
		Objective Sidebar = Board.registerNewObjective("BScoreBoard", "dummy");
		// Both players get the same stubbed board, so each call is seen twice. The line reads
		// "Jogadores: 2" for the two players online.
		verify(Sidebar, times(2)).setDisplaySlot(DisplaySlot.SIDEBAR);
		verify(Sidebar.getScore("Jogadores: 2"), times(2)).setScore(anyInt());
		verify(Player).setScoreboard(Board);

		when(Player.hasPermission("BGroup.Mod")).thenReturn(true);
		repeating(40).run();
		PacketPlayOutChat Chat = packets(Player, PacketPlayOutChat.class).get(0);
		// Field b holds the type byte that BActionBar sets, and the moderator node makes %group%
		// read Moderador.
		assertEquals((byte) 2, field(Chat, "b"));
		assertTrue(((IChatBaseComponent) field(Chat, "a")).c().endsWith("Grupo: §fModerador"));
	}

	@Test
	public void aJoinStartsColouredNotesAboveTheHeadUntilThePlayerLeaves() throws Exception {
		when(Player.isOnline()).thenReturn(true);
		Main.joinEvent(new PlayerJoinEvent(Player, ""));
		ArgumentCaptor<Runnable> Task = ArgumentCaptor.forClass(Runnable.class);
		// The note task repeats every 2 ticks with no delay.
		verify(Scheduler).runTaskTimerAsynchronously(eq(Main), Task.capture(), eq(0L), eq(2L));
		Task.getValue().run();
		PacketPlayOutWorldParticles Note = packets(Player, PacketPlayOutWorldParticles.class).get(0);
		assertEquals(EnumParticle.NOTE, field(Note, "a"));
		// Field c is the y coordinate: 66.5 is the player's y of 64 plus 2.5.
		assertEquals(66.5F, field(Note, "c"));
		// Speed 1 and count 0 match BParticle.sendColor, so the note is drawn in a colour.
		assertEquals(1F, field(Note, "h"));
		assertEquals(0, field(Note, "i"));

		when(Player.isOnline()).thenReturn(false);
		Task.getValue().run();
		// Once the player is offline, the task cancels itself and sends nothing more. Id 0 is what
		// the mocked scheduler answers for a task id.
		verify(Scheduler).cancelTask(0);
		assertEquals(1, packets(Player, PacketPlayOutWorldParticles.class).size());
	}

	@Test
	public void onlyStartingToSneakSendsTheThreeParticles() throws Exception {
		when(Player.isSneaking()).thenReturn(true);
		Main.sneakEvent(new PlayerToggleSneakEvent(Player, false));
		// With the player already sneaking and the event's new state false, nothing is sent.
		assertTrue(packets(Player, PacketPlayOutWorldParticles.class).isEmpty());

		when(Player.isSneaking()).thenReturn(false);
		Main.sneakEvent(new PlayerToggleSneakEvent(Player, true));
		List<Object> Particles = new ArrayList<Object>();
		for(PacketPlayOutWorldParticles p : packets(Player, PacketPlayOutWorldParticles.class)) Particles.add(field(p, "a"));
		// The order is fixed: angry villager, lava drip, then note.
		assertEquals(Arrays.asList(EnumParticle.VILLAGER_ANGRY, EnumParticle.DRIP_LAVA, EnumParticle.NOTE), Particles);
		// The lava drip is sent with a count of 1000.
		assertEquals(1000, field(packets(Player, PacketPlayOutWorldParticles.class).get(1), "i"));
	}

}
