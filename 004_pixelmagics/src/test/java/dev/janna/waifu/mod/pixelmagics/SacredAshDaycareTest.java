/*
 * Checks the day care collect event when a parent holds Sacred Ash. The holding mother, or Ditto,
 * uses up the ash, and the egg gets 0 egg cycles and may take her palette or shininess. collect
 * builds a Pikachu egg, posts PreCollect with the two parents and returns that egg as the
 * listeners left it. Random outcomes are counted over many eggs and checked against wide bounds.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.daycare.event.DayCareEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** Sacred Ash held by a mother or a Ditto at the day care. */
class SacredAshDaycareTest {
    static MinecraftServer server;
    /**
     * A single player joined at start collects every egg.
     */
    static ServerPlayerEntity player;

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(Path.of("config/nova/PIXELMAGICS.waifu.toml"));
        Files.deleteIfExists(Path.of("config/mira/lang.waifu.toml"));
        server = StandInServer.start(ModFile.class);
        player = server.join("Breeder");
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    static Pokemon parent(Gender gender, String palette, boolean ash) {
        Pokemon p = PokemonFactory.create(PixelmonSpecies.PIKACHU);
        p.setGender(gender);
        p.setPalette(palette);
        // Without ash the held item is the empty stack, so the checks on emptiness cannot tell "no
        // ash" from "ash used up".
        p.setHeldItem(ash ? new ItemStack(PixelmonItems.sacredash) : ItemStack.field_190927_a);
        return p;
    }

    /** The player collects the egg the two parents made; returns the egg. */
    static Pokemon collect(Pokemon one, Pokemon two) {
        Pokemon egg = PokemonFactory.create(PixelmonSpecies.PIKACHU);
        egg.makeEgg();
        // The listeners change the egg and the parents in place. Nothing comes back from the post,
        // so the egg object itself is the result.
        Pixelmon.EVENT_BUS.post(new DayCareEvent.PreCollect(player, one, two, egg));
        return egg;
    }

    @Test
    void aMotherHoldingSacredAshHatchesAtOnceAndOftenPassesHerSkin() {
        int skins = 0;
        for (int i = 0; i < 300; i++) {
            Pokemon mother = parent(Gender.FEMALE, "valentine", true);
            Pokemon egg = collect(parent(Gender.MALE, "none", false), mother);
            // Each of the 300 eggs must hatch at once, with 0 cycles, and the mother's ash must be
            // used up every time.
            assertEquals(0, egg.getEggCycles());
            assertTrue(mother.getHeldItem().func_190926_b());
            skins += egg.isPalette("valentine") ? 1 : 0;
        }
        // 406 in 1000
        assertTrue(skins > 80 && skins < 170, "skins " + skins);
    }

    @Test
    void onlyAFemaleOrDittoCountsAndParentOneComesFirst() {
        Pokemon father = parent(Gender.MALE, "shiny", true);
        Pokemon egg = collect(father, parent(Gender.MALE, "none", false));
        // A male holding ash with a male partner changes nothing: the egg keeps 20 cycles and the
        // ash stays.
        assertEquals(20, egg.getEggCycles());
        assertFalse(father.getHeldItem().func_190926_b());

        Pokemon one = parent(Gender.FEMALE, "none", true);
        Pokemon two = parent(Gender.FEMALE, "none", true);
        // When both parents are female and hold ash, only parent one uses hers.
        collect(one, two);
        assertTrue(one.getHeldItem().func_190926_b());
        assertFalse(two.getHeldItem().func_190926_b());

        Pokemon ditto = PokemonFactory.create(PixelmonSpecies.DITTO);
        ditto.setHeldItem(new ItemStack(PixelmonItems.sacredash));
        // With a Ditto holding the ash, the egg turns into a Ditto and hatches at once.
        egg = collect(father, ditto);
        assertEquals("Ditto", egg.getSpecies().getName());
        assertEquals(0, egg.getEggCycles());

        // A plain mother gives a shiny egg about 31 times in 1000, a shiny one about 406.
        int plainShiny = 0;
        int shinyShiny = 0;
        for (int i = 0; i < 1000; i++) {
            // Every loop makes new parents holding ash, so each of the 1000 eggs sees a full ash.
            plainShiny += collect(parent(Gender.FEMALE, "none", true), father).isShiny() ? 1 : 0;
            shinyShiny += collect(parent(Gender.FEMALE, "shiny", true), father).isShiny() ? 1 : 0;
        }
        // The expected counts are about 31 and about 406 in 1000, checked against bounds of 5 to
        // 80 and 300 to 520.
        assertTrue(plainShiny > 5 && plainShiny < 80, "plain " + plainShiny);
        assertTrue(shinyShiny > 300 && shinyShiny < 520, "shiny " + shinyShiny);
    }
}
