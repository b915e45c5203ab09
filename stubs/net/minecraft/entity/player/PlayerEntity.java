// Minecraft stand-in.
package net.minecraft.entity.player;

import java.util.*;
import net.minecraft.entity.*;
import net.minecraft.item.*;
import net.minecraft.world.*;

public abstract class PlayerEntity extends LivingEntity {
	/**
	 * A flat list of 36 stacks replaces Minecraft's player inventory object.
	 */
	public final List<ItemStack> inventory = new ArrayList<>(Collections.nCopies(36, ItemStack.field_190927_a));
	public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
	public int selected;
	public PlayerEntity(World world) { super(world); }
	public ItemStack func_184614_ca() { return inventory.get(selected); }
}
