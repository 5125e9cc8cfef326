/*
 * Routes player clicks on registered armor stands to their handlers. A right click arrives as an
 * interact event and a left click as a damage event, and each is matched by entity ID against the
 * shared registry.
 */
package talrotor.barberianscore.ArmorStand;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

public class BArmorStandEvent implements Listener {

	
	public static enum BArmorStandClickType {
		
		RIGHT_CLICK, LEFT_CLICK;
		
	}
	
	@EventHandler
	public void rightClickEvent(PlayerInteractAtEntityEvent e){
		
		Entity ent = e.getRightClicked();
		
		for(BArmorStand stand : BArmorStand.ArmorStands){
			if(stand.getID() == ent.getEntityId()){
				// Stops the default interaction with a registered stand whether or not it has a
				// handler.
				e.setCancelled(true);
				
				if(stand.getEvents() != null){
					stand.getEvents().onArmorStandClickEvent(e.getPlayer(), stand, BArmorStandClickType.RIGHT_CLICK);
				}
	
			}
		}
	}
	
	@EventHandler
	public void leftClickEvent(EntityDamageByEntityEvent e){
		
		Entity ent = e.getEntity();
		
		for(BArmorStand stand : BArmorStand.ArmorStands){
			if(stand.getID() == ent.getEntityId()){
				// Damage from any source to a registered stand is cancelled, but the handler runs
				// only when the damager is a player.
				e.setCancelled(true);
				
				if(stand.getEvents() != null && e.getDamager() instanceof Player){
					stand.getEvents().onArmorStandClickEvent((Player) e.getDamager(), stand, BArmorStandClickType.LEFT_CLICK);
				}

			}
		}
		
	}
	
}
