// Minecraft stand-in.
package net.minecraft.world.server;

import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
import net.minecraft.world.storage.*;

public class ServerWorld extends World {
	private final DimensionSavedDataManager savedData = new DimensionSavedDataManager();
	public BlockPos spawn = new BlockPos(0, 64, 0);
	public int particles;
	public ServerWorld(MinecraftServer server, RegistryKey<World> dimension) { super(server, dimension); }
	public BlockPos func_241135_u_() { return spawn; }
	/**
	 * Adds count to particles and returns it; Minecraft returns how many players were sent the
	 * particles.
	 */
	public <T> int func_195598_a(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
		particles += count;
		return count;
	}
	public DimensionSavedDataManager func_217481_x() { return savedData; }
}
