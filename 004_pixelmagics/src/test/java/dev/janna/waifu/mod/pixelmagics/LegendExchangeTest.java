/*
 * Exercises the legendexchange NPCs on a live server: trainer builds a player with a level-50
 * party, talk posts an NPCChatEvent for a new NPC with a given name, and party reads back the
 * filled slots. An exchange is a talk that the mod cancels, followed by Dialogue.choose(p, 1) to
 * confirm. After that the tests check the party, the held tickets, the chat messages and
 * aGlobal.pokemonlogg. The config written in start holds for the whole class, so every legend
 * exchange needs a ticket.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.StringTextComponent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** The legend / ultra / paradox exchange NPCs (legendexchange). */
class LegendExchangeTest {
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        // Files.writeString does not create parent directories, so the folder must exist first;
        // writing before the server starts puts the ticket rule in force for every test.
        Files.createDirectories(Path.of("config/nova"));
        // The admin wants a ticket for the legend exchange (ultra and paradox stay free).
        Files.writeString(Path.of("config/nova/PIXELMAGICS.waifu.toml"),
                "[Legend-Exchange]\n\"LegendExchange-Require-Item\" = true\n");
        server = StandInServer.start(ModFile.class);
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    static ServerPlayerEntity trainer(String name, String... party) {
        ServerPlayerEntity p = server.join(name);
        for (String species : party) {
            Pokemon pokemon = PokemonFactory.create(PixelmonSpecies.get(species).get());
            pokemon.setLevel(50);
            StorageProxy.getParty(p).add(pokemon);
        }
        return p;
    }

    /**
     * The post returns true when a listener cancelled the event, which here means the exchange
     * took over the chat; false means the NPC talks as usual.
     */
    static boolean talk(ServerPlayerEntity p, String npcName) {
        NPCChatting npc = new NPCChatting(server.func_241755_D_());
        npc.func_200203_b(new StringTextComponent(npcName));
        return Pixelmon.EVENT_BUS.post(new NPCChatEvent(npc, p));
    }

    static List<Pokemon> party(ServerPlayerEntity p) {
        // Empty slots come back as null and are dropped, so sizes count Pokémon only.
        return Arrays.stream(StorageProxy.getParty(p).getAll()).filter(Objects::nonNull).collect(Collectors.toList());
    }

    @Test
    void threeLegendsBecomeOneLegendEgg() {
        ServerPlayerEntity p = trainer("Collector", "Pikachu", "Mewtwo", "Xerneas", "Enamorus");
        server.runCommand("pixelmagics Collector exticket:legend");
        assertTrue(talk(p, "§6L-Maniac Leo"));
        // The third-last message is the preview: the first match, Mewtwo, is reborn and the other
        // two matches are released.
        assertEquals("§7" + "0₽: §aReborn your §2Mewtwo§7, §cRelease: §4Xerneas§7, §cRelease: §4Enamorus§7, ",
                p.messages.get(p.messages.size() - 3));
        assertTrue(Dialogue.choose(p, 1));
        assertTrue(p.func_184614_ca().func_190926_b());
        List<Pokemon> left = party(p);
        assertEquals(2, left.size());
        // Pikachu keeps slot 0 and the egg takes Mewtwo's slot 1; Xerneas and Enamorus are gone,
        // which leaves two.
        Pokemon egg = left.get(1);
        assertTrue(egg.isEgg());
        assertTrue(egg.isLegendary(), egg.getSpecies().getName());
        assertEquals(50, egg.getPokemonLevel());
        // Three perfect IVs; the other three are rolled 0-31, so one of them may be 31 as well.
        assertTrue(Arrays.stream(egg.getIVs().getArray()).filter(iv -> iv == 31).count() >= 3);
        assertEquals(0, egg.getEVs().getTotal());
        // Releases follow party order, so Enamorus, the last match, sends the final message, at
        // the level 50 that trainer gave it.
        assertTrue(p.messages.get(p.messages.size() - 1).matches("§cEnamorus Lv\\.50 \\(.*%\\) has been released\\."));
        assertTrue(aGlobal.pokemonlogg.get(aGlobal.pokemonlogg.size() - 1).contains("[Mewtwo\u23e9§7]"));
    }

    @Test
    void ultraBeastsAndParadoxesAreRebornWithinTheirGroup() {
        ServerPlayerEntity ultra = trainer("Ultra", "Pikachu", "Nihilego", "Nihilego", "Nihilego");
        assertTrue(talk(ultra, "U-Maniac"));
        Dialogue.choose(ultra, 1);
        assertEquals(2, party(ultra).size());
        assertTrue(party(ultra).get(1).isUltraBeast());

        ServerPlayerEntity para = trainer("Para", "Great Tusk", "Pikachu", "Flutter Mane", "Iron Treads");
        assertTrue(talk(para, "P-Maniac"));
        Dialogue.choose(para, 1);
        assertEquals(2, party(para).size());
        // Great Tusk was the first match at slot 0, so the egg takes that slot and Pikachu stays
        // second.
        assertTrue(party(para).get(0).isEgg());
        assertTrue(legendexchange.paradox.contains(party(para).get(0).getSpecies().getDex()));
    }

    @Test
    void theNpcTalksAsUsualUnlessThreeMatchInAPartyOfFour() {
        ServerPlayerEntity few = trainer("Few", "Mewtwo", "Xerneas", "Enamorus");
        // Three matches but no fourth Pokémon, so the NPC is not intercepted.
        assertFalse(talk(few, "L-Maniac"));
        ServerPlayerEntity two = trainer("Two", "Mewtwo", "Xerneas", "Pikachu", "Eevee");
        // Two matches among four are not enough for either the legend or the ultra NPC.
        assertFalse(talk(two, "L-Maniac"));
        assertFalse(talk(two, "U-Maniac"));
        assertEquals(null, Dialogue.getOpen(two));
    }

    @Test
    void withoutATicketNothingIsExchangedAndAFourthLegendStays() {
        ServerPlayerEntity p = trainer("Ticketless", "Pikachu", "Mewtwo", "Xerneas", "Enamorus", "Mewtwo");
        assertTrue(talk(p, "L-Maniac"));
        Dialogue.choose(p, 1);
        // Without a ticket, confirming only sends this refusal and all five Pokémon stay.
        assertEquals("§cYou need a Ticket to use this NPC", p.messages.get(p.messages.size() - 1));
        assertEquals(5, party(p).size());

        server.runCommand("pixelmagics Ticketless exticket:legend 2");
        assertEquals(2, p.func_184614_ca().func_190916_E());
        talk(p, "L-Maniac");
        Dialogue.choose(p, 1);
        // Only the first three matches count: Mewtwo at slot 1 becomes the egg, Xerneas and
        // Enamorus go, and the second Mewtwo stays.
        assertEquals("Pikachu,Egg,Mewtwo", party(p).stream().map(x -> x.isEgg() ? "Egg" : x.getSpecies().getName()).collect(Collectors.joining(",")));
        // Of the two tickets, exactly one was used.
        assertEquals(1, p.func_184614_ca().func_190916_E());
    }

    @Test
    void aPartyChangedAfterThePreviewSoThatTwoMatchKeepsItsPokemonAndTicket() {
        for (String[] kind : new String[][] {{"L-Maniac", "Mewtwo", "Xerneas"}, {"U-Maniac", "Nihilego", "Nihilego"},
                {"P-Maniac", "Great Tusk", "Flutter Mane"}}) {
            // The third species fills two slots, so each party starts with three matches; the
            // names LMover, UMover and PMover give each row its own player.
            ServerPlayerEntity p = trainer(kind[0].substring(0, 1) + "Mover", "Pikachu", kind[1], kind[2], kind[2]);
            server.runCommand("pixelmagics " + p.func_200200_C_().getString() + " exticket:legend");
            assertTrue(talk(p, kind[0]));
            // Before confirming, the player puts the last of the three into the PC.
            StorageProxy.getPCForPlayer(p).add(StorageProxy.getParty(p).get(3));
            StorageProxy.getParty(p).set(3, null);
            Dialogue.choose(p, 1);
            // With one match moved away before confirming, nothing is exchanged and the ticket
            // count stays at 1, so the matches are counted again at confirmation and not only in
            // the preview.
            assertEquals(3, party(p).size());
            assertTrue(party(p).stream().noneMatch(Pokemon::isEgg));
            assertEquals(1, p.func_184614_ca().func_190916_E());
        }
    }
}
