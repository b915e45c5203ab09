// Minecraft stand-in.
package net.minecraft.util;

import java.util.*;
import net.minecraft.util.registry.*;

public class RegistryKey<T> {
	private static final Map<String, RegistryKey<?>> KEYS = new HashMap<>();
	private final String name;
	private RegistryKey(String name) { this.name = name; }
	public static <T> RegistryKey<T> func_240903_a_(RegistryKey<? extends Registry<T>> parent, ResourceLocation location) {
		String registry = parent == null ? "minecraft:root" : parent.name.replaceAll(".* / (.*)]", "$1");
		return (RegistryKey<T>) KEYS.computeIfAbsent("ResourceKey[" + registry + " / " + location + "]", RegistryKey::new);
	}
	public String toString() { return name; }
}
