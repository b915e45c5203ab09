// Minecraft stand-in.
package net.minecraft.state;

public class StateContainer {
	/**
	 * Always null here; Minecraft returns the property with that name.
	 */
	public Property<?> func_185920_a(String name) { return null; }
}
