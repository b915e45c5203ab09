// Forge stand-in.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.common.*;
import net.minecraftforge.fml.config.*;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	final Map<ModConfig.Type, ForgeConfigSpec> configs = new HashMap<>();
	String namespace = "minecraft";
	public static ModLoadingContext get() { return INSTANCE; }
	/**
	 * Always "minecraft" here; Forge uses the active mod's namespace.
	 */
	public String getActiveNamespace() { return namespace; }
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(type, spec); }
}
