// Forge stand-in.
package net.minecraftforge.common.capabilities;

import java.util.*;
import java.util.function.*;

public class CapabilityManager {
	public static final CapabilityManager INSTANCE = new CapabilityManager();
	public final Map<Class<?>, Capability<?>> capabilities = new HashMap<>();
	/**
	 * Registering a type again replaces the entry, while Forge throws.
	 */
	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Supplier<? extends T> factory) { capabilities.put(type, new Capability<>(storage, factory)); }
}
