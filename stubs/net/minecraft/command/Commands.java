// Minecraft stand-in.
package net.minecraft.command;

import java.util.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public class Commands {
	private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();
	public final List<String> handled = new ArrayList<>();
	public Commands() { MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher)); }
	public static ArgumentBuilder<CommandSource> func_197056_a(String name, StringArgumentType type) { return new ArgumentBuilder<>(name); }
	/**
	 * Unlike Minecraft, which reports command errors to the source, this passes the line straight
	 * to the dispatcher and records it in handled.
	 */
	public int func_197059_a(CommandSource source, String command) {
		String line = command.startsWith("/") ? command.substring(1) : command;
		handled.add(line);
		return dispatcher.execute(line, source);
	}
}
