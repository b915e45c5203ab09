/*
 * Runs each time it is called with an entity, coordinates and a world, and acts only while the
 * entity's persistent data has the chargingkey flag set. While charging, it spawns particles at
 * the given position and adds one to a telupurtun counter. On every 99th count it toggles the
 * player between the private_dimension:my_dimension dimension and wherever they came from. When
 * leaving for the private dimension, it saves the current position and dimension into the player
 * capability, then teleports the player five server ticks later. When already inside, it runs a tp
 * command back to that saved position.
 */
package net.bravivia.procedures;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SChangeGameStatePacket;
import net.minecraft.network.play.server.SPlayEntityEffectPacket;
import net.minecraft.network.play.server.SPlaySoundEventPacket;
import net.minecraft.network.play.server.SPlayerAbilitiesPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.bravivia.BraviViaMod;
import net.bravivia.BraviViaModVariables;

public class DimensionalKeyItemInInventoryTickProcedure {
  public static void executeProcedure(Map<String, Object> dependencies) {
    // Every required dependency is checked the same way. A missing key logs a warning and returns,
    // while a key that is present but null returns silently, so nothing below runs unless entity,
    // x, y, z and world are all non-null.
    if (dependencies.get("entity") == null) {
      if (!dependencies.containsKey("entity"))
        BraviViaMod.LOGGER.warn("Failed to load dependency entity for procedure DimensionalKeyItemInInventoryTick!");
      return;
    }
    if (dependencies.get("x") == null) {
      if (!dependencies.containsKey("x"))
        BraviViaMod.LOGGER.warn("Failed to load dependency x for procedure DimensionalKeyItemInInventoryTick!");
      return;
    }
    if (dependencies.get("y") == null) {
      if (!dependencies.containsKey("y"))
        BraviViaMod.LOGGER.warn("Failed to load dependency y for procedure DimensionalKeyItemInInventoryTick!");
      return;
    }
    if (dependencies.get("z") == null) {
      if (!dependencies.containsKey("z"))
        BraviViaMod.LOGGER.warn("Failed to load dependency z for procedure DimensionalKeyItemInInventoryTick!");
      return;
    }
    if (dependencies.get("world") == null) {
      if (!dependencies.containsKey("world"))
        BraviViaMod.LOGGER.warn("Failed to load dependency world for procedure DimensionalKeyItemInInventoryTick!");
      return;
    }
    Entity entity = (Entity) dependencies.get("entity");
    // Coordinates may arrive as Integer or Double. An Integer is widened to double, and any other
    // type fails the Double cast with a ClassCastException.
    double x = dependencies.get("x") instanceof Integer ? ((Integer) dependencies.get("x")).intValue() : ((Double) dependencies.get("x")).doubleValue();
    double y = dependencies.get("y") instanceof Integer ? ((Integer) dependencies.get("y")).intValue() : ((Double) dependencies.get("y")).doubleValue();
    double z = dependencies.get("z") instanceof Integer ? ((Integer) dependencies.get("z")).intValue() : ((Double) dependencies.get("z")).doubleValue();
    IWorld world = (IWorld) dependencies.get("world");
    // Everything below runs only while the chargingkey flag is true, so the counter does not
    // advance when the entity is not charging.
    if (entity.getPersistentData().func_74767_n("chargingkey")) {
      // Particles are sent only when the world is a ServerWorld, with a count of 900 around x, y,
      // z.
      if (world instanceof ServerWorld)
        ((ServerWorld) world).func_195598_a(ParticleTypes.field_197601_L, x, y, z, (int) 900, 0.4, 1, 0.4, 0);
      {
        Entity _ent = entity;
        // The counter is raised before the check below reads it, so the value tested already
        // includes this call.
        _ent.getPersistentData().func_74780_a("telupurtun", entity.getPersistentData().func_74769_h("telupurtun") + 1);
      }
      // The switch fires only when the counter is a multiple of 99. Starting from 0, the first
      // trigger is the 99th charging call, then the 198th, so charging must go on that long for
      // each trip.
      if (entity.getPersistentData().func_74769_h("telupurtun") % 99 == 0) {
        // The comparison is against the registry key of the private dimension, so any other
        // dimension, including the overworld, takes the else branch.
        if (entity.field_70170_p.func_234923_W_() == RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("private_dimension:my_dimension"))) {
          // Already inside the private dimension: send the player back to the stored position
          // Commands can only be dispatched on the logical server, and only when a server instance
          // exists.
          if (!entity.field_70170_p.field_72995_K && (entity.field_70170_p.func_73046_m() != null)) {
            // The command is built from dimid and currentx, currenty and currentz, which were
            // saved on the way out. Each number is formatted with Locale.ROOT to at most two
            // decimals, and the first two keep a trailing space. For example, minecraft:overworld
            // with 12.5, 64.0 and -3.25 gives execute as @s in minecraft:overworld run tp @s 12.5
            // 64 -3.25.
            entity.field_70170_p
              .func_73046_m()
              .func_195571_aL()
              .func_197059_a(
                entity.func_195051_bN().func_197031_a().func_197033_a(4),
                "execute as @s in " + entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                  .orElse(new BraviViaModVariables.PlayerVariables()).dimid + "" + " run tp @s " + ""
                  + ((new DecimalFormat("##.## ", new DecimalFormatSymbols(Locale.ROOT))).format(
                  entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).currentx)) + ""
                  + ((new DecimalFormat("##.## ", new DecimalFormatSymbols(Locale.ROOT))).format(
                  entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).currenty)) + ""
                  + (new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.ROOT))).format(
                  entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).currentz));
          }
        } else {
          {
            // Before leaving, x, y and z are written into the capability one at a time, each
            // followed by a sync, so the return command has a position to use. If the capability
            // is absent, ifPresent skips the write and the old saved values stay.
            double _setval = entity.func_226277_ct_();
            entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
              capability.currentx = _setval;
              capability.syncPlayerVariables(entity);
            });
          }
          {
            double _setval = entity.func_226278_cu_();
            entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
              capability.currenty = _setval;
              capability.syncPlayerVariables(entity);
            });
          }
          {
            double _setval = entity.func_226281_cx_();
            entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
              capability.currentz = _setval;
              capability.syncPlayerVariables(entity);
            });
          }
          {
            // The dimension key's text loses its prefix and closing bracket, so
            // ResourceKey[minecraft:dimension / minecraft:overworld] is stored as
            // minecraft:overworld, the form the execute in command takes.
            String _setval = ("" + entity.field_70170_p.func_234923_W_()).replace("ResourceKey[minecraft:dimension / ", "").replace("]", "");
            entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
              capability.dimid = _setval;
              capability.syncPlayerVariables(entity);
            });
          }
          // Move the player into the private dimension after a short delay
          new Object() {
            // ticks counts counted server ticks since start; waitTicks is the threshold, which is
            // 5 here.
            private int ticks = 0;
            private float waitTicks;
            private IWorld world;

            // Registering on the Forge event bus is what makes tick start receiving server tick
            // events.
            public void start(IWorld world, int waitTicks) {
              this.waitTicks = waitTicks;
              MinecraftForge.EVENT_BUS.register(this);
              this.world = world;
            }

            @SubscribeEvent
            public void tick(TickEvent.ServerTickEvent event) {
              // Only the END phase is counted, so each server tick adds exactly one rather than
              // two.
              if (event.phase == TickEvent.Phase.END) {
                this.ticks += 1;
                if (this.ticks >= this.waitTicks)
                  run();
              }
            }

            // This runs on the tick where ticks reaches waitTicks. The player moves only on the
            // server side, only for a ServerPlayerEntity, and only if the server returns a world
            // for the private dimension key; otherwise nothing moves.
            private void run() {
              Entity _ent = entity;
              if (!_ent.field_70170_p.field_72995_K && _ent instanceof ServerPlayerEntity) {
                RegistryKey<World> destinationType = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("private_dimension:my_dimension"));
                ServerWorld nextWorld = ((ServerPlayerEntity) _ent).func_184102_h().func_71218_a(destinationType);
                // The player lands at the destination's func_241135_u_ position raised one block
                // in y, keeping yaw and pitch. The packets around the move resend abilities, each
                // active effect and a sound event to the client.
                if (nextWorld != null) {
                  ((ServerPlayerEntity) _ent).field_71135_a
                    .func_147359_a(new SChangeGameStatePacket(SChangeGameStatePacket.field_241768_e_, (float) (0)));
                  ((ServerPlayerEntity) _ent).func_200619_a(nextWorld, nextWorld.func_241135_u_().func_177958_n(),
                    nextWorld.func_241135_u_().func_177956_o() + 1, nextWorld.func_241135_u_().func_177952_p(),
                    _ent.field_70177_z, _ent.field_70125_A);
                  ((ServerPlayerEntity) _ent).field_71135_a.func_147359_a(new SPlayerAbilitiesPacket(((ServerPlayerEntity) _ent).field_71075_bZ));
                  for (EffectInstance effect : ((ServerPlayerEntity) _ent).func_70651_bq())
                    ((ServerPlayerEntity) _ent).field_71135_a.func_147359_a(new SPlayEntityEffectPacket(_ent.func_145782_y(), effect));
                  ((ServerPlayerEntity) _ent).field_71135_a
                    .func_147359_a(new SPlaySoundEventPacket(1032, BlockPos.field_177992_a, (int) (0), false));
                }
              }
              // Unregistering happens on every path, so run executes once. Without it, tick would
              // call run again on every later tick, since ticks stays at or above waitTicks.
              MinecraftForge.EVENT_BUS.unregister(this);
            }
          }.start(world, (int) 5);
        }
      }
    }
  }
}
