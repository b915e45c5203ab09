/*
 * Runs a scripted session against the stubbed game. It loads the mod, prints the fabric block's
 * registered block and item and what it drops, then logs a player in at a set position holding a
 * key and one item. It then runs /mydim and ticks the server 198 times, right-clicking the core at
 * tick 110. At the end it prints the player's variables and the commands the server handled.
 */
package net.bravivia;

import net.bravivia.block.*;
import net.bravivia.item.*;
import net.minecraft.entity.player.*;
import net.minecraft.item.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;

public class Example {
   public static void main(String[] args) throws Exception {
      ModLoader.load();
      ItemStack drop = DimensionalFabricBlock.block.func_220076_a(null, null).get(0);
      ResourceLocation name = DimensionalFabricBlock.block.getRegistryName();
      System.out.println("block " + ForgeRegistries.BLOCKS.getValue(name).getRegistryName() + ", item " + ForgeRegistries.ITEMS.getValue(name).getRegistryName() + ", drops " + drop.func_190916_E() + " " + drop.func_77973_b().getRegistryName());
      MinecraftServer server = new MinecraftServer();
      ServerPlayerEntity player = server.login();
      player.func_70634_a(12.5, 70, -3.25);
      // The key goes in slot 1 and the item for the core in slot 0, the same layout the core test
      // uses.
      player.inventory.set(1, new ItemStack(DimensionalKeyItem.block, 1));
      player.inventory.set(0, new ItemStack(Items.field_151156_bN, 1));
      server.func_195571_aL().func_197059_a(player.func_195051_bN(), "/mydim");
      // These are the same 198 ticks the test uses; the test expects the player to be in the
      // private dimension by tick 104 and sent back before the loop ends.
      for (int tick = 1; tick <= 198; tick++) {
         server.tick();
         if (tick == 110) {
            // The test expects arrival to place the player at 20, 5, 20, so this prints the block
            // under that spot.
            System.out.println("player at " + player.func_226277_ct_() + " " + player.func_226278_cu_() + " " + player.func_226281_cx_() + " in " + player.field_70170_p.func_234923_W_() + " on " + player.field_70170_p.func_180495_p(new BlockPos(20, 4, 20)).func_177230_c().getRegistryName());
            // Nulls are enough for the state, world, position and hit, because the core's handler
            // reads only the player.
            DimensionalCoreBlock.block.func_225533_a_(null, null, null, player, Hand.MAIN_HAND, null);
         }
      }
      BraviViaModVariables.PlayerVariables vars = player.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
      System.out.println("id " + vars.playerid + ", size " + vars.playerwidth + " " + vars.genericwidth + " " + vars.playerheight + " " + vars.genericheight + ", back to " + vars.dimid + " " + vars.currentx + " " + vars.currenty + " " + vars.currentz);
      // handled lists each command string the server dispatched, including ones issued by
      // procedures.
      System.out.println("server handed " + server.func_195571_aL().handled);
   }
}
