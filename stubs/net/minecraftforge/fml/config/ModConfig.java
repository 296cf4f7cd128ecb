// Stand-in for Forge's ModConfig: <game dir>/config/<modid>-<type>.toml, kept with night-config.
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    private final ForgeConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.spec = spec;
        this.fileName = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    public Path load(Path gameDir) throws IOException {
        Path path = Files.createDirectories(gameDir.resolve("config")).resolve(fileName);
        // Loads once. Forge also watches the file and reloads it when it changes on disk.
        CommentedFileConfig file = CommentedFileConfig.builder(path).sync().preserveInsertionOrder().build();
        file.load();
        spec.correct(file);
        file.save();
        return path;
    }

    public enum Type { COMMON }
}
