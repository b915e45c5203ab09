package net.bravivia.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.bravivia.Config;
import net.bravivia.BraviViaMod;
import net.bravivia.BraviViaModVariables;

public class DimensionalCoreOnBlockRightClickedProcedure {

   /**
    * Empty entries, such as those from ";;" or a trailing ';', never match; the remaining ones
    * must equal the name exactly after trimming.
    */
   private static boolean isIncreaseItem(String name) {
      for(String entry : ((String)Config.increase_item.get()).split(";")) {
         String trimmed = entry.trim();
         if(!trimmed.isEmpty() && trimmed.equals(name)) {
            return true;
         }
      }
      return false;
   }

   public static void executeProcedure(Map<String, Object> dependencies) {
      // A key mapped to null is ignored silently; only a key that is absent logs the warning.
      if(dependencies.get("entity") == null) {
         if(!dependencies.containsKey("entity")) {
            BraviViaMod.LOGGER.warn("Failed to load dependency entity for procedure DimensionalCoreOnBlockRightClicked!");
         }

      } else {
         Entity entity = (Entity)dependencies.get("entity");
         String uwu = (String)Config.increase_item.get();
         double awa = 0.0D;
         double ewe = 0.0D;
         // Checks the main-hand stack; a non-living entity is given the empty stack, whose name
         // has to appear in the list to match. One item is taken from the stack before the room
         // grows.
         if(isIncreaseItem(((entity instanceof LivingEntity)?((LivingEntity)entity).func_184614_ca():ItemStack.field_190927_a).func_200301_q().getString())) {
            ((entity instanceof LivingEntity)?((LivingEntity)entity).func_184614_ca():ItemStack.field_190927_a).func_190918_g(1);
            // Expand Direction: 2 = width only, 1 = height only, anything else = both
            if(((Integer)Config.expand_width.get()).intValue() == 2) {
               // If the capability is missing, a default instance is read, and the ifPresent below
               // writes nothing, so an entity without it loses the item with no expansion.
               double newWidth = ((BraviViaModVariables.PlayerVariables)entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables())).playerwidth + (double)((Integer)Config.expand_per_item.get()).intValue();
               entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                  ((BraviViaModVariables.PlayerVariables)capability).playerwidth = newWidth;
                  ((BraviViaModVariables.PlayerVariables)capability).syncPlayerVariables(entity);
               });
               // Reads playerwidth again after the write above, so it sees the already updated
               // value.
               double newGenericWidth = ((BraviViaModVariables.PlayerVariables)entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables())).playerwidth + (double)((Integer)Config.expand_per_item.get()).intValue();
               entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                  ((BraviViaModVariables.PlayerVariables)capability).genericwidth = newGenericWidth;
                  ((BraviViaModVariables.PlayerVariables)capability).syncPlayerVariables(entity);
               });
            } else if(((Integer)Config.expand_width.get()).intValue() == 1) {
               // Height-only mode; same read, add and sync pattern as width, with playerheight and
               // genericheight.
               double newHeight = ((BraviViaModVariables.PlayerVariables)entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables())).playerheight + (double)((Integer)Config.expand_per_item.get()).intValue();
               entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                  ((BraviViaModVariables.PlayerVariables)capability).playerheight = newHeight;
                  ((BraviViaModVariables.PlayerVariables)capability).syncPlayerVariables(entity);
               });
               double newGenericHeight = ((BraviViaModVariables.PlayerVariables)entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables())).playerheight + (double)((Integer)Config.expand_per_item.get()).intValue();
               entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                  ((BraviViaModVariables.PlayerVariables)capability).genericheight = newGenericHeight;
                  ((BraviViaModVariables.PlayerVariables)capability).syncPlayerVariables(entity);
               });
            } else {
               // Each write syncs on its own, so the client may receive several updates for one
               // right-click.
               double newWidth = ((BraviViaModVariables.PlayerVariables)entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables())).playerwidth + (double)((Integer)Config.expand_per_item.get()).intValue();
               entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                  ((BraviViaModVariables.PlayerVariables)capability).playerwidth = newWidth;
                  ((BraviViaModVariables.PlayerVariables)capability).syncPlayerVariables(entity);
               });
               double newHeight = ((BraviViaModVariables.PlayerVariables)entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables())).playerheight + (double)((Integer)Config.expand_per_item.get()).intValue();
               entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                  ((BraviViaModVariables.PlayerVariables)capability).playerheight = newHeight;
                  ((BraviViaModVariables.PlayerVariables)capability).syncPlayerVariables(entity);
               });

               // These reads run after playerwidth and playerheight have already been updated
               // above, so the order of these blocks decides the generic values.
               double newWidth2 = ((BraviViaModVariables.PlayerVariables)entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables())).playerwidth + (double)((Integer)Config.expand_per_item.get()).intValue();
               entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                  ((BraviViaModVariables.PlayerVariables)capability).genericwidth = newWidth2;
                  ((BraviViaModVariables.PlayerVariables)capability).syncPlayerVariables(entity);
               });

               double newHeight2 = ((BraviViaModVariables.PlayerVariables)entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables())).playerheight + (double)((Integer)Config.expand_per_item.get()).intValue();
               entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                  ((BraviViaModVariables.PlayerVariables)capability).genericheight = newHeight2;
                  ((BraviViaModVariables.PlayerVariables)capability).syncPlayerVariables(entity);
               });
            }
         }

      }
   }
}
