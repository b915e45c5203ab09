/*
 * Gathers the mod's content elements when it is constructed. It reads Forge's annotation scan data
 * for classes marked with ModElement.Tag and creates each one that directly extends ModElement
 * through a constructor taking this object. It then sorts them by sortid and calls initElements on
 * each; that is where they add block and item suppliers to the public lists. It also hands out
 * sequential message ids on the mod's channel and, last of all, registers BraviViaModVariables on
 * the Forge bus.
 */
package net.bravivia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class BraviViaModElements {

   public final List<ModElement> elements = new ArrayList<>();
   public final List<Supplier<Block>> blocks = new ArrayList<>();
   public final List<Supplier<Item>> items = new ArrayList<>();
   /**
    * Discriminator for the next network message. It starts at 0 and rises by one per registration,
    * so ids depend on the order in which messages are added.
    */
   private int messageID = 0;

   public BraviViaModElements() {
      try {
         for(ModFileScanData modFileInfo : ModList.get().getAllScanData()) {
            for(ModFileScanData.AnnotationData annotationData : modFileInfo.getAnnotations()) {
               if(annotationData.getAnnotationType().getName().equals(ModElement.Tag.class.getName())) {
                  Class<?> clazz = Class.forName(annotationData.getClassType().getName());
                  // Only direct subclasses qualify; a tagged class that extends a subclass of
                  // ModElement is skipped without notice.
                  if(clazz.getSuperclass() == BraviViaModElements.ModElement.class) {
                     this.elements.add((BraviViaModElements.ModElement)clazz.getConstructor(this.getClass()).newInstance(this));
                  }
               }
            }
         }
      } catch (Exception e) {
         // The first failure (class not loadable, no matching constructor) ends the whole scan, so
         // later tagged classes are not created, but the constructor still goes on to sort and
         // initialise what was found.
         e.printStackTrace();
      }

      // Sorting sets the order of the initElements calls, lowest sortid first. For example
      // DimensionalKeyItem (2) runs before MyDimensionDimension (5), which runs before
      // DimensionalCoreBlock (7).
      Collections.sort(this.elements);
      this.elements.forEach(BraviViaModElements.ModElement::initElements);
      MinecraftForge.EVENT_BUS.register(new BraviViaModVariables(this));
   }

   public <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
      BraviViaMod.PACKET_HANDLER.registerMessage(this.messageID, messageType, encoder, decoder, messageConsumer);
      ++this.messageID;
   }

   public static class ModElement implements Comparable<ModElement> {

      protected final BraviViaModElements elements;
      protected final int sortid;

      public ModElement(BraviViaModElements elements, int sortid) {
         this.elements = elements;
         this.sortid = sortid;
      }

      public void initElements() {
      }

      @Override
      public int compareTo(ModElement other) {
         // Ascending order by sortid. Equal ids compare as 0 and, because Collections.sort is
         // stable, keep their scan order.
         return this.sortid - other.sortid;
      }

      /**
       * Marker the constructor matches by class name in the scan data.
       */
      @Retention(RetentionPolicy.RUNTIME)
      public @interface Tag {
      }
   }
}
