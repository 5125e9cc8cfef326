/*
 * Wraps one Bukkit ItemStack that a constructor creates, either from a plain material or from a
 * preset that also fixes the damage value. Each setter reads the stack's meta, changes it and
 * writes it back. create() returns that same stack, so setter calls made afterwards still change
 * it.
 */
package talrotor.barberianscore.ItemStack;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Builds an item; each setter returns this builder, so calls chain before create().
 */
public class BItemStack {
	
	public static enum BItemType {
		
		PLAYERHEAD(Material.SKULL_ITEM, (short) 3);
		
		private Material ItemMaterial;
		private short Data;
		
		private BItemType(Material ItemMaterial, short Data){
			this.ItemMaterial = ItemMaterial;
			this.Data = Data;
		}
	}
	
	private ItemStack Item;
	
	public BItemStack(BItemType Type, int Amount){
		Item = new ItemStack(Type.ItemMaterial, Amount, Type.Data);
	}
	
	public BItemStack(Material Material, int Amount){
		Item = new ItemStack(Material, Amount);
	}
	
	public BItemStack setPlayerHead(String Name){
		// The cast fails with ClassCastException unless the item carries skull meta, so use this
		// only on a PLAYERHEAD item; setLeatherColor likewise needs leather armour.
		SkullMeta Meta = (SkullMeta) Item.getItemMeta();
		Meta.setOwner(Name);
		Item.setItemMeta(Meta);
		return this;
	}
	
	public BItemStack setLeatherColor(Color Color){
		LeatherArmorMeta Meta = (LeatherArmorMeta) Item.getItemMeta();
		Meta.setColor(Color);
		Item.setItemMeta(Meta);
		return this;
	}
	
	public ItemStack create(){
		return Item;
	}
	
}
