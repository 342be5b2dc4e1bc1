/*
 * Drives the mass release tool of a PC. openTool posts a sneaking right-click on the PC block
 * placed in start, Dialogue.choose picks a filter entry and then its DELETE button, and box reads
 * box 0 as a comma list. The tool is busy for a while after each use, which release waits out with
 * server ticks before opening it again. Filters act only on the box the player looked at last.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.PCStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.blocks.machines.PCBlock;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** The mass release tool of a PC (MassRelease). */
class MassReleaseTest {
    static MinecraftServer server;
    static final BlockPos PC = new BlockPos(2, 64, 2);

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(Path.of("config/nova/PIXELMAGICS.waifu.toml"));
        server = StandInServer.start(ModFile.class);
        // A PC block must stand at PC for the right-click to reach the tool.
        server.func_241755_D_().func_175656_a(PC, new PCBlock("pixelmon:pc").func_176223_P());
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    /**
     * Sets all six IVs to the same value, so iv alone fixes the IV share: 31 gives the 100.0% seen
     * in release messages.
     */
    static Pokemon add(PCStorage pc, String species, int level, int iv) {
        Pokemon p = PokemonFactory.create(PixelmonSpecies.get(species).get());
        p.setLevel(level);
        p.getIVs().fillFromArray(new int[] {iv, iv, iv, iv, iv, iv});
        pc.add(p);
        return p;
    }

    /** Sneaking with an empty hand, the player right-clicks the PC. */
    static boolean openTool(ServerPlayerEntity p) {
        p.setSneaking(true);
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, Hand.MAIN_HAND, PC));
    }

    static String box(PCStorage pc) {
        return Arrays.stream(pc.getBox(0).getAll()).filter(Objects::nonNull)
                .map(p -> p.isEgg() ? "Egg" : p.getSpecies().getName()).collect(Collectors.joining(","));
    }

    @Test
    void eggsAndLevelOnesAreReleasedAfterConfirming() {
        ServerPlayerEntity p = server.join("Breeder");
        PCStorage pc = StorageProxy.getPCForPlayer(p);
        add(pc, "Eevee", 20, 31).makeEgg();
        add(pc, "Pikachu", 1, 31);
        add(pc, "Meowth", 10, 5);
        assertTrue(openTool(p));
        assertTrue(Dialogue.choose(p, 1));
        // The preview six messages back lists only the egg and the level-1 Pikachu; the level-10
        // Meowth is not a match.
        assertTrue(p.messages.get(p.messages.size() - 6).endsWith(": Egg, Pikachu, "));
        assertTrue(Dialogue.choose(p, 5));
        assertEquals("Meowth", box(pc));
        // Box order puts the egg first, so Pikachu's release message is the last one.
        assertEquals("§cPikachu Lv.1 (100.0%) has been released.", p.messages.get(p.messages.size() - 1));
        assertTrue(aGlobal.pokemonlogg.get(aGlobal.pokemonlogg.size() - 1).contains("§cBreeder §4\u2716 §ePikachu"));
    }

    /** Opens the tool, picks the menu entry, then the DELETE button of its confirmation. */
    static void release(ServerPlayerEntity p, int entry, int delete) {
        // Waiting 90 ticks first gets past the busy state that a previous use leaves.
        server.tick(90);
        assertTrue(openTool(p));
        assertTrue(Dialogue.choose(p, entry));
        assertTrue(Dialogue.choose(p, delete));
    }

    @Test
    void eachFilterReleasesItsOwnAndPartnersStay() {
        ServerPlayerEntity p = server.join("Sorter");
        PCStorage pc = StorageProxy.getPCForPlayer(p);
        add(pc, "Meowth", 10, 5);
        add(pc, "Pikachu", 10, 20);
        add(pc, "Eevee", 10, 5).getEVs().fillFromArray(new int[] {4, 0, 0, 0, 0, 0});
        add(pc, "Growlithe", 10, 31).setNickname(new StringTextComponent("Rex"));
        add(pc, "P-Bulbasaur", 10, 0);

        // Meowth, with IVs of 5 of 31 per stat (about 16%) and no EVs, goes; Pikachu at 20 of 31
        // (about 65%) passes 60% and stays, and Eevee has 4 EVs and stays.
        release(p, 2, 5); // no EVs and IVs below 60%
        assertEquals("Pikachu,Eevee,Growlithe,P-Bulbasaur", box(pc));
        // Right after a use the PC only says it is busy.
        assertTrue(openTool(p));
        assertEquals(null, Dialogue.getOpen(p));
        // Now Pikachu's 65% is below 90% and it goes, while Eevee stays for its EVs.
        release(p, 3, 5); // no EVs and IVs below 90%
        assertEquals("Eevee,Growlithe,P-Bulbasaur", box(pc));
        release(p, 4, 1); // no nickname
        assertEquals("Growlithe,P-Bulbasaur", box(pc));
        // P-Bulbasaur stays even under the filter that takes anything, as the test name says of
        // partners.
        release(p, 5, 1); // anything
        assertEquals("P-Bulbasaur", box(pc));
        // Only the box looked at last is touched.
        add(pc, "Meowth", 10, 5);
        // The new Meowth lands in box 0 while the last box seen is set to 1, so the next release
        // finds nothing there.
        pc.setLastBox(1);
        release(p, 5, 1);
        assertEquals("Meowth,P-Bulbasaur", box(pc));
        assertFalse(p.messages.get(p.messages.size() - 1).contains("released"));
    }
}
