// Stand-in for HolographicDisplays' hologram, which no registry here serves: its lines are shown as
// invisible armour stands, one a line, stacked downward from the hologram's location.
package com.gmail.filoghost.holograms.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;

public class Hologram {

	public static List<Hologram> Holograms = new ArrayList<Hologram>();

	private Location Location;
	private List<String> Lines;
	private List<ArmorStand> Stands = new ArrayList<ArmorStand>();
	private TouchHandler Handler;

	Hologram(Location Location, String... Lines){
		this.Location = Location;
		this.Lines = new ArrayList<String>(Arrays.asList(Lines));
		Holograms.add(this);
		update();
	}

	public void addLine(String Line){
		Lines.add(Line);
	}

	public void clearLines(){
		Lines.clear();
	}

	public void update(){
		removeStands();
		for(int i = 0; i < Lines.size(); i++){
			ArmorStand Stand = Location.getWorld().spawn(Location.clone().subtract(0, i * 0.25, 0), ArmorStand.class);
			Stand.setVisible(false);
			Stand.setGravity(false);
			Stand.setCustomName(Lines.get(i));
			Stand.setCustomNameVisible(true);
			Stands.add(Stand);
		}
	}

	public void delete(){
		removeStands();
		Holograms.remove(this);
	}

	public void setTouchHandler(TouchHandler Handler){
		this.Handler = Handler;
	}

	public TouchHandler getTouchHandler(){
		return Handler;
	}

	public boolean shows(Entity Entity){
		return Stands.contains(Entity);
	}

	private void removeStands(){
		for(ArmorStand Stand : Stands){
			Stand.remove();
		}
		Stands.clear();
	}

}
