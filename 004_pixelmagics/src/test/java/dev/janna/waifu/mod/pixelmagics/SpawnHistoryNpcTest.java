/*
 * Tests the Historian NPC by posting chat events on Pixelmon's bus. Holding six plain water gems
 * in slot 0 gets the event cancelled; dialogue choice 2 then takes the gems and sends a line whose
 * hover lists recent legendary and shiny spawns. Both config files are deleted before the server
 * starts, so the mod runs on its defaults. Entities are put into the world directly to act as
 * spawns, while a Pokemon in a player's party must be left out of the list.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** The Historian tells the last legendary and shiny spawns for six gems. */
class SpawnHistoryNpcTest {
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        // A PIXELMAGICS file left by an earlier test class, such as the one ShowoffTest writes,
        // would otherwise change the settings here.
        Files.deleteIfExists(Path.of("config/nova/PIXELMAGICS.waifu.toml"));
        Files.deleteIfExists(Path.of("config/mira/lang.waifu.toml"));
        server = StandInServer.start(ModFile.class);
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    static Pokemon spawn(RegistryValue<Species> species, boolean shiny, int x) {
        Pokemon mon = PokemonFactory.create(species);
        mon.setShiny(shiny);
        server.func_241755_D_().func_217376_c(mon.getOrCreatePixelmon(server.func_241755_D_(), x, 64, 0));
        return mon;
    }

    static boolean talk(ServerPlayerEntity p, ItemStack held) {
        // The stack replaces whatever is in slot 0, and a fresh NPC is made on every call with
        // only its name set.
        p.field_71071_by.func_70299_a(0, held);
        NPCChatting npc = new NPCChatting(server.func_241755_D_());
        npc.setName("Historian");
        // Returns whether a handler cancelled the chat event; false means the Historian would not
        // deal.
        return Pixelmon.EVENT_BUS.post(new NPCChatEvent(npc, p));
    }

    static String history(ServerPlayerEntity p) {
        // Reads the hover of the last received component's own style, not a sibling's as
        // ShowoffTest.hover does.
        ITextComponent last = p.received.get(p.received.size() - 1);
        return ((StringTextComponent) last).func_150256_b().func_150210_i().getText().getString();
    }

    @Test
    void sixGemsBuyTheLastLegendaryAndShinySpawns() {
        RegistryValue<Species> mewtwo = PixelmonSpecies.get("Mewtwo").get();
        // Four Mewtwo are spawned at x = 1 to 4. The history must keep the newest, @4,0, and drop
        // the oldest, @1,0, alongside the shiny Eevee spawned afterwards.
        for (int x = 1; x <= 4; x++) {
            spawn(mewtwo, false, x);
        }
        spawn(PixelmonSpecies.EEVEE, true, 7);
        ServerPlayerEntity p = server.join("Curious");
        assertTrue(talk(p, new ItemStack(PixelmonItems.water_gem, 10)));
        assertTrue(Dialogue.choose(p, 2));
        String history = history(p);
        assertFalse(history.contains("@1,0"));
        assertTrue(history.contains("Mewtwo") && history.contains("@4,0") && history.contains("Eevee"));
        // Ten gems minus the six taken leaves 4.
        assertEquals(4, p.func_184614_ca().func_190916_E());
        assertEquals(9f, p.func_110143_aJ());
    }

    @Test
    void theHistorianWantsSixPlainGemsAndOwnedPokemonAreNoSpawns() {
        ServerPlayerEntity p = server.join("Thrifty");
        // Five gems, six of Items.field_151034_e, and six enchanted gems are each refused.
        assertFalse(talk(p, new ItemStack(PixelmonItems.water_gem, 5)));
        assertFalse(talk(p, new ItemStack(Items.field_151034_e, 6)));
        ItemStack shinyGems = new ItemStack(PixelmonItems.water_gem, 6);
        shinyGems.func_77966_a(Enchantments.field_190941_k, 1);
        assertFalse(talk(p, shinyGems));

        // This shiny Pikachu joins the world like the spawns above, but because it sits in a party
        // it must not show up in the history.
        Pokemon mine = PokemonFactory.create(PixelmonSpecies.PIKACHU);
        mine.setShiny(true);
        StorageProxy.getParty(p).add(mine);
        server.func_241755_D_().func_217376_c(mine.getOrCreatePixelmon(server.func_241755_D_(), 9, 64, 9));
        assertTrue(talk(p, new ItemStack(PixelmonItems.water_gem, 6)));
        assertTrue(Dialogue.choose(p, 2));
        assertFalse(history(p).contains("Pikachu"));
        // Exactly six gems were held, so the slot is empty afterwards.
        assertTrue(p.func_184614_ca().func_190926_b());
    }
}
