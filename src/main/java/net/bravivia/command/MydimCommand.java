/*
 * Registers the mydim command, with or without a greedy string argument, and runs the same handler
 * for both forms. The handler takes the source's world and entity and substitutes a fake player
 * when there is no entity. It then collects the input words into positional parameters and passes
 * the entity on to MydimCommandExecutedProcedure.
 */
package net.bravivia.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.bravivia.procedures.MydimCommandExecutedProcedure;

@Mod.EventBusSubscriber
public class MydimCommand {

   @SubscribeEvent
   public static void registerCommands(RegisterCommandsEvent event) {
      // executes is attached to both the argument node and the literal, so the bare command also
      // runs.
      event.getDispatcher().register((LiteralArgumentBuilder<CommandSource>)
         LiteralArgumentBuilder.<CommandSource>literal("mydim").then(Commands.func_197056_a("arguments", StringArgumentType.greedyString()).executes(MydimCommand::execute))
         .executes(MydimCommand::execute));
   }

   private static int execute(CommandContext<CommandSource> ctx) {
      ServerWorld world = ctx.getSource().func_197023_e();
      Object entity = ctx.getSource().func_197022_f();
      if(entity == null) {
         // A source without an entity gets a fake player in the source's world, so the procedure
         // still receives an entity.
         entity = FakePlayerFactory.getMinecraft(world);
      }

      // Collect the arguments by position, skipping the command name itself
      HashMap<String, String> cmdparams = new HashMap<>();
      // Starts at -1 so the first word is dropped: the input "mydim a b" gives {"0":"a","1":"b"}.
      int[] index = new int[]{-1};
      Arrays.stream(ctx.getInput().split("\\s+")).forEach((param) -> {
         if(index[0] >= 0) {
            cmdparams.put(Integer.toString(index[0]), param);
         }

         ++index[0];
      });
      Map<String, Object> $_dependencies = new HashMap<>();
      $_dependencies.put("entity", entity);
      MydimCommandExecutedProcedure.executeProcedure($_dependencies);
      return 0;
   }
}
