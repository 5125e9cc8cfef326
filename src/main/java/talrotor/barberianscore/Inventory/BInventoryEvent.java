package talrotor.barberianscore.Inventory;

import org.bukkit.event.Listener;

/**
 * Registered by Main; it handles no event yet.
 */
public class BInventoryEvent implements Listener {

}
