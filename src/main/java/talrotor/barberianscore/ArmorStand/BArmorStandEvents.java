/*
 * Base for click handlers; the method does nothing unless a subclass overrides it.
 */
package talrotor.barberianscore.ArmorStand;

import org.bukkit.entity.Player;

public abstract class BArmorStandEvents {

	public void onArmorStandClickEvent(Player p, BArmorStand stand, BArmorStandEvent.BArmorStandClickType type){}
}
