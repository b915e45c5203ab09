// Minecraft stand-in.
package net.minecraft.entity;

import java.util.*;
import net.minecraft.command.*;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.server.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.*;

public abstract class Entity {
	private static int nextId;
	private final int id = ++nextId;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;
	private final CompoundNBT persistentData = new CompoundNBT();
	private double x, y, z;
	public World field_70170_p;
	public float field_70177_z, field_70125_A;
	public Entity(World world) {
		this.field_70170_p = world;
		this.capabilities = MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(Entity.class, this)).getCapabilities();
	}
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> result = provider.getCapability(capability, side);
			if (result.isPresent())
				return result;
		}
		return LazyOptional.empty();
	}
	public CompoundNBT getPersistentData() { return persistentData; }
	public void func_70634_a(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public double func_226277_ct_() { return x; }
	public double func_226278_cu_() { return y; }
	public double func_226281_cx_() { return z; }
	public int func_145782_y() { return id; }
	public CommandSource func_195051_bN() { return new CommandSource(this, (ServerWorld) field_70170_p); }
}
