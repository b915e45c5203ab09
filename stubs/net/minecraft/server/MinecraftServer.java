// Minecraft stand-in.
package net.minecraft.server;

import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.command.*;
import net.minecraft.entity.player.*;
import net.minecraft.item.*;
import net.minecraft.util.*;
import net.minecraft.util.registry.*;
import net.minecraft.world.*;
import net.minecraft.world.server.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;

public class MinecraftServer {
	private final Map<RegistryKey<World>, ServerWorld> worlds = new HashMap<>();
	public final List<ServerPlayerEntity> players = new ArrayList<>();
	private final Commands commands;
	public MinecraftServer() throws Exception {
		worlds.put(World.field_234918_g_, new ServerWorld(this, World.field_234918_g_));
		for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
			Path root = Paths.get(url.toURI());
			try (Stream<Path> files = Files.walk(root)) {
				files.map(path -> root.relativize(path).toString().split("/")).filter(name -> name.length == 3 && name[1].equals("dimension") && name[2].endsWith(".json")).forEach(name -> {
					RegistryKey<World> key = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation(name[0], name[2].replace(".json", "")));
					worlds.put(key, new ServerWorld(this, key));
				});
			}
		}
		commands = new Commands();
	}
	public ServerWorld func_71218_a(RegistryKey<World> key) { return worlds.get(key); }
	public Commands func_195571_aL() { return commands; }
	public CommandSource func_195573_aM() { return new CommandSource(null, worlds.get(World.field_234918_g_)); }
	public ServerPlayerEntity login() {
		ServerPlayerEntity player = new ServerPlayerEntity(worlds.get(World.field_234918_g_));
		players.add(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}
	public ServerPlayerEntity respawn(ServerPlayerEntity old) {
		ServerPlayerEntity player = new ServerPlayerEntity(worlds.get(World.field_234918_g_));
		players.set(players.indexOf(old), player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
		return player;
	}
	/**
	 * Only posts the start and end events and runs the inventory tick for each player's non-empty
	 * stacks; no world or entity ticks run.
	 */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (ServerPlayerEntity player : new ArrayList<>(players)) {
			for (int slot = 0; slot < player.inventory.size(); slot++) {
				ItemStack stack = player.inventory.get(slot);
				if (!stack.func_190926_b())
					stack.func_77973_b().func_77663_a(stack, player.field_70170_p, player, slot, slot == player.selected);
			}
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
}
