// Minecraft stand-in.
package net.minecraft.network.play.server;

public class SPlaySoundEventPacket {
	public SPlaySoundEventPacket(Object... data) {}
}
