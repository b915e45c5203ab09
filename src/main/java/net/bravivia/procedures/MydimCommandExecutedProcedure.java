/*
 * Run when the /mydim command executes, this switches the chargingkey flag in the entity's
 * persistent data. A missing entity key logs a warning and returns; an entity entry that is
 * present but null returns without logging.
 */
package net.bravivia.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.bravivia.BraviViaMod;

public class MydimCommandExecutedProcedure {
  public static void executeProcedure(Map<String, Object> dependencies) {
    if (dependencies.get("entity") == null) {
      if (!dependencies.containsKey("entity"))
        BraviViaMod.LOGGER.warn("Failed to load dependency entity for procedure MydimCommandExecuted!");
      return;
    }
    Entity entity = (Entity) dependencies.get("entity");
    // Switches the charging that DimensionalKeyItemInInventoryTickProcedure reads: on when off, off when on.
    entity.getPersistentData().func_74757_a("chargingkey", !entity.getPersistentData().func_74767_n("chargingkey"));
  }
}
