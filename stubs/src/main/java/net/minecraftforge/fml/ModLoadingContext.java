// Stand-in for the host's Forge loading context, not the host itself.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /**
     * The file lives at config/fileName under the working directory. A missing file is written with
     * the defaults and their comments; keys missing from an existing file are added with their
     * defaults; the values are then read from the file.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        // type is ignored: every file is loaded now from config/, unlike Forge, which loads SERVER
        // files per world later.
        Path file = Paths.get("config").resolve(fileName);
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build();
        config.load();
        boolean changed = false;
        for (ForgeConfigSpec.Entry section : spec.getSections()) {
            if (!config.contains(section.path())) {
                config.set(section.path(), config.createSubConfig());
                changed = true;
            }
            if (section.comment() != null && config.getComment(section.path()) == null) {
                config.setComment(section.path(), section.comment());
                changed = true;
            }
        }
        for (ForgeConfigSpec.Entry entry : spec.getEntries()) {
            if (!config.contains(entry.path())) {
                config.set(entry.path(), entry.defaultValue());
                if (entry.comment() != null) {
                    config.setComment(entry.path(), entry.comment());
                }
                changed = true;
            }
        }
        if (changed) {
            config.save();
        }
        spec.setConfig(config);
    }

    private ModContainer activeContainer = new ModContainer("minecraft");

    /** The mod being loaded, or the last one loaded. */
    public ModContainer getActiveContainer() {
        return activeContainer;
    }

    public void setActiveContainer(ModContainer container) {
        activeContainer = container;
    }
}
