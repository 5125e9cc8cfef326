/*
 * Builds a podium figure: a small armor stand with arms and no base plate, both arms set to the
 * same pose, and leather armour dyed in the colour of its place. updateTop puts the named player's
 * head on it as a helmet.
 */
package talrotor.barberianscore.ArmorStand;

import talrotor.barberianscore.ItemStack.BItemStack;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.util.EulerAngle;

public class BArmourStandTop extends BArmorStand{

	
	/**
	 * Each place maps to the dye colour used for all three armour pieces, so FIRST_PLACE gives
	 * lime.
	 */
	public static enum BArmourStandTopPlace {
		
		FIRST_PLACE(DyeColor.LIME),
		SECOND_PLACE(DyeColor.CYAN),
		THIRD_PLACE(DyeColor.YELLOW),
		FOURTH_PLACE(DyeColor.WHITE),
		FIVETH_PLACE(DyeColor.BLACK);
		
		private DyeColor Color;
		
		private BArmourStandTopPlace(DyeColor Color){
			this.Color = Color;
		}
		
		public DyeColor getColor(){
			return this.Color;
		}
	}
	
	private BArmourStandTopPlace Place;
	
	public BArmourStandTop(Location Location, BArmourStandTopPlace Place){
		super(Location, true, true, false);
		
		// Place must be set before loadItems, which reads its colour. The super call has already
		// spawned the entity that both loaders use.
		this.Place = Place;
		
		loadRotations();
		loadItems();
	}
	
	public void updateTop(String Name){
		getArmorStand().setHelmet(new BItemStack(BItemStack.BItemType.PLAYERHEAD, 1).setPlayerHead(Name).create());
	}
	
	@SuppressWarnings("deprecation")
	private void loadRotations(){
		
		getArmorStand().setLeftArmPose(new EulerAngle(100, 0.0, 0.0));
		getArmorStand().setRightArmPose(new EulerAngle(100, 0.0, 0.0));
		
	}
	
	@SuppressWarnings("deprecation")
	private void loadItems(){
		getArmorStand().setChestplate(new BItemStack(Material.LEATHER_CHESTPLATE, 1).setLeatherColor(Place.getColor().getColor()).create());
		getArmorStand().setLeggings(new BItemStack(Material.LEATHER_LEGGINGS, 1).setLeatherColor(Place.getColor().getColor()).create());
		getArmorStand().setBoots(new BItemStack(Material.LEATHER_BOOTS, 1).setLeatherColor(Place.getColor().getColor()).create());
	}

	public BArmourStandTopPlace getPlace() {
		return Place;
	}

	/**
	 * Changes only the stored place, since the armour colour is applied once in the constructor.
	 */
	public void setPlace(BArmourStandTopPlace place) {
		Place = place;
	}
	
	
	
}
