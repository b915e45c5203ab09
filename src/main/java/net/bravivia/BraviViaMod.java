/*
 * Entry point for the private_dimension mod. Its constructor registers the common config, builds
 * the element collection, which fills the shared block and item supplier lists, and subscribes
 * this object to the mod event bus. When Forge posts each registry event, every stored supplier is
 * called once and all results are registered in one batch, so elements must have added their
 * suppliers before those events fire.
 */
package net.bravivia;

import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("private_dimension")
public class BraviViaMod {

   public static final Logger LOGGER = LogManager.getLogger(BraviViaMod.class);
   private static final String PROTOCOL_VERSION = "1";
   /**
    * Both accept checks compare against the same string, so a peer reporting any protocol other
    * than "1" is rejected, whether it is the client or the server.
    */
   public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("private_dimension", "private_dimension"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
   public BraviViaModElements elements;

   public BraviViaMod() {
      ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
      // Building the elements here runs the annotation scan and every initElements call, all
      // before any registry event reaches this object.
      this.elements = new BraviViaModElements();
      // Only the mod bus gets this object; Forge posts registry events on that bus.
      FMLJavaModLoadingContext.get().getModEventBus().register(this);
   }

   @SubscribeEvent
   public void registerBlocks(RegistryEvent.Register<Block> event) {
      event.getRegistry().registerAll(this.elements.blocks.stream().map(Supplier::get).toArray(Block[]::new));
   }

   @SubscribeEvent
   public void registerItems(RegistryEvent.Register<Item> event) {
      // Forge posts the block registry event before the item one, so @ObjectHolder fields such as
      // DimensionalCoreBlock.block are already filled when these suppliers run; the core's
      // BlockItem supplier depends on that.
      event.getRegistry().registerAll(this.elements.items.stream().map(Supplier::get).toArray(Item[]::new));
   }
}
