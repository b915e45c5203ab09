/*
 * Keeps per-player private-dimension state as a Forge capability and mirrors it to the owning
 * client. The constructor registers the sync message and subscribes to the mod bus, where common
 * setup registers the capability; attach, login and clone events arrive on the Forge bus, on which
 * BraviViaModElements registers the same object. Each real player gets a PlayerVariables instance
 * that is saved through PlayerVariablesStorage. On a player's first login an id is taken from a
 * world-wide counter in MapVariables. Each sync writes the whole instance to one NBT compound,
 * sends it, and copies it field by field into the client player's instance.
 */
package net.bravivia;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class BraviViaModVariables {

   @CapabilityInject(PlayerVariables.class)
   public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;

   public BraviViaModVariables(BraviViaModElements elements) {
      elements.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
      FMLJavaModLoadingContext.get().getModEventBus().register(this);
   }

   @SubscribeEvent
   public void init(FMLCommonSetupEvent event) {
      // The no-argument constructor is the default factory, so every provider's instance starts
      // with the configured base sizes and id 0.
      CapabilityManager.INSTANCE.register(PlayerVariables.class, new PlayerVariablesStorage(), PlayerVariables::new);
   }

   @SubscribeEvent
   public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
      // Fake players get no provider, so for them getCapability is empty and callers fall back to
      // a fresh PlayerVariables that is never stored.
      if(event.getObject() instanceof PlayerEntity && !(event.getObject() instanceof FakePlayer)) {
         event.addCapability(new ResourceLocation("private_dimension", "player_variables"), new PlayerVariablesProvider());
      }
   }

   @SubscribeEvent
   public void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
      Entity entity = event.getPlayer();
      // If the capability is absent, orElse returns a detached instance; changes made to it are
      // only sent to the client, not kept on the player.
      PlayerVariables variables = entity.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
      // A player's first login takes the next number of the world's counter, which places their cell.
      if(variables.playerid == 0.0D) {
         // MapVariables.get reads one fixed world's data store, not the world the player is in, so
         // all dimensions share one counter.
         MapVariables mapvars = MapVariables.get(entity.field_70170_p);
         mapvars.playercount = mapvars.playercount + 1.0D;
         // Marking the data dirty makes the raised count part of the next save; without it a
         // restart could reuse ids.
         mapvars.func_76185_a();
         // Example: with a saved count of 0 the first new player gets id 1.0 and the next one 2.0,
         // as the test expects.
         variables.playerid = mapvars.playercount;
      }
      variables.syncPlayerVariables(entity);
   }

   @SubscribeEvent
   public void clonePlayer(PlayerEvent.Clone event) {
      PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
      // The copy round-trips the original through NBT into the clone's own instance, so every
      // stored field, including the id and the return point, carries over to the new player
      // entity.
      PlayerVariables clone = event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
      (new PlayerVariablesStorage()).readNBT(null, clone, null, (new PlayerVariablesStorage()).writeNBT(null, original, null));
   }

   public static class MapVariables extends WorldSavedData {

      /**
       * Key of the saved data file; a new name would start the count from zero again.
       */
      public static final String DATA_NAME = "private_dimension_mapvars";
      public double playercount = 0.0D;

      public MapVariables() {
         super(DATA_NAME);
      }

      @Override
      public void func_76184_a(CompoundNBT nbt) {
         // A missing key reads as 0.0, so a world without saved data begins counting at zero.
         this.playercount = nbt.func_74769_h("playercount");
      }

      @Override
      public CompoundNBT func_189551_b(CompoundNBT nbt) {
         nbt.func_74780_a("playercount", this.playercount);
         return nbt;
      }

      public static MapVariables get(IWorld world) {
         // Anything other than a ServerWorld gets a new unsaved instance with count 0, so
         // increments made on it are lost.
         return world instanceof ServerWorld ? ((ServerWorld)world).func_73046_m().func_71218_a(World.field_234918_g_).func_217481_x().func_215752_a(MapVariables::new, DATA_NAME) : new MapVariables();
      }
   }

   private static class PlayerVariablesProvider implements ICapabilitySerializable<INBT> {

      /**
       * The method reference is bound when the provider is built, so building one while the
       * capability field is still null throws; the instance itself is only created on first
       * access.
       */
      private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PLAYER_VARIABLES_CAPABILITY::getDefaultInstance);

      @Override
      public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
         // Any other capability gets an empty optional; the side argument is ignored.
         return cap == PLAYER_VARIABLES_CAPABILITY ? this.instance.cast() : LazyOptional.empty();
      }

      @Override
      public INBT serializeNBT() {
         // Saving and loading go through the storage registered in init, which is
         // PlayerVariablesStorage.
         return PLAYER_VARIABLES_CAPABILITY.getStorage().writeNBT(PLAYER_VARIABLES_CAPABILITY, this.instance.orElseThrow(RuntimeException::new), null);
      }

      @Override
      public void deserializeNBT(INBT nbt) {
         PLAYER_VARIABLES_CAPABILITY.getStorage().readNBT(PLAYER_VARIABLES_CAPABILITY, this.instance.orElseThrow(RuntimeException::new), null, nbt);
      }
   }

   private static class PlayerVariablesStorage implements Capability.IStorage<PlayerVariables> {

      @Override
      public INBT writeNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side) {
         // Numbers are written as doubles and dimid as a string. readNBT must use the same nine
         // keys, because a key it does not find reads back as zero or empty instead of failing.
         CompoundNBT nbt = new CompoundNBT();
         nbt.func_74780_a("playerwidth", instance.playerwidth);
         nbt.func_74780_a("playerheight", instance.playerheight);
         nbt.func_74780_a("genericwidth", instance.genericwidth);
         nbt.func_74780_a("genericheight", instance.genericheight);
         nbt.func_74780_a("playerid", instance.playerid);
         nbt.func_74780_a("currentx", instance.currentx);
         nbt.func_74780_a("currenty", instance.currenty);
         nbt.func_74780_a("currentz", instance.currentz);
         nbt.func_74778_a("dimid", instance.dimid);
         return nbt;
      }

      @Override
      public void readNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side, INBT inbt) {
         // Every caller here passes a tag made by writeNBT, so the cast holds on those paths.
         CompoundNBT nbt = (CompoundNBT)inbt;
         instance.playerwidth = nbt.func_74769_h("playerwidth");
         instance.playerheight = nbt.func_74769_h("playerheight");
         instance.genericwidth = nbt.func_74769_h("genericwidth");
         instance.genericheight = nbt.func_74769_h("genericheight");
         instance.playerid = nbt.func_74769_h("playerid");
         instance.currentx = nbt.func_74769_h("currentx");
         instance.currenty = nbt.func_74769_h("currenty");
         instance.currentz = nbt.func_74769_h("currentz");
         instance.dimid = nbt.func_74779_i("dimid");
      }
   }

   public static class PlayerVariables {

      // A new room starts at the configured base size.
      public double playerwidth = Config.base_width.get();
      public double playerheight = Config.base_height.get();
      public double genericwidth = Config.base_width.get();
      public double genericheight = Config.base_height.get();
      /**
       * An id of 0.0 means "no id yet"; the login handler uses it to decide whether to take a
       * number.
       */
      public double playerid = 0.0D;
      public double currentx = 0.0D;
      public double currenty = 0.0D;
      public double currentz = 0.0D;
      public String dimid = "";

      public void syncPlayerVariables(Entity entity) {
         // Only server players are sent a packet; for any other entity, including the client-side
         // player, this does nothing.
         if(entity instanceof ServerPlayerEntity) {
            BraviViaMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> {
               return (ServerPlayerEntity)entity;
            }), new PlayerVariablesSyncMessage(this));
         }
      }
   }

   public static class PlayerVariablesSyncMessage {

      public PlayerVariables data;

      public PlayerVariablesSyncMessage(PacketBuffer buffer) {
         // Decoder: builds a fresh instance and fills it from the compound tag that buffer wrote.
         this.data = new PlayerVariables();
         (new PlayerVariablesStorage()).readNBT(null, this.data, null, buffer.func_150793_b());
      }

      public PlayerVariablesSyncMessage(PlayerVariables data) {
         this.data = data;
      }

      public static void buffer(PlayerVariablesSyncMessage message, PacketBuffer buffer) {
         // Encoder: the whole instance travels as one compound tag, so a field added to the
         // storage is also added to the packet.
         buffer.func_150786_a((CompoundNBT)(new PlayerVariablesStorage()).writeNBT(null, message.data, null));
      }

      public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
         NetworkEvent.Context context = contextSupplier.get();
         context.enqueueWork(() -> {
            // Runs later on the client's main thread and reads the client's own player, so this
            // handler applies to packets sent from the server to the client.
            PlayerVariables variables = Minecraft.func_71410_x().field_71439_g.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
            (new PlayerVariablesStorage()).readNBT(null, variables, null, (new PlayerVariablesStorage()).writeNBT(null, message.data, null));
         });
         // Marked handled at once; the copy itself happens when the queued work runs.
         context.setPacketHandled(true);
      }
   }
}
