// Minecraft stand-in.
package net.minecraft.world.storage;

import java.util.*;
import java.util.function.*;

public class DimensionSavedDataManager {
	private final Map<String, WorldSavedData> data = new HashMap<>();
	/**
	 * Nothing is read from disk; the factory runs on the first request.
	 */
	public <T extends WorldSavedData> T func_215752_a(Supplier<T> factory, String name) {
		return (T) data.computeIfAbsent(name, key -> factory.get());
	}
}
