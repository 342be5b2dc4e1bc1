/*
 * Drives the personality quiz the way a player would: an NPC, a command, a login or a starter
 * opens it. The questions, fine-tuning screens and gender are answered by matching choice texts,
 * and the partner Pokemon put in the party is then checked. pick finds a choice by its text rather
 * than its position, so answer can walk any question order with one list of accepted answers.
 * Every test shares one server started after all PixelmagicsTest.CONFIGS files are deleted, and
 * each joins a new player. The login test changes two global settings and sets them back before
 * its last check.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.config.PixelmonConfigProxy;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.api.events.PokeLootEvent;
import com.pixelmonmod.pixelmon.api.events.PokemonReceivedEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Nature;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.RibbonRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.blocks.enums.EnumPokeChestType;
import com.pixelmonmod.pixelmon.blocks.tileentity.PokeChestTileEntity;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** The personality quiz from each of its starts, answered as a player answers, to the partner Pokemon. */
class QuizTest {
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        // Every config file listed by PixelmagicsTest is removed, not only the main one, so the
        // quiz texts read through QuizQuestions start from whatever the server writes.
        for (String f : PixelmagicsTest.CONFIGS) {
            Files.deleteIfExists(Path.of("config", f));
        }
        server = StandInServer.start(ModFile.class);
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    /**
     * An NPC named "Quiz Master" is used. The result is true when the chat was cancelled, meaning
     * the quiz took it over.
     */
    static boolean talkToQuizNpc(ServerPlayerEntity p) {
        NPCChatting npc = new NPCChatting(server.func_241755_D_());
        npc.setName("Quiz Master");
        return Pixelmon.EVENT_BUS.post(new NPCChatEvent(npc, p));
    }

    /** Picks the open dialogue's choice that reads as one of these texts. */
    static void pick(ServerPlayerEntity p, List<String> texts) {
        Dialogue open = Dialogue.getOpen(p);
        // Choices are matched in their displayed order, and Dialogue.choose takes a 1-based
        // number, hence i + 1. If the list holds two answers to the same question, the one shown
        // first is picked.
        for (int i = 0; i < open.choices.size(); i++) {
            if (texts.contains(open.choices.get(i).getText())) {
                Dialogue.choose(p, i + 1);
                return;
            }
        }
        // If no choice matches, the assertion error carries the player's last message, which shows
        // what the quiz was asking.
        throw new AssertionError("no such choice: " + p.messages.get(p.messages.size() - 1));
    }

    /** Start, the ten questions in the order they come, the fine-tuning screens, then the gender. */
    static void answer(ServerPlayerEntity p, List<String> answers, List<String> fineTuning, String gender) {
        // Choice 1 on the opening screen starts the questions.
        Dialogue.choose(p, 1);
        // Each of the ten picks searches the whole answer list, so the list's order need not
        // follow the order the questions come in.
        for (int i = 0; i < 10; i++) {
            pick(p, answers);
        }
        // The fine-tuning texts are picked strictly in list order, one per screen. The number of
        // entries must match the number of screens the answers lead to.
        for (String text : fineTuning) {
            pick(p, List.of(text));
        }
        pick(p, List.of(gender));
    }

    /** The first answer to each question: three votes Docile, two Brave, one each Hardy, Jolly, Lonely, Hasty, Impish. */
    static List<String> first() {
        return List.of(QuizQuestions.q1a.get(), QuizQuestions.q2a.get(), QuizQuestions.q3a.get(),
            QuizQuestions.q4a.get(), QuizQuestions.q5a.get(), QuizQuestions.q6a.get(), QuizQuestions.q7a.get(),
            QuizQuestions.q8a.get(), QuizQuestions.q9a.get(), QuizQuestions.q10a.get());
    }

    /**
     * The partner is assumed to be the last Pokemon in the party. An empty party makes the get
     * throw.
     */
    static Pokemon lastInParty(ServerPlayerEntity p) {
        List<Pokemon> team = StorageProxy.getParty(p).getTeam();
        return team.get(team.size() - 1);
    }

    @Test
    void quizNpcLeadsThroughTheQuestionsToAPartner() {
        ServerPlayerEntity p = server.join("Mia");
        assertTrue(talkToQuizNpc(p));
        // The quiz start text is the second-last message, prefixed with ": ". The last message is
        // not checked here.
        assertEquals(": " + QuizQuestions.start.get(), p.messages.get(p.messages.size() - 2));
        // One fine-tuning screen is answered here, yet the partner's nature is expected to be
        // SERIOUS while the result text says DOCILE.
        answer(p, first(), List.of(Nature.CALM.getLocalizedName() + "?"), "§dFemale ♀");
        assertTrue(p.messages.get(p.messages.size() - 1).contains("you are a §eDOCILE Person§r. Which means you are §dMudkip, the Water-Type Pokemon"));
        Pokemon partner = lastInParty(p);
        assertEquals("P-Mudkip", partner.getSpecies().getName());
        assertEquals(Gender.FEMALE, partner.getGender());
        assertEquals(Nature.SERIOUS, partner.getNature());
        assertEquals(5, partner.getPokemonLevel());
        assertEquals(EnumGrowth.Giant, partner.getGrowth());
        // The partner is tied to its owner by the "Partner" string in its persistent data, which
        // holds the player's name.
        assertEquals("Mia", partner.getPersistentData().func_74779_i("Partner"));
        assertTrue(partner.hasFlag("untradeable") && partner.hasFlag("undexable") && partner.hasFlag("unbreedable"));
        assertTrue(partner.hasRibbon(RibbonRegistry.BEST_FRIENDS.getValueUnsafe()));
        assertEquals("§d♥ §rMudkip", partner.getNickname());
        assertTrue(p.func_184216_O().contains("quizdone"));
        // The last entry in aGlobal.pokemonlogg must contain "[PQ", so each quiz partner is
        // logged.
        assertTrue(aGlobal.pokemonlogg.get(aGlobal.pokemonlogg.size() - 1).contains("[PQ"));
        // Once the quizdone tag is set, the same NPC is no longer taken over.
        assertFalse(talkToQuizNpc(p), "done: the NPC chats as usual");
    }

    @Test
    void commandRunsTheQuizForPartnerOrAsATest() {
        ServerPlayerEntity p = server.join("Leo");
        // The quizdone tag is set first to show that the command starts the quiz even for a player
        // who has already finished it.
        p.func_184211_a("quizdone");
        server.runCommand("pixelmagics Leo personalitytest:test");
        answer(p, first(), List.of("?", "??", "???"), "§bMale ♂");
        assertTrue(p.messages.get(p.messages.size() - 1).startsWith(" §7Test Run: The Test is over. It looks like you are a §eDOCILE Person"));
        // A test run only reports the result: the party stays empty.
        assertTrue(StorageProxy.getParty(p).getTeam().isEmpty());

        // Three Jolly answers, then Jolly again on the third fine-tuning screen: a Squirtle partner, the largest size.
        server.runCommand("pixelmagics Leo personalitytest:withpokeadmin");
        answer(p, List.of(QuizQuestions.q1a.get(), QuizQuestions.q2a.get(), QuizQuestions.q3a.get(), QuizQuestions.q4a.get(),
                QuizQuestions.q5c.get(), QuizQuestions.q6b.get(), QuizQuestions.q7a.get(), QuizQuestions.q8d.get(),
                QuizQuestions.q9b.get(), QuizQuestions.q10d.get()), List.of("?", "??", Nature.JOLLY.getLocalizedName() + "?"), "§bMale ♂");
        Pokemon partner = lastInParty(p);
        assertEquals("P-Squirtle", partner.getSpecies().getName());
        assertEquals(Gender.MALE, partner.getGender());
        assertEquals(EnumGrowth.Ginormous, partner.getGrowth());
    }

    @Test
    void loginOrStarterOpensTheQuizForThoseWithoutIt() {
        // With starteronjoin on, a new player finds the quiz open at login, while a player joining
        // with quizdone already set does not.
        WaifuLoader.starteronjoin.set(true);
        ServerPlayerEntity fresh = server.join("Fresh");
        assertNotNull(Dialogue.getOpen(fresh));
        // The tag is added in the join callback, before the login handling runs, so the player
        // counts as done at login.
        ServerPlayerEntity done = server.join("Veteran", s -> s.func_184211_a("quizdone"));
        assertNull(Dialogue.getOpen(done));

        PixelmonConfigProxy.getGeneral().setStarterOnJoin(true);
        ServerPlayerEntity newbie = server.join("Newbie");
        // With Pixelmon's own starter on join enabled, the quiz waits. A received Pokemon opens it
        // only when the cause is "Starter"; a "Trade" does nothing.
        assertNull(Dialogue.getOpen(newbie), "the starter comes first");
        Pokemon starter = PokemonFactory.create(PixelmonSpecies.get("Bulbasaur").get());
        Pixelmon.EVENT_BUS.post(new PokemonReceivedEvent(newbie, starter, "Trade"));
        assertNull(Dialogue.getOpen(newbie));
        Pixelmon.EVENT_BUS.post(new PokemonReceivedEvent(newbie, starter, "Starter"));
        assertNotNull(Dialogue.getOpen(newbie));
        // Both settings are turned off again before the last check, so players who join later,
        // here or in other tests, get no quiz.
        PixelmonConfigProxy.getGeneral().setStarterOnJoin(false);
        WaifuLoader.starteronjoin.set(false);
        assertNull(Dialogue.getOpen(server.join("Later")));
    }

    static boolean resetOn(ServerPlayerEntity p, PixelmonEntity target) {
        // An entity right-click on the Forge bus. True means the reset item's handler cancelled
        // it.
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(p, Hand.MAIN_HAND, target));
    }

    @Test
    void resetItemFromAPokeLootReleasesThePartnerAndRestartsTheQuiz() {
        ServerPlayerEntity p = server.join("Ren");
        PokeChestTileEntity chest = new PokeChestTileEntity(EnumPokeChestType.MASTERBALL);
        chest.setCustomDrops(new ItemStack(PixelmonItems.poketch_r));
        server.func_241755_D_().func_175690_a(new BlockPos(5, 64, 5), chest);
        // The claim must be cancelled and must record the player as a claimer. A second claim of
        // the same chest is then not cancelled.
        assertTrue(Pixelmon.EVENT_BUS.post(new PokeLootEvent.Claim(p, chest)));
        assertFalse(chest.canClaim(p.func_110124_au()));
        // The reference to the held stack is kept so it can be checked after use, when it must be
        // empty.
        ItemStack reset = p.func_184614_ca();
        assertEquals(PixelmonItems.poketch_r, reset.func_77973_b());
        assertFalse(Pixelmon.EVENT_BUS.post(new PokeLootEvent.Claim(p, chest)), "claimed once");

        server.runCommand("pixelmagics Ren personalitytest:withpokeadmin");
        answer(p, first(), List.of("?", "??", "???"), "§dFemale ♀");
        PlayerPartyStorage party = StorageProxy.getParty(p);
        Pokemon partner = party.get(0);
        // The partner is spawned into the world so that it can be right-clicked as an entity.
        PixelmonEntity out = partner.getOrCreatePixelmon(server.func_241755_D_(), 0, 64, 0);
        server.func_241755_D_().func_217376_c(out);
        // The reset works only while sneaking.
        p.setSneaking(true);
        assertTrue(resetOn(p, out));
        // With the partner as the only Pokemon in the party, the reset is refused with Pixelmon's
        // last-Pokemon message and nothing is used up.
        assertEquals("You cannot release your last Pokemon!", p.messages.get(p.messages.size() - 1));
        // Once a Bulbasaur is added, the reset releases slot 0, uses up the item and opens the
        // quiz again at its start screen.
        party.add(PokemonFactory.create(PixelmonSpecies.get("Bulbasaur").get()));
        assertTrue(resetOn(p, out));
        assertNull(party.get(0));
        assertTrue(reset.func_190926_b());
        assertEquals(": " + QuizQuestions.start.get(), p.messages.get(p.messages.size() - 2));
    }
}
