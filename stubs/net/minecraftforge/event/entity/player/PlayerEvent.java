// Forge stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraftforge.eventbus.api.*;

public class PlayerEvent extends Event {
	private final PlayerEntity player;
	public PlayerEvent(PlayerEntity player) { this.player = player; }
	public PlayerEntity getPlayer() { return player; }
	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(PlayerEntity player) { super(player); }
	}
	public static class Clone extends PlayerEvent {
		private final PlayerEntity original;
		public Clone(PlayerEntity player, PlayerEntity original) {
			super(player);
			this.original = original;
		}
		public PlayerEntity getOriginal() { return original; }
	}
	/**
	 * Only the target dimension is kept; Forge's event also gives the source dimension.
	 */
	public static class PlayerChangedDimensionEvent extends PlayerEvent {
		private final RegistryKey<World> to;
		public PlayerChangedDimensionEvent(PlayerEntity player, RegistryKey<World> to) {
			super(player);
			this.to = to;
		}
		public RegistryKey<World> getTo() { return to; }
	}
}
