// Forge stand-in.
package net.minecraftforge.common;

import java.util.*;
import com.electronwill.nightconfig.core.*;

public class ForgeConfigSpec {
	private UnmodifiableConfig config;
	public void setConfig(UnmodifiableConfig config) { this.config = config; }
	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final ForgeConfigSpec spec = new ForgeConfigSpec();
		public Builder push(String name) { path.add(name); return this; }
		public Builder pop() { path.remove(path.size() - 1); return this; }
		public Builder comment(String comment) { return this; }
		public <T> ConfigValue<T> define(String name, T defaultValue) {
			List<String> valuePath = new ArrayList<>(path);
			valuePath.add(name);
			// Reads the config set by setConfig on each get, or gives the default while none is
			// set; no stored value is corrected.
			return () -> spec.config == null ? defaultValue : spec.config.getOrElse(valuePath, defaultValue);
		}
		public ForgeConfigSpec build() { return spec; }
	}
	public interface ConfigValue<T> {
		T get();
	}
}
