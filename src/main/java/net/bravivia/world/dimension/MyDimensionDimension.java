/*
 * Watches players changing dimension on the Forge bus. When the destination is
 * private_dimension:my_dimension, it runs MyDimensionPlayerEntersDimensionProcedure with the
 * player and the player's world. Its initElements is the empty default, so sort id 5 only sets its
 * place in the call order.
 */
package net.bravivia.world.dimension;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.bravivia.BraviViaModElements;
import net.bravivia.procedures.MyDimensionPlayerEntersDimensionProcedure;

@BraviViaModElements.ModElement.Tag
public class MyDimensionDimension extends BraviViaModElements.ModElement {

   public MyDimensionDimension(BraviViaModElements instance) {
      super(instance, 5);
      // The listener is registered during the element scan, not in initElements, and stays
      // registered from then on.
      MinecraftForge.EVENT_BUS.register(this);
   }

   @SubscribeEvent
   public void onPlayerChangedDimensionEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
      Entity entity = event.getPlayer();
      // The check compares references. It works because RegistryKey.func_240903_a_ returns the
      // same interned key for the same registry and name.
      if(event.getTo() == RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("private_dimension:my_dimension"))) {
         Map<String, Object> $_dependencies = new HashMap<>();
         $_dependencies.put("entity", entity);
         // The event fires after the move, so this is the destination world.
         $_dependencies.put("world", entity.field_70170_p);
         MyDimensionPlayerEntersDimensionProcedure.executeProcedure($_dependencies);
      }
   }
}
