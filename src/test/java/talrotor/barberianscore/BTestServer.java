package talrotor.barberianscore;

import static org.mockito.Mockito.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemFactory;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.plugin.PluginManager;
import org.mockito.invocation.Invocation;

/**
 * The mocked server that all tests share: Bukkit takes one per run, set before any Craft* class
 * loads. It is a CraftServer (mocked inline, as it is final), because a mock of the Server
 * interface lacks one of its two getOnlinePlayers methods. Both have the same name and no
 * parameters, and Mockito may report either as the one called, so the online list is a stubbed
 * answer, which Mockito does not check against the reported return type. Scheduled tasks are
 * read back from the scheduler's invocations and run by the test.
 */
public class BTestServer {

	/**
	 * The online list the server hands out. It is shared by every test, and each test fills it
	 * itself.
	 */
	public static final List<CraftPlayer> Online = new ArrayList<CraftPlayer>();
	public static final CraftServer Server = mock(CraftServer.class);
	public static final PluginManager Plugins = mock(PluginManager.class);
	/**
	 * RETURNS_MOCKS makes scheduling calls return a mock task instead of null, so code that reads
	 * the returned task's id gets 0.
	 */
	public static final CraftScheduler Scheduler = mock(CraftScheduler.class, RETURNS_MOCKS);
	public static final World World = mock(World.class);

	static {
		doAnswer(i -> Online).when(Server).getOnlinePlayers();
		when(Server.getLogger()).thenReturn(Logger.getLogger("BTestServer"));
		when(Server.getPluginManager()).thenReturn(Plugins);
		when(Server.getScheduler()).thenReturn(Scheduler);
		// Bukkit accepts a server only once, so this block must stay the only place that sets it.
		Bukkit.setServer(Server);
		// ItemStack.getItemMeta goes through the server's item factory, so items built in tests
		// need this stub.
		CraftItemFactory Items = CraftItemFactory.instance();
		when(Server.getItemFactory()).thenReturn(Items);
	}

	public static void reset(){
		// Clears only the recorded calls, not the stubbing. Server and Online are left as they
		// are.
		clearInvocations(Plugins, Scheduler, World);
	}

	/** Runs the tasks given to the scheduler since the last call, as the server would. */
	public static void runTasks(){
		// The calls are copied and then cleared, so tasks scheduled while these run wait for the
		// next call. Every recorded call on Scheduler must take the task as its second argument.
		Collection<Invocation> Given = new ArrayList<Invocation>(mockingDetails(Scheduler).getInvocations());
		clearInvocations(Scheduler);
		for(Invocation i : Given){
			((Runnable) i.getArgument(1)).run();
		}
	}

	public static CraftPlayer player(String Name){
		CraftPlayer Player = mock(CraftPlayer.class);
		EntityPlayer Handle = mock(EntityPlayer.class);
		// playerConnection is a public field, which a mock cannot stub, so it is assigned
		// directly.
		Handle.playerConnection = mock(PlayerConnection.class);
		when(Player.getHandle()).thenReturn(Handle);
		when(Player.getName()).thenReturn(Name);
		// Answers with a new Location each time, because Location is mutable and a caller may move
		// it.
		when(Player.getLocation()).thenAnswer(i -> new Location(World, 1, 64, 1));
		return Player;
	}

	/** The packets of that type sent to the player, in order. */
	public static <T> List<T> packets(CraftPlayer Player, Class<T> Type){
		List<T> Sent = new ArrayList<T>();
		for(Invocation i : mockingDetails(Player.getHandle().playerConnection).getInvocations()){
			if(Type.isInstance(i.getArgument(0))) Sent.add(Type.cast(i.getArgument(0)));
		}
		return Sent;
	}

	/**
	 * The packet fields are private and named by single letters, so tests read them by name, for
	 * example "a".
	 */
	public static Object field(Object Packet, String Name) throws Exception {
		Field f = Packet.getClass().getDeclaredField(Name);
		f.setAccessible(true);
		return f.get(Packet);
	}

}
