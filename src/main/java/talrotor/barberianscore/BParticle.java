/*
 * Sends particle effects to a single player's connection as world-particle packets. It never
 * spawns them in the world, so other players see nothing. The three constants map to server
 * particle types, and sendColor is a thin layer over sendToPlayer that turns a colour into
 * offsets.
 */
package talrotor.barberianscore;

import net.minecraft.server.v1_8_R3.EnumParticle;
import net.minecraft.server.v1_8_R3.PacketPlayOutWorldParticles;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * A particle shown to a single player through a packet.
 */
public enum BParticle {
	
	NOTE(EnumParticle.NOTE),
	ANGRY_VILLAGER(EnumParticle.VILLAGER_ANGRY),
	DRIP_LAVA(EnumParticle.DRIP_LAVA);
	
	private EnumParticle Particle;
	
	private BParticle(EnumParticle Particle){
		this.Particle = Particle;
	}
	
	public void sendToPlayer(Player Player, Location Location, float OffsetX, float OffsetY, float OffsetZ, float Speed, int Count) throws Exception {
		// The packet takes float coordinates, so the location's doubles are narrowed before
		// sending.
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(Particle, true, (float) Location.getX(), (float) Location.getY(),
				(float) Location.getZ(), OffsetX, OffsetY, OffsetZ, Speed, Count);
		((CraftPlayer) Player).getHandle().playerConnection.sendPacket(packet);
	}
	
	/**
	 * With a count of 0 the client reads the offsets as the colour.
	 */
	public void sendColor(Player Player, Location Location, Color Color) throws Exception {
		// Each channel is scaled to 0..1; for example, red 255 becomes an X offset of 1.0F. Speed
		// is fixed at 1, which MainTest expects for coloured notes.
		sendToPlayer(Player, Location, Color.getRed() / 255F, Color.getGreen() / 255F, Color.getBlue() / 255F, 1, 0);
	}
	
}
