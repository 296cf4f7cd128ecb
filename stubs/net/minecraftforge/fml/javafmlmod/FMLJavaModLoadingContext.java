// Stand-in for Forge's FMLJavaModLoadingContext and mod loader.
package net.minecraftforge.fml.javafmlmod;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class FMLJavaModLoadingContext {
    private final EventBus modEventBus = new EventBus();
    private final ModLoadingContext context;

    private FMLJavaModLoadingContext(ModLoadingContext context) {
        this.context = context;
    }

    public static FMLJavaModLoadingContext construct(Class<?> modClass, Class<?>... subscribers) throws IOException, ReflectiveOperationException {
        String modId = modClass.getAnnotation(Mod.class).value();
        try (Reader reader = new InputStreamReader(modClass.getResourceAsStream("/META-INF/mods.toml"), StandardCharsets.UTF_8)) {
            List<Config> mods = new TomlParser().parse(reader).get("mods");
            if (mods.stream().noneMatch(mod -> modId.equals(mod.get("modId")))) {
                throw new IllegalStateException(modId + " is not in META-INF/mods.toml");
            }
        }
        FMLJavaModLoadingContext loading = new FMLJavaModLoadingContext(ModLoadingContext.begin(modId));
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(loading);
        for (Class<?> subscriber : subscribers) {
            Mod.EventBusSubscriber marked = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (marked != null && marked.bus() == Mod.EventBusSubscriber.Bus.MOD && marked.modid().equals(modId)) {
                loading.modEventBus.register(subscriber);
            }
        }
        return loading;
    }

    public EventBus getModEventBus() {
        return modEventBus;
    }

    /**
     * Posts a plain ModConfigEvent, while Forge fires its Loading or Reloading subclass.
     */
    public List<Path> loadConfigs(Path gameDir) throws IOException, ReflectiveOperationException {
        List<Path> files = new ArrayList<>();
        for (ModConfig config : context.configs) {
            files.add(config.load(gameDir));
            modEventBus.post(new ModConfigEvent());
        }
        return files;
    }
}
