// Minecraft stand-in.
package net.minecraft.network.play.server;

public class SPlayerAbilitiesPacket {
	public SPlayerAbilitiesPacket(Object... data) {}
}
