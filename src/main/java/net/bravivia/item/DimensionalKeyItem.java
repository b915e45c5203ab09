/*
 * Adds the dimensional key item. On every inventory tick it hands the holding entity, that
 * entity's position and the world to DimensionalKeyItemInInventoryTickProcedure. The tests expect
 * that procedure, once /mydim has switched charging on, to carry the player into the private
 * dimension and back.
 */
package net.bravivia.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;
import net.bravivia.BraviViaModElements;
import net.bravivia.procedures.DimensionalKeyItemInInventoryTickProcedure;

@BraviViaModElements.ModElement.Tag
public class DimensionalKeyItem extends BraviViaModElements.ModElement {

   @ObjectHolder("private_dimension:dimensional_key")
   public static final Item block = null;

   public DimensionalKeyItem(BraviViaModElements instance) {
      // Sort id 2 makes this the first of the shown elements to initialise.
      super(instance, 2);
   }

   @Override
   public void initElements() {
      this.elements.items.add(() -> new DimensionalKeyItem.ItemCustom());
   }

   public static class ItemCustom extends Item {

      public ItemCustom() {
         super((new Item.Properties()).func_200916_a(ItemGroup.field_78026_f));
         this.setRegistryName("dimensional_key");
      }

      @Override
      public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
         // Minecraft calls this for each stack of the item in an entity's inventory on every tick,
         // selected or not, on both the logical client and the server. The procedure therefore
         // runs once per key stack per tick on each side.
         super.func_77663_a(itemstack, world, entity, slot, selected);
         Map<String, Object> $_dependencies = new HashMap<>();
         $_dependencies.put("entity", entity);
         // The position is read fresh on each tick as the entity's current double coordinates.
         $_dependencies.put("x", entity.func_226277_ct_());
         $_dependencies.put("y", entity.func_226278_cu_());
         $_dependencies.put("z", entity.func_226281_cx_());
         $_dependencies.put("world", world);
         DimensionalKeyItemInInventoryTickProcedure.executeProcedure($_dependencies);
      }
   }
}
