// Forge stand-in.
package net.minecraftforge.fml.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraftforge.fml.network.*;

public class SimpleChannel {
	private final Map<Class<?>, Object[]> codecs = new HashMap<>();
	public final List<Object[]> sent = new ArrayList<>();
	/**
	 * The index and handler are ignored; only the codec pair is kept.
	 */
	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		codecs.put(type, new Object[] {encoder, decoder});
	}
	public void send(PacketDistributor.PacketTarget target, Object message) {
		PacketBuffer buffer = new PacketBuffer();
		Object[] codec = codecs.get(message.getClass());
		((BiConsumer<Object, PacketBuffer>) codec[0]).accept(message, buffer);
		// Logs the player and the decoded copy instead of sending.
		sent.add(new Object[] {target.player(), ((Function<PacketBuffer, ?>) codec[1]).apply(buffer)});
	}
}
