// Minecraft stand-in: a block's only state, with no property values.
package net.minecraft.block;

import java.util.*;
import net.minecraft.state.*;

public record BlockState(Block func_177230_c) {
	public Map<Property<?>, Comparable<?>> func_206871_b() { return Collections.emptyMap(); }
	public Comparable<?> func_177229_b(Property<?> property) { throw new IllegalArgumentException("No property " + property); }
	public BlockState func_206870_a(Property<?> property, Comparable<?> value) { throw new IllegalArgumentException("No property " + property); }
}
