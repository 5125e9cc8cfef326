/*
 * Checks that after update a top hologram shows the name and then the value, each on its own
 * stand.
 */
package talrotor.barberianscore.Holograms;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static talrotor.barberianscore.BTestServer.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.junit.Test;

public class BHologramTest {

	@Test
	public void aTopHologramShowsExactlyTheNameThenTheValue(){
		final List<ArmorStand> Shown = new ArrayList<ArmorStand>();
		// Each spawn returns a fresh mock, recorded in spawn order, so indexes below follow that
		// order.
		when(World.spawn(any(Location.class), eq(ArmorStand.class))).thenAnswer(i -> {
			ArmorStand Stand = mock(ArmorStand.class);
			Shown.add(Stand);
			return Stand;
		});
		BHologramTop Top = new BHologramTop(new Location(World, 0, 70, 0));
		Top.update("Ana", "10 pontos");

		// Three spawns are expected: one for the hologram as created, which update removes, then
		// the name line and the value line.
		assertEquals(3, Shown.size());
		verify(Shown.get(0)).remove();
		verify(Shown.get(1)).setCustomName("Ana");
		verify(Shown.get(2)).setCustomName("10 pontos");
	}

}
