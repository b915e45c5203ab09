// Forge stand-in.
package net.minecraftforge.fml;

import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;
import net.minecraft.block.*;
import net.minecraft.item.*;
import net.minecraft.util.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.event.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.forgespi.language.*;
import net.minecraftforge.registries.*;
import sun.misc.*;

public class ModLoader {
	private static boolean loaded;
	public static void load() throws Exception {
		if (loaded)
			return;
		loaded = true;
		ClassLoader loader = ModLoader.class.getClassLoader();
		URL toml = loader.getResource("META-INF/mods.toml");
		// Only the first mods entry is loaded; FML loads every one.
		String modId = new TomlParser().parse(toml).<List<Config>>get("mods").get(0).get("modId");
		Path root = Paths.get(toml.toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator)
				classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, loader));
		}
		ModList.get().getAllScanData().add(new ModFileScanData(classes));
		ModLoadingContext.get().namespace = modId;
		for (Class<?> type : classes) {
			// Each subscriber class goes on the Forge bus, whatever bus its annotation names.
			if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
				MinecraftForge.EVENT_BUS.register(type);
			if (type.isAnnotationPresent(Mod.class))
				type.getConstructor().newInstance();
		}
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		bus.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
		fill(classes);
		bus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
		fill(classes);
		bus.post(new FMLCommonSetupEvent());
		fill(classes);
		// A missing file leaves the defaults in place and nothing is written, while FML creates
		// the file with default values.
		Path config = Paths.get("config", modId + "-common.toml");
		ForgeConfigSpec spec = ModLoadingContext.get().configs.get(ModConfig.Type.COMMON);
		if (spec != null && Files.exists(config))
			spec.setConfig(new TomlParser().parse(config, FileNotFoundAction.THROW_ERROR));
	}
	private static void fill(List<Class<?>> classes) throws ReflectiveOperationException {
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Unsafe unsafe = (Unsafe) theUnsafe.get(null);
		for (Class<?> type : classes) {
			for (Field field : type.getDeclaredFields()) {
				ObjectHolder holder = field.getAnnotation(ObjectHolder.class);
				CapabilityInject inject = field.getAnnotation(CapabilityInject.class);
				// Any field whose type is not Block is looked up among items, while Forge picks
				// the registry by the field's type.
				Object value = inject != null ? CapabilityManager.INSTANCE.capabilities.get(inject.value()) : holder == null ? null
						: field.getType() == Block.class ? ForgeRegistries.BLOCKS.getValue(new ResourceLocation(holder.value())) : ForgeRegistries.ITEMS.getValue(new ResourceLocation(holder.value()));
				if (value != null)
					unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
			}
		}
	}
}
