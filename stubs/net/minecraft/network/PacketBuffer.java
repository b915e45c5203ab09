// Minecraft stand-in.
package net.minecraft.network;

import java.util.*;
import net.minecraft.nbt.*;

/**
 * Whole compounds are queued instead of being encoded as bytes.
 */
public class PacketBuffer extends ArrayDeque<CompoundNBT> {
	public PacketBuffer func_150786_a(CompoundNBT nbt) { add(nbt); return this; }
	public CompoundNBT func_150793_b() { return poll(); }
}
