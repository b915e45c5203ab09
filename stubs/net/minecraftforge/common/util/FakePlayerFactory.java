// Forge stand-in.
package net.minecraftforge.common.util;

import java.util.*;
import net.minecraft.world.server.*;

public class FakePlayerFactory {
	private static final Map<ServerWorld, FakePlayer> PLAYERS = new WeakHashMap<>();
	public static FakePlayer getMinecraft(ServerWorld world) { return PLAYERS.computeIfAbsent(world, FakePlayer::new); }
}
