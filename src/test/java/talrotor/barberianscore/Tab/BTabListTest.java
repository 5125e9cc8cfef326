/*
 * Checks that BTabList sends a header-and-footer packet with its two texts, whether given a list
 * of players or a single one.
 */
package talrotor.barberianscore.Tab;

import static org.junit.Assert.*;
import static talrotor.barberianscore.BTestServer.*;

import java.util.Arrays;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.Test;

public class BTabListTest {

	@Test
	public void eachPlayerGetsAPacketWithTheHeaderAndTheFooter() throws Exception {
		CraftPlayer Ana = player("Ana"), Rui = player("Rui");
		BTabList Tab = new BTabList("Bem-vindo", "loja.exemplo");
		Tab.send(Arrays.<Player>asList(Ana));
		Tab.send(Rui);
		for(CraftPlayer p : Arrays.asList(Ana, Rui)){
			PacketPlayOutPlayerListHeaderFooter Packet = packets(p, PacketPlayOutPlayerListHeaderFooter.class).get(0);
			// Fields a and b are read by reflection as header and footer, and c() gives each
			// component's plain text.
			assertEquals("Bem-vindo", ((IChatBaseComponent) field(Packet, "a")).c());
			assertEquals("loja.exemplo", ((IChatBaseComponent) field(Packet, "b")).c());
		}
	}

}
