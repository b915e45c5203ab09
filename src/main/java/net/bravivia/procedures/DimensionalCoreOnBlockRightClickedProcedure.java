/*
 * Handles use of the core. When the entity's held stack has a name listed in the config, one item
 * is taken from it. The entity's room size in the player variables capability then grows by
 * expand_per_item. Each write goes through ifPresent and is followed by syncPlayerVariables. The
 * generic fields are computed after the player fields are already updated, so they read the new
 * values.
 */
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
    * Splits the config string on ';', trims each entry and compares exactly and case-sensitively.
    * Blank entries are skipped, so an empty name never matches.
    */
   private static boolean isIncreaseItem(String name) {
      for(String entry : Config.increase_item.get().split(";")) {
         String trimmed = entry.trim();
         if(!trimmed.isEmpty() && trimmed.equals(name)) {
            return true;
         }
      }
      return false;
   }

   public static void executeProcedure(Map<String, Object> dependencies) {
      // A null entity stops the procedure. The warning is logged only when the key is missing, not
      // when it maps to null.
      if(dependencies.get("entity") == null) {
         if(!dependencies.containsKey("entity")) {
            BraviViaMod.LOGGER.warn("Failed to load dependency entity for procedure DimensionalCoreOnBlockRightClicked!");
         }

      } else {
         Entity entity = (Entity)dependencies.get("entity");
         // Only a LivingEntity supplies a held stack; any other entity is checked against
         // ItemStack.field_190927_a instead.
         if(isIncreaseItem(((entity instanceof LivingEntity)?((LivingEntity)entity).func_184614_ca():ItemStack.field_190927_a).func_200301_q().getString())) {
            ((entity instanceof LivingEntity)?((LivingEntity)entity).func_184614_ca():ItemStack.field_190927_a).func_190918_g(1);
            // Expand Direction: 2 = width only, 1 = height only, anything else = both
            if(Config.expand_direction.get() == 2) {
               // The sum is taken before any write. Without the capability, orElse supplies a
               // fresh PlayerVariables and ifPresent then writes nothing.
               double newWidth = entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerwidth + Config.expand_per_item.get();
               entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                  capability.playerwidth = newWidth;
                  capability.syncPlayerVariables(entity);
               });
               // Reads playerwidth after it was raised. With playerwidth 4 and expand_per_item 2,
               // playerwidth becomes 6 and genericwidth becomes 8.
               double newGenericWidth = entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerwidth + Config.expand_per_item.get();
               entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                  capability.genericwidth = newGenericWidth;
                  capability.syncPlayerVariables(entity);
               });
            } else if(Config.expand_direction.get() == 1) {
               // Same steps as the width branch: playerheight 4 with step 2 becomes 6, then
               // genericheight is read from the new value and becomes 8.
               double newHeight = entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerheight + Config.expand_per_item.get();
               entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                  capability.playerheight = newHeight;
                  capability.syncPlayerVariables(entity);
               });
               double newGenericHeight = entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerheight + Config.expand_per_item.get();
               entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                  capability.genericheight = newGenericHeight;
                  capability.syncPlayerVariables(entity);
               });
            } else {
               // Direction 0, or any value other than 1 and 2, updates both sizes: each player
               // field first, then its generic field.
               double newWidth = entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerwidth + Config.expand_per_item.get();
               entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                  capability.playerwidth = newWidth;
                  capability.syncPlayerVariables(entity);
               });
               double newHeight = entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerheight + Config.expand_per_item.get();
               entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                  capability.playerheight = newHeight;
                  capability.syncPlayerVariables(entity);
               });

               // Both player fields are already raised here, so each generic field ends one step
               // above its player field.
               double newGenericWidth = entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerwidth + Config.expand_per_item.get();
               entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                  capability.genericwidth = newGenericWidth;
                  capability.syncPlayerVariables(entity);
               });

               double newGenericHeight = entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerheight + Config.expand_per_item.get();
               entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                  capability.genericheight = newGenericHeight;
                  capability.syncPlayerVariables(entity);
               });
            }
         }

      }
   }
}
