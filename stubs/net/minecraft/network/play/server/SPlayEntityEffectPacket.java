// Minecraft stand-in.
package net.minecraft.network.play.server;

public class SPlayEntityEffectPacket {
	public SPlayEntityEffectPacket(Object... data) {}
}
