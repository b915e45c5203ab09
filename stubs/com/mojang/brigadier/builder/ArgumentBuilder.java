// Brigadier stand-in.
package com.mojang.brigadier.builder;

import java.util.*;
import com.mojang.brigadier.*;

public class ArgumentBuilder<S> {
	public final String name;
	public final List<ArgumentBuilder<S>> arguments = new ArrayList<>();
	public Command<S> command;
	public ArgumentBuilder(String name) { this.name = name; }
	public ArgumentBuilder<S> then(ArgumentBuilder<S> argument) { arguments.add(argument); return this; }
	public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
}
