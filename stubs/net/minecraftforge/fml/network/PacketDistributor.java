// Forge stand-in.
package net.minecraftforge.fml.network;

import java.util.function.*;

public class PacketDistributor {
	public static final PacketDistributor PLAYER = new PacketDistributor();
	/**
	 * Just records the player; nothing is sent.
	 */
	public PacketTarget with(Supplier<?> player) { return new PacketTarget(player.get()); }
	public record PacketTarget(Object player) {}
}
