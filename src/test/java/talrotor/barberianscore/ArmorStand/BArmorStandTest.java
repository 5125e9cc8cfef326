/*
 * Checks how BArmorStand and its listener route events. Clicks on a registered stand are cancelled
 * and reach its handler. Other damage is cancelled without a call, and unknown entities are left
 * alone. A destroyed stand stops being routed. A ranking stand wears its place colour and the
 * leader's head. Every stand spawned here is the same mock with entity id 7, so a mock with
 * another id plays any unrelated entity.
 */
package talrotor.barberianscore.ArmorStand;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static talrotor.barberianscore.ArmorStand.BArmorStandEvent.BArmorStandClickType.*;
import static talrotor.barberianscore.BTestServer.*;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.util.Vector;
import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

import talrotor.barberianscore.ArmorStand.BArmourStandTop.BArmourStandTopPlace;

public class BArmorStandTest {

	private ArmorStand Entity = mock(ArmorStand.class);
	private BArmorStandEvents Events = mock(BArmorStandEvents.class);
	private Player Player = mock(Player.class);
	private BArmorStandEvent Listener = new BArmorStandEvent();

	@Before
	public void spawn(){
		// The stand list is static, so it would keep stands from earlier tests that also match id
		// 7 and would route clicks to their handlers.
		BArmorStand.ArmorStands.clear();
		when(Entity.getEntityId()).thenReturn(7);
		// Any armour stand spawned in the shared world returns the mock, so each BArmorStand built
		// below wraps it.
		when(World.spawn(any(Location.class), eq(ArmorStand.class))).thenReturn(Entity);
	}

	/**
	 * Calls the listener's right-click handler directly and returns the event, so callers can
	 * check whether it was cancelled.
	 */
	private PlayerInteractAtEntityEvent rightClick(org.bukkit.entity.Entity Clicked){
		PlayerInteractAtEntityEvent e = new PlayerInteractAtEntityEvent(Player, Clicked, new Vector());
		Listener.rightClickEvent(e);
		return e;
	}

	@Test
	public void clicksOnAStandAreCancelledAndReachItsHandlerOnceEach(){
		BArmorStand Stand = new BArmorStand(new Location(World, 0, 64, 0), true, true, false);
		Stand.setEvents(Events);
		// Setting the same handler twice must still yield exactly one call per click, which the
		// default times(1) of verify enforces.
		Stand.setEvents(Events);

		assertTrue(rightClick(Entity).isCancelled());
		verify(Events).onArmorStandClickEvent(Player, Stand, RIGHT_CLICK);

		// A player damaging the stand is treated as a left click.
		EntityDamageByEntityEvent Hit = new EntityDamageByEntityEvent(Player, Entity, DamageCause.ENTITY_ATTACK, 1.0);
		Listener.leftClickEvent(Hit);
		assertTrue(Hit.isCancelled());
		verify(Events).onArmorStandClickEvent(Player, Stand, LEFT_CLICK);
	}

	@Test
	public void otherDamageIsCancelledSilentlyAndOtherEntitiesAreLeftAlone(){
		new BArmorStand(new Location(World, 0, 64, 0), true, true, false).setEvents(Events);

		// Damage from an arrow rather than a player must be cancelled while reaching no handler;
		// the later verifyNoInteractions covers both this shot and the right click.
		EntityDamageByEntityEvent Shot = new EntityDamageByEntityEvent(mock(Arrow.class), Entity, DamageCause.PROJECTILE, 1.0);
		Listener.leftClickEvent(Shot);
		assertTrue(Shot.isCancelled());

		ArmorStand Other = mock(ArmorStand.class);
		// Id 8 differs from the registered stand's 7, so this mock stands for an entity the plugin
		// does not own.
		when(Other.getEntityId()).thenReturn(8);
		assertFalse(rightClick(Other).isCancelled());
		verifyNoInteractions(Events);
	}

	@Test
	public void aDestroyedStandIsRemovedAndNoLongerRouted(){
		BArmorStand Stand = new BArmorStand(new Location(World, 0, 64, 0), true, true, false);
		Stand.setEvents(Events);
		Stand.destroy();
		verify(Entity).remove();
		// After destroy, the entity is removed and clicks on it are no longer cancelled or passed
		// on.
		assertFalse(rightClick(Entity).isCancelled());
		verifyNoInteractions(Events);
	}

	@Test
	public void aRankingStandWearsItsPlaceColourAndTheTopPlayersHead(){
		BArmourStandTop Top = new BArmourStandTop(new Location(World, 0, 64, 0), BArmourStandTopPlace.THIRD_PLACE);
		ArgumentCaptor<ItemStack> Worn = ArgumentCaptor.forClass(ItemStack.class);
		// THIRD_PLACE is expected to dye the chestplate, leggings and boots with the yellow of
		// DyeColor.YELLOW.
		verify(Entity).setChestplate(Worn.capture());
		verify(Entity).setLeggings(Worn.capture());
		verify(Entity).setBoots(Worn.capture());
		for(ItemStack Item : Worn.getAllValues()){
			assertEquals(DyeColor.YELLOW.getColor(), ((LeatherArmorMeta) Item.getItemMeta()).getColor());
		}

		Top.updateTop("Ana");
		// The helmet is set only on updateTop: a skull item with damage 3 whose owner is the given
		// name.
		verify(Entity).setHelmet(Worn.capture());
		assertEquals(Material.SKULL_ITEM, Worn.getValue().getType());
		assertEquals(3, Worn.getValue().getDurability());
		assertEquals("Ana", ((SkullMeta) Worn.getValue().getItemMeta()).getOwner());
	}

}
