// Brigadier stand-in: only the greedy string, the rest of the line.
package com.mojang.brigadier.arguments;

public class StringArgumentType {
	public static StringArgumentType greedyString() { return new StringArgumentType(); }
}
