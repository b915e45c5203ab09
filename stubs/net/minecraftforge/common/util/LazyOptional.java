// Forge stand-in.
package net.minecraftforge.common.util;

import java.util.function.*;

public class LazyOptional<T> {
	private final T value;
	private LazyOptional(T value) { this.value = value; }
	/**
	 * The supplier runs at once here, not on first use as in Forge.
	 */
	public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier.get()); }
	public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }
	public boolean isPresent() { return value != null; }
	public T orElse(T other) { return isPresent() ? value : other; }
	public void ifPresent(Consumer<? super T> consumer) { if (isPresent()) consumer.accept(value); }
	public T orElseThrow(Supplier<? extends RuntimeException> exception) { if (!isPresent()) throw exception.get(); return value; }
	public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
}
