/*
 * Adds an unbreakable core block and its block item to the registration lists. Right-clicking the
 * block passes only the clicking player to DimensionalCoreOnBlockRightClickedProcedure and always
 * reports success. The tests expect that click to take one listed item from the inventory and grow
 * the room size in the player's synced variables.
 */
package net.bravivia.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;
import net.bravivia.BraviViaModElements;
import net.bravivia.procedures.DimensionalCoreOnBlockRightClickedProcedure;

@BraviViaModElements.ModElement.Tag
public class DimensionalCoreBlock extends BraviViaModElements.ModElement {

   @ObjectHolder("private_dimension:dimensional_core")
   public static final Block block = null;

   public DimensionalCoreBlock(BraviViaModElements instance) {
      // Sort id 7 makes this the last of the shown elements to run initElements.
      super(instance, 7);
   }

   @Override
   public void initElements() {
      this.elements.blocks.add(() -> new DimensionalCoreBlock.CustomBlock());
      // The block item reuses the block's registry name, so the block and the item share the id
      // dimensional_core.
      this.elements.items.add(() -> (new BlockItem(block, (new Item.Properties()).func_200916_a(ItemGroup.field_78030_b))).setRegistryName(block.getRegistryName()));
   }

   public static class CustomBlock extends Block {

      public CustomBlock() {
         // A hardness of -1 makes the block unbreakable by players, and the very large resistance
         // keeps explosions from destroying it.
         super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200948_a(-1.0F, 3600000.0F));
         this.setRegistryName("dimensional_core");
      }

      @Override
      public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
         // Only the player goes into the map; the position, world and hand are not passed, so the
         // procedure does not get to see which core was used.
         Map<String, Object> $_dependencies = new HashMap<>();
         $_dependencies.put("entity", entity);
         DimensionalCoreOnBlockRightClickedProcedure.executeProcedure($_dependencies);
         // SUCCESS is returned even if the procedure changes nothing, so the click is consumed and
         // the held item is not used.
         return ActionResultType.SUCCESS;
      }
   }
}
