// Minecraft stand-in.
package net.minecraft.block;

import net.minecraft.block.material.*;

public class Blocks {
	/**
	 * A plain Block here; Minecraft's air is an AirBlock.
	 */
	public static final Block field_150350_a = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)).setRegistryName("minecraft:air");
}
