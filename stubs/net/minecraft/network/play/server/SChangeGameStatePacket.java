// Minecraft stand-in.
package net.minecraft.network.play.server;

public class SChangeGameStatePacket {
	public static final State field_241768_e_ = new State();
	public SChangeGameStatePacket(State state, float value) {}
	public static class State {}
}
