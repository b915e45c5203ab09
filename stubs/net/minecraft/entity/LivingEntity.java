// Minecraft stand-in.
package net.minecraft.entity;

import java.util.*;
import net.minecraft.item.*;
import net.minecraft.potion.*;
import net.minecraft.world.*;

public abstract class LivingEntity extends Entity {
	public LivingEntity(World world) { super(world); }
	public ItemStack func_184614_ca() { return ItemStack.field_190927_a; }
	/**
	 * Always a new empty list, unlike Minecraft, which returns the entity's active effects.
	 */
	public Collection<EffectInstance> func_70651_bq() { return new ArrayList<>(); }
}
