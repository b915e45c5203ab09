/*
 * Places a player who enters the private dimension inside a personal room built from block edits.
 * The player is moved to a spot derived from their playerid. A hollow box of
 * DimensionalFabricBlock sized by genericwidth and genericheight is then built around that spot in
 * two passes: the first fills a solid box and the second clears its interior. A listener
 * registered on the Forge event bus drops a DimensionalCoreBlock into the floor centre three
 * server ticks later. Every value is read from the player capability, falling back to a fresh
 * PlayerVariables when it is absent.
 */
package net.bravivia.procedures;

import java.util.Collections;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.state.Property;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.bravivia.BraviViaMod;
import net.bravivia.BraviViaModVariables;
import net.bravivia.block.DimensionalCoreBlock;
import net.bravivia.block.DimensionalFabricBlock;

public class MyDimensionPlayerEntersDimensionProcedure {
  public static void executeProcedure(Map<String, Object> dependencies) {
    // A missing key logs a warning and returns, while a key present with a null value returns
    // silently; both entity and world must be non-null to continue.
    if (dependencies.get("entity") == null) {
      if (!dependencies.containsKey("entity"))
        BraviViaMod.LOGGER.warn("Failed to load dependency entity for procedure MyDimensionPlayerEntersDimension!");
      return;
    }
    if (dependencies.get("world") == null) {
      if (!dependencies.containsKey("world"))
        BraviViaMod.LOGGER.warn("Failed to load dependency world for procedure MyDimensionPlayerEntersDimension!");
      return;
    }
    Entity entity = (Entity) dependencies.get("entity");
    IWorld world = (IWorld) dependencies.get("world");
    // sx, sy and sz are offsets from the room centre, stepped by the loops below.
    double sx = 0;
    double sy = 0;
    double sz = 0;
    {
      Entity _ent = entity;
      // Each player gets their own spot at (playerid * 20, 5, playerid * 20), so playerid 3 lands
      // at (60, 5, 60). Server players are also moved through their network connection with yaw
      // and pitch kept.
      _ent.func_70634_a(
        (entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerid * 20),
        (5), (entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerid * 20));
      if (_ent instanceof ServerPlayerEntity) {
        ((ServerPlayerEntity) _ent).field_71135_a.func_175089_a(
          (entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerid * 20), (5),
          (entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerid * 20), _ent.field_70177_z,
          _ent.field_70125_A, Collections.emptySet());
      }
    }
    // The core is placed three server ticks later, after the shell loops below have already run.
    // Because of this order, it overwrites the fabric floor block at the centre instead of being
    // overwritten by it.
    new Object() {
      private int ticks = 0;
      private float waitTicks;
      private IWorld world;

      public void start(IWorld world, int waitTicks) {
        this.waitTicks = waitTicks;
        MinecraftForge.EVENT_BUS.register(this);
        this.world = world;
      }

      @SubscribeEvent
      public void tick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
          this.ticks += 1;
          if (this.ticks >= this.waitTicks)
            run();
        }
      }

      private void run() {
        // The core sits one block below the arrival height, at (playerid * 20, 4, playerid * 20),
        // which is the centre of the shell's floor layer.
        BlockPos _bp = new BlockPos((int) (entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new BraviViaModVariables.PlayerVariables()).playerid * 20), (4),
                (int) (entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new BraviViaModVariables.PlayerVariables()).playerid * 20));
        BlockState _bs = DimensionalCoreBlock.block.func_176223_P();
        BlockState _bso = world.func_180495_p(_bp);
        // Carry over matching properties of the replaced block
        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
          // Properties are matched by name. One the core block lacks is skipped, and a value it
          // rejects throws an exception that is swallowed, leaving that property at its default.
          Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
          if (_property != null && _bs.func_177229_b(_property) != null)
            try {
              _bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
            } catch (Exception e) {
            }
        }
        // Flag 3 both updates neighbours and sends the change to clients.
        world.func_180501_a(_bp, _bs, 3);
        // Unregistering here makes the core placement happen once, rather than on every later
        // tick.
        MinecraftForge.EVENT_BUS.unregister(this);
      }
    }.start(world, (int) 3);
    // The first pass fills a solid box. The x and z offsets run from -genericwidth up through 2 *
    // genericwidth + 1 values, and y covers 2 * genericheight layers. With width 3 and height 4,
    // the offsets are -3 to 3 and y runs from 4 to 11.
    sx = entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).genericwidth * -1;
    for (int index0 = 0; index0 < (int) (entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
      .orElse(new BraviViaModVariables.PlayerVariables()).genericwidth * 2 + 1); index0++) {
      // sz is reset for every x column and sy for every z, so each column restarts at the same
      // corner.
      sz = entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).genericwidth * -1;
      for (int index1 = 0; index1 < (int) (entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
        .orElse(new BraviViaModVariables.PlayerVariables()).genericwidth * 2 + 1); index1++) {
        // Starting sy at -1 puts the first layer at y 4, one block below where the player stands.
        sy = -1;
        for (int index2 = 0; index2 < (int) (entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
          .orElse(new BraviViaModVariables.PlayerVariables()).genericheight * 2); index2++) {
          // Only positions where func_175623_d returns true receive fabric; any other block there
          // is kept.
          if (world.func_175623_d(new BlockPos(
            (int) ((entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerid * 20 + sx)),
            (int) (5 + sy),
            (int) ((entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerid * 20 + sz))))) {
            BlockPos _bp = new BlockPos(
              (int) ((entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerid * 20 + sx)),
              (int) (5 + sy),
              (int) ((entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerid * 20 + sz)));
            BlockState _bs = DimensionalFabricBlock.block.func_176223_P();
            BlockState _bso = world.func_180495_p(_bp);
            for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
              Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
              if (_property != null && _bs.func_177229_b(_property) != null)
                try {
                  _bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
                } catch (Exception e) {
                }
            }
            world.func_180501_a(_bp, _bs, 3);
          }
          sy = sy + 1;
        }
        sz = sz + 1;
      }
      sx = sx + 1;
    }
    // The second pass clears the inside. It steps one block in from each side in x and z, giving
    // -2 to 2 for width 3, and covers y from 5 to 2 + 2 * genericheight, which is 5 to 10 for
    // height 4. This leaves the floor at 4, the ceiling at 11 and the four walls. With
    // genericwidth 0 the bound is -1 and nothing is cleared.
    sx = entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).genericwidth * -1 + 1;
    for (int index3 = 0; index3 < (int) (entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
      .orElse(new BraviViaModVariables.PlayerVariables()).genericwidth * 2 - 1); index3++) {
      sz = entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).genericwidth * -1 + 1;
      for (int index4 = 0; index4 < (int) (entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
        .orElse(new BraviViaModVariables.PlayerVariables()).genericwidth * 2 - 1); index4++) {
        sy = 0;
        for (int index5 = 0; index5 < (int) (entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
          .orElse(new BraviViaModVariables.PlayerVariables()).genericheight * 2 - 2); index5++) {
          // Only fabric is replaced with the default state of Blocks.field_150350_a. A block the
          // first pass skipped because func_175623_d was false stays in the room.
          if (world.func_180495_p(new BlockPos(
            (int) ((entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerid * 20 + sx)),
            (int) (5 + sy),
            (int) ((entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerid * 20 + sz))))
            .func_177230_c() == DimensionalFabricBlock.block) {
            BlockPos _bp = new BlockPos(
              (int) ((entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerid * 20 + sx)),
              (int) (5 + sy),
              (int) ((entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraviViaModVariables.PlayerVariables()).playerid * 20 + sz)));
            BlockState _bs = Blocks.field_150350_a.func_176223_P();
            BlockState _bso = world.func_180495_p(_bp);
            for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
              Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
              if (_property != null && _bs.func_177229_b(_property) != null)
                try {
                  _bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
                } catch (Exception e) {
                }
            }
            world.func_180501_a(_bp, _bs, 3);
          }
          sy = sy + 1;
        }
        sz = sz + 1;
      }
      sx = sx + 1;
    }
  }
}
