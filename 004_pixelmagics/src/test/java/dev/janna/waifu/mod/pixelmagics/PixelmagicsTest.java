/*
 * Starts ModFile with freshly deleted config files and checks what start does with them: every
 * listed file is written, missing keys get defaults, and feature flags decide which item handlers
 * act on the next tick.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneId;
import java.util.List;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** 004's ModFile started in the stand-in server. */
class PixelmagicsTest {
    static final List<String> CONFIGS = List.of("nova/PIXELMAGICS.waifu.toml", "rowan/gyms.waifu.toml",
            "janna/questions.waifu.toml", "mira/lang.waifu.toml", "bstatsForge-config.toml");
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        // Deleting every config first means the sizes checked later come from this start and not
        // from an earlier run.
        for (String f : CONFIGS) {
            Files.deleteIfExists(Path.of("config", f));
        }
        // An admin turns the bike locks off and mistypes the time zone before the start; the rest
        // keeps its defaults.
        Files.createDirectories(Path.of("config/nova"));
        // Only two keys are given; the later check for Holo-Cast shows that start writes the
        // remaining keys back with their defaults.
        Files.writeString(Path.of("config", CONFIGS.get(0)), "[Other-Stuff]\nBike-Locking = false\n"
                + "[Prime-Time-System]\nZoneID_TimeZone = \"Europe/ Berlin\"\n");
        server = StandInServer.start(ModFile.class);
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    @Test
    void startWritesConfigsAndRegistersFeaturesByFlag() throws Exception {
        for (String f : CONFIGS) {
            // The file name is the failure message, so a failure names the config that stayed
            // empty.
            assertTrue(Files.size(Path.of("config", f)) > 0, f);
        }
        assertTrue(Files.readString(Path.of("config", CONFIGS.get(0))).contains("Holo-Cast"));
        ServerPlayerEntity p = server.join("Steve");
        p.field_71071_by.func_70299_a(0, new ItemStack(PixelmonItems.holo_caster));
        p.field_71071_by.func_70299_a(1, new ItemStack(PixelmonItems.basement_key_silver));
        // One tick is enough for both inventory checks to have run.
        server.tick();
        // Holo-Cast (on) swaps the plain Holo Caster for its own; Bike-Locking (off) leaves the key.
        assertTrue(p.field_71071_by.func_70301_a(0).func_77948_v());
        assertFalse(p.field_71071_by.func_70301_a(1).func_77948_v());
        // The zone with a stray space is not taken, and ZoneID falls back to the system default.
        assertEquals(ZoneId.systemDefault(), ModFile.ZoneID);
    }
}
