/*
 * JUnit tests of the mod against the stubbed server. Before each test the mod is loaded, the
 * config is reset and a new server is started. The tests cover fabric registration and drops,
 * player numbering and respawn copying, the core's room growth in each expand direction, the
 * /mydim key round trip and its particles, and the cell built on arrival in the private dimension.
 */
package net.bravivia;

import static org.junit.jupiter.api.Assertions.*;

import com.electronwill.nightconfig.toml.*;
import net.bravivia.block.*;
import net.bravivia.item.*;
import net.minecraft.block.*;
import net.minecraft.entity.*;
import net.minecraft.entity.player.*;
import net.minecraft.item.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.util.registry.*;
import net.minecraft.world.server.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.fml.*;
import org.junit.jupiter.api.*;

class PrivateDimensionTest {
   MinecraftServer server;

   @BeforeEach
   void start() throws Exception {
      ModLoader.load();
      // Keys left out take their defaults; the respawn test shows a default base height of 4.
      config("");
      server = new MinecraftServer();
   }

   static void config(String values) {
      // Puts the given TOML lines, such as "Base Width" = 6, under the table header the spec
      // expects.
      Config.SPEC.setConfig(new TomlParser().parse("[\"Config for Private Dimension\"]\n" + values));
   }

   static BraviViaModVariables.PlayerVariables vars(Entity entity) {
      // Null means the entity has no capability, so a missing attach fails the test at once.
      return entity.getCapability(BraviViaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
   }

   @Test
   void fabricIsRegisteredAndDropsItself() {
      ItemStack drop = DimensionalFabricBlock.block.func_220076_a(null, null).get(0);
      assertEquals("private_dimension:dimensional_fabric 1 Dimensional Fabric", drop.func_77973_b().getRegistryName() + " " + drop.func_190916_E() + " " + drop.func_200301_q().getString());
   }

   @Test
   void playersGetNumberedConfiguredVariablesThatOutlastRespawn() {
      config("\"Base Width\" = 6");
      ServerPlayerEntity first = server.login();
      // The second login gets id 2, so the first player got 1 from the world counter.
      assertEquals(2, vars(server.login()).playerid);
      // Only the original's genericheight changes, which shows that the clone copies the stored
      // value instead of taking the default.
      vars(first).genericheight = 9;
      BraviViaModVariables.PlayerVariables respawned = vars(server.respawn(first));
      // Expected: id 1.0, width 6 from the config, generic height 9 copied from the original,
      // player height 4 from the default.
      assertEquals("1.0 6.0 9.0 4.0", respawned.playerid + " " + respawned.playerwidth + " " + respawned.genericheight + " " + respawned.playerheight);
   }

   @Test
   void coreTakesListedItemAndGrowsRoomAsConfigured() {
      for (int direction = 0; direction < 3; direction++) {
         // Each pass starts a new player on a fresh config with base sizes of 4 and 3 per item.
         config("\"Expand Direction\" = " + direction + "\n\"Expansion Per item\" = 3");
         ServerPlayerEntity player = server.login();
         player.inventory.set(0, new ItemStack(Items.field_151156_bN, 2));
         assertEquals(ActionResultType.SUCCESS, DimensionalCoreBlock.block.func_225533_a_(null, null, null, player, Hand.MAIN_HAND, null));
         // The last packet sent is the sync from this click; index 1 holds the message.
         Object[] sent = BraviViaMod.PACKET_HANDLER.sent.get(BraviViaMod.PACKET_HANDLER.sent.size() - 1);
         BraviViaModVariables.PlayerVariables synced = ((BraviViaModVariables.PlayerVariablesSyncMessage) sent[1]).data;
         // One click with base 4 and 3 per item gives player size 7 and generic size 10 on each
         // grown axis. Direction 0 grows width and height, 1 grows height only, 2 grows width
         // only.
         assertEquals(new String[] {"7.0 10.0 7.0 10.0", "4.0 4.0 7.0 10.0", "7.0 10.0 4.0 4.0"}[direction], synced.playerwidth + " " + synced.genericwidth + " " + synced.playerheight + " " + synced.genericheight);
         player.inventory.set(1, new ItemStack(DimensionalKeyItem.block, 1));
         player.selected = 1;
         DimensionalCoreBlock.block.func_225533_a_(null, null, null, player, Hand.MAIN_HAND, null);
         // A second click with the key selected leaves the size unchanged and uses nothing, so one
         // item and one key remain.
         assertEquals(synced.genericwidth + " 1 1", vars(player).genericwidth + " " + player.inventory.get(0).func_190916_E() + " " + player.inventory.get(1).func_190916_E());
      }
   }

   @Test
   void mydimChargesKeyThatSendsPlayerInAndBack() {
      // German formatting uses a decimal comma, so the expected "12.5" in the tp command shows the
      // text is not built with the default locale. The setting persists for the rest of the JVM.
      java.util.Locale.setDefault(java.util.Locale.GERMANY);
      ServerPlayerEntity player = server.login();
      ServerWorld overworld = (ServerWorld) player.field_70170_p;
      player.func_70634_a(12.5, 70, -3.25);
      player.inventory.set(5, new ItemStack(DimensionalKeyItem.block, 1));
      // /mydim switches charging on for this player.
      server.func_195571_aL().func_197059_a(player.func_195051_bN(), "/mydim");
      for (int tick = 1; tick <= 198; tick++) {
         server.tick();
         // By tick 99 the overworld and x 12.5 have been recorded as the return point.
         if (tick == 99)
            assertEquals("minecraft:overworld 12.5", vars(player).dimid + " " + vars(player).currentx);
         // By tick 104 the player is in the private dimension's world.
         if (tick == 104)
            assertSame(server.func_71218_a(RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("private_dimension:my_dimension"))), player.field_70170_p);
      }
      // The handled list holds the /mydim call and then one command that returns the player to the
      // recorded spot.
      assertEquals("[mydim, execute as @s in minecraft:overworld run tp @s 12.5 70 -3.25]", server.func_195571_aL().handled.toString());
      server.func_195571_aL().func_197059_a(player.func_195051_bN(), "/mydim stop now");
      server.tick();
      // 198 × 900 = 178200, that is 900 particles in each of the first 198 ticks, so the tick
      // after the second command adds none.
      assertEquals(198 * 900, overworld.particles + ((ServerWorld) player.field_70170_p).particles);
      // Sent from the server's own source, which has no player; the flag it switches is the one on
      // the overworld's fake player.
      server.func_195571_aL().func_197059_a(server.func_195573_aM(), "/mydim");
      assertTrue(FakePlayerFactory.getMinecraft(overworld).getPersistentData().func_74767_n("chargingkey"));
      assertFalse(player.getPersistentData().func_74767_n("chargingkey"));
   }

   @Test
   void arrivalBuildsCellAndKeepsBlocksInside() {
      ServerPlayerEntity player = server.login();
      ServerWorld dimension = server.func_71218_a(RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("private_dimension:my_dimension")));
      // A core placed inside the cell area before arrival must survive the build.
      dimension.func_180501_a(new BlockPos(19, 6, 19), DimensionalCoreBlock.block.func_176223_P(), 3);
      // Teleporting to 0, 64, 0 still ends at 20, 5, 20, so arrival moves the player into the
      // cell.
      player.func_200619_a(dimension, 0, 64, 0, 0, 0);
      assertEquals("20.0 5.0 20.0", player.func_226277_ct_() + " " + player.func_226278_cu_() + " " + player.func_226281_cx_());
      for (int tick = 0; tick < 3; tick++)
         server.tick();
      for (int x = 15; x <= 25; x++)
         for (int y = 3; y <= 12; y++)
            for (int z = 15; z <= 25; z++) {
               // ring is the Chebyshev distance from the centre column, for example x 24, z 18
               // gives 4.
               int ring = Math.max(Math.abs(x - 20), Math.abs(z - 20));
               // Fabric is expected where ring 4 forms the walls and y 4 and y 11 form the floor
               // and ceiling, with air everywhere else. For example 22, 4, 20 is floor and 22, 6,
               // 20 is air.
               Block expected = ring <= 4 && y >= 4 && y <= 11 && (ring == 4 || y == 4 || y == 11) ? DimensionalFabricBlock.block : Blocks.field_150350_a;
               // The two exceptions are the core under the player at 20, 4, 20 and the one placed
               // earlier at 19, 6, 19.
               assertSame(x == 20 && y == 4 && z == 20 || x == 19 && y == 6 && z == 19 ? DimensionalCoreBlock.block : expected, dimension.func_180495_p(new BlockPos(x, y, z)).func_177230_c());
            }
   }
}
