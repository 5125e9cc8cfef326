/*
 * Checks each BSoundTypes value against its Sound, played at volume 2 and pitch 1 to one player,
 * to each of several at their own location, and at a world location.
 */
package talrotor.barberianscore.Sound;

import static org.mockito.Mockito.*;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.Test;

import talrotor.barberianscore.Sound.BSound.BSoundTypes;

public class BSoundTest {

	@Test
	public void eachTypePlaysItsSoundToAPlayerToSeveralAndAtALocation(){
		Sound[] Expected = {Sound.LEVEL_UP, Sound.ITEM_BREAK, Sound.ANVIL_LAND, Sound.ANVIL_BREAK, Sound.NOTE_PLING};
		World World = mock(World.class);
		for(BSoundTypes Type : BSoundTypes.values()){
			// Expected is indexed by ordinal, so adding or reordering a type needs a matching
			// entry here.
			Sound Played = Expected[Type.ordinal()];
			Player Ana = mock(Player.class), Rui = mock(Player.class);
			Location AtAna = new Location(World, 1, 64, 1), AtRui = new Location(World, 9, 64, 9), Spot = new Location(World, 5, 70, 5);
			when(Ana.getLocation()).thenReturn(AtAna);
			when(Rui.getLocation()).thenReturn(AtRui);
			BSound Sound = new BSound(Type);

			Sound.send(Ana);
			Sound.send(new Player[]{Ana, Rui});
			Sound.send(Spot, 10);
			// The first player hears the sound twice, once alone and once in the array. The 10
			// passed with the spot is not checked.
			verify(Ana, times(2)).playSound(AtAna, Played, 2, 1);
			verify(Rui).playSound(AtRui, Played, 2, 1);
			verify(World).playSound(Spot, Played, 2, 1);
		}
	}

}
