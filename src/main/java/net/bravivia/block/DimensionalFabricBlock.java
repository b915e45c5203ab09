/*
 * Registers one block and its item through the mod element system. initElements queues one
 * supplier that builds CustomBlock and another that wraps the injected block in a BlockItem. When
 * its normal loot is empty, the block drops one of itself.
 */
package net.bravivia.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.registries.ObjectHolder;
import net.bravivia.BraviViaModElements;

@BraviViaModElements.ModElement.Tag
public class DimensionalFabricBlock extends BraviViaModElements.ModElement {

   /**
    * Forge fills this with the registered block whose id matches. The path must equal the registry
    * name set in CustomBlock, or the field stays null.
    */
   @ObjectHolder("private_dimension:dimensional_fabric")
   public static final Block block = null;

   public DimensionalFabricBlock(BraviViaModElements instance) {
      super(instance, 8);
   }

   @Override
   public void initElements() {
      this.elements.blocks.add(() -> {
         return new DimensionalFabricBlock.CustomBlock();
      });
      this.elements.items.add(() -> {
         // Reads block only when the supplier runs, so it must run after block registration has
         // injected the field. The item takes the block's registry name.
         return (new BlockItem(block, (new Item.Properties()).func_200916_a(ItemGroup.field_78030_b))).setRegistryName(block.getRegistryName());
      });
   }

   public static class CustomBlock extends Block {

      public CustomBlock() {
         super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200948_a(-1.0F, 3600000.0F).func_235838_a_((state) -> {
            return 0;
         }));
         this.setRegistryName("dimensional_fabric");
      }

      public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
         return 15;
      }

      @Override
      public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
         // Falls back to a single stack of this block only when the loot table gives nothing. A
         // table that defines drops is used unchanged.
         List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
         return !dropsOriginal.isEmpty() ? dropsOriginal : Collections.singletonList(new ItemStack(this, 1));
      }
   }
}
