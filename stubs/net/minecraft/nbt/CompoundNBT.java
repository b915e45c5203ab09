// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundNBT extends HashMap<String, Object> implements INBT {
	public void func_74780_a(String key, double value) { put(key, value); }
	/**
	 * A key holding another type throws here, while Minecraft returns the default.
	 */
	public double func_74769_h(String key) { return (Double) getOrDefault(key, 0.0D); }
	public void func_74757_a(String key, boolean value) { put(key, value); }
	public boolean func_74767_n(String key) { return (Boolean) getOrDefault(key, false); }
	public void func_74778_a(String key, String value) { put(key, value); }
	public String func_74779_i(String key) { return (String) getOrDefault(key, ""); }
}
