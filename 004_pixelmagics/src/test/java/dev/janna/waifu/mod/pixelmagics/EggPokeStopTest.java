/*
 * Checks the incubator item and the eggs it brings from PokéStops. Each test posts Pixelmon's
 * PokeStopEvent.CooldownCheck.Post directly at a freshly built stop. The tests then read the
 * player's inventory slots, party and chat messages. Drop-chance config values are changed for one
 * test and set back to 50 and 20 at its end.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.PokeStopEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Element;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonBlocks;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.blocks.tileentity.PokeStopTileEntity;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** Incubators and PokéStop eggs (eggpokestop). */
class EggPokeStopTest {
    /**
     * The incubator is recognised by a level-1 mending enchantment tag. Both incubator tests
     * compare against this exact text.
     */
    static final String INCUBATOR = "[{lvl:1s,id:\"minecraft:mending\"}]";
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        // Deleting the mod's config file makes the server start from default values, including the
        // drop chances restored at the end of the last test.
        Files.deleteIfExists(Path.of("config/nova/PIXELMAGICS.waifu.toml"));
        server = StandInServer.start(ModFile.class);
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    /** The player's PokéStop cooldown check passes at a PokéStop of that block. */
    static void useStop(ServerPlayerEntity p, Block block, int x) {
        BlockPos pos = new BlockPos(x, 64, 0);
        server.func_241755_D_().func_175656_a(pos, block.func_176223_P());
        PokeStopTileEntity stop = new PokeStopTileEntity();
        server.func_241755_D_().func_175690_a(pos, stop);
        Pixelmon.EVENT_BUS.post(new PokeStopEvent.CooldownCheck.Post(p, stop));
    }

    @Test
    void anIncubatorHatchesALongEggAtALegendaryStop() {
        ServerPlayerEntity p = server.join("Hatcher");
        // After one tick the two berry pots in slot 3 carry the incubator tag, which the following
        // assertion checks.
        p.field_71071_by.func_70299_a(3, new ItemStack(PixelmonItems.berry_pot, 2));
        server.tick();
        assertEquals(INCUBATOR, p.field_71071_by.func_70301_a(3).func_77986_q().toString());
        assertEquals(2, p.field_71071_by.func_70301_a(3).func_190916_E());

        useStop(p, PixelmonBlocks.legendary_pokestop, 1);
        assertEquals(1, p.field_71071_by.func_70301_a(3).func_190916_E());
        List<Pokemon> team = StorageProxy.getParty(p).getTeam();
        assertEquals(1, team.size());
        Pokemon egg = team.get(0);
        assertTrue(egg.isEgg());
        // The egg is either 10km with 10 egg cycles or 7km with 7. Its IVs all start at 0.
        assertTrue(egg.hasFlag("10km") && egg.getEggCycles() == 10 || egg.hasFlag("7km") && egg.getEggCycles() == 7);
        assertEquals(0, Arrays.stream(egg.getIVs().getArray()).sum());
    }

    @Test
    void aMysteryEggWalkedUntilItHatchesBecomesASpeciesOfItsKind() {
        ServerPlayerEntity p = server.join("Walker2");
        p.field_71071_by.func_70299_a(0, new ItemStack(PixelmonItems.berry_pot));
        server.tick();
        useStop(p, PixelmonBlocks.legendary_pokestop, 4);
        Pokemon egg = StorageProxy.getParty(p).get(0);
        // The list of possible species is read while the Pokémon is still an egg. Hatching is then
        // checked against that list.
        List<Species> kind = eggpokestop.mysteryEggList(egg);
        // The player is moved 30 blocks and the server ticked 21 times per round. The loop stops
        // after 200 rounds, so the egg must hatch within about 6000 blocks.
        for (int i = 0; i < 200 && egg.isEgg(); i++) {
            p.func_70107_b(p.func_226277_ct_() + 30, 64, 0);
            server.tick(21);
        }
        assertFalse(egg.isEgg());
        assertTrue(kind.contains(egg.getSpecies()), egg.getSpecies().getName());
        // A type egg gives a Pokemon of that type.
        Arrays.stream(Element.values()).filter(type -> egg.hasFlag(type.getName().toUpperCase()))
                .forEach(type -> assertTrue(egg.getSpecies().getDefaultForm().getTypes().contains(type)));
        assertEquals(LangLoader.message_pokestop_egg_hatch.get().replace("", "Walker2").replaceAll("&", ""), p.messages.get(p.messages.size() - 1));
    }

    static Pokemon hatch(String... flags) {
        // The egg is built from MISSINGNO with a single egg cycle. The flags are added before the
        // steps, so the Pokémon the egg ends as depends on them.
        Pokemon egg = PokemonFactory.create(PixelmonSpecies.MISSINGNO.getValueUnsafe());
        egg.makeEgg();
        egg.setEggCycles(1);
        for (String flag : flags) {
            egg.addFlag(flag);
        }
        egg.addEggSteps(256, 1);
        return egg;
    }

    @Test
    void aKindFlagWinsOverTheDistanceAndARandom10kmEggIsStrong() {
        // Hatching is random, so each rule is checked 20 times. A CAT flag wins over 10km, a plain
        // 10km egg gives a species from StrongersALL, and SKIN gives a non-default palette without
        // shininess.
        for (int i = 0; i < 20; i++) {
            assertTrue(ModFile.Cat.contains(hatch("CAT", "10km").getSpecies()));
            assertTrue(ModFile.StrongersALL.contains(hatch("10km").getSpecies()));
            Pokemon rainbow = hatch("SKIN");
            assertTrue(!rainbow.isDefaultPalette() && !rainbow.isShiny());
        }
    }

    @Test
    void withoutAnEggAStopMayDropAnIncubator() {
        ServerPlayerEntity p = server.join("Walker");
        // With a 100 percent incubator chance, a player with no incubator gets no egg but finds an
        // incubator in slot 0.
        WaifuLoader.IncubatorDropChance.set(100D);
        useStop(p, PixelmonBlocks.legendary_pokestop, 2); // no incubator: no egg, even here
        assertEquals(INCUBATOR, p.field_71071_by.func_70301_a(0).func_77986_q().toString());

        // An egg chance of -1 makes the egg roll fail even though the player now holds an
        // incubator. A second incubator still drops, raising slot 0 to 2.
        WaifuLoader.EggDropChance.set(-1D);
        useStop(p, new Block("pixelmon:pokestop"), 3); // the egg roll fails
        assertEquals(2, p.field_71071_by.func_70301_a(0).func_190916_E());
        assertTrue(StorageProxy.getParty(p).getTeam().isEmpty());
        WaifuLoader.EggDropChance.set(50D);
        WaifuLoader.IncubatorDropChance.set(20D);
    }
}
