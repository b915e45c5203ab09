// Brigadier stand-in: a literal, run alone or with one greedy string argument.
package com.mojang.brigadier;

import java.util.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;

public class CommandDispatcher<S> {
	private final Map<String, ArgumentBuilder<S>> literals = new HashMap<>();
	public void register(LiteralArgumentBuilder<S> command) { literals.put(command.name, command); }
	public int execute(String input, S source) {
		String[] parts = input.split(" ", 2);
		ArgumentBuilder<S> node = literals.get(parts[0]);
		if (node != null && parts.length > 1)
			node = node.arguments.isEmpty() ? null : node.arguments.get(0);
		// An unknown command or missing executor gives 0 here, where Brigadier throws a
		// CommandSyntaxException.
		return node == null || node.command == null ? 0 : node.command.run(new CommandContext<>(source, input));
	}
}
