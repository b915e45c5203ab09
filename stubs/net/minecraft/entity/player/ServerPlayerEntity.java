// Minecraft stand-in.
package net.minecraft.entity.player;

import net.minecraft.network.play.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.server.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;

public class ServerPlayerEntity extends PlayerEntity {
	public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler(this);
	public ServerPlayerEntity(ServerWorld world) { super(world); }
	public MinecraftServer func_184102_h() { return field_70170_p.func_73046_m(); }
	/**
	 * Only moves the player and fires the dimension-change event; unlike Minecraft, no packets are
	 * sent.
	 */
	public void func_200619_a(ServerWorld world, double x, double y, double z, float yaw, float pitch) {
		RegistryKey<World> from = field_70170_p.func_234923_W_();
		field_70170_p = world;
		func_70634_a(x, y, z);
		field_70177_z = yaw;
		field_70125_A = pitch;
		if (from != world.func_234923_W_())
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, world.func_234923_W_()));
	}
}
