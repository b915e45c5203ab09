// Minecraft stand-in.
package net.minecraft.network.play;

import java.util.*;
import net.minecraft.entity.player.*;

public class ServerPlayNetHandler {
	public final List<Object> packets = new ArrayList<>();
	private final ServerPlayerEntity player;
	public ServerPlayNetHandler(ServerPlayerEntity player) { this.player = player; }
	public void func_147359_a(Object packet) { packets.add(packet); }
	/**
	 * Yaw, pitch and the relative set are ignored and no packet is sent; only the position is
	 * stored.
	 */
	public void func_175089_a(double x, double y, double z, float yaw, float pitch, Set<?> relative) {
		player.func_70634_a(x, y, z);
	}
}
