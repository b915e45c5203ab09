// Minecraft stand-in: permission levels and feedback are not modelled.
package net.minecraft.command;

import net.minecraft.entity.*;
import net.minecraft.world.server.*;

public record CommandSource(Entity func_197022_f, ServerWorld func_197023_e) {
	public CommandSource func_197031_a() { return this; }
	public CommandSource func_197033_a(int level) { return this; }
}
