// Forge stand-in.
package net.minecraftforge.common.capabilities;

import java.util.function.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;

public record Capability<T>(Capability.IStorage<T> getStorage, Supplier<? extends T> factory) {
	public T getDefaultInstance() { return factory.get(); }
	public interface IStorage<T> {
		INBT writeNBT(Capability<T> capability, T instance, Direction side);
		void readNBT(Capability<T> capability, T instance, Direction side, INBT nbt);
	}
}
