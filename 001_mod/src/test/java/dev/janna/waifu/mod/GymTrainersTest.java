/*
 * Starts ModFile once for the whole class and then drives it only through posted events. Forge
 * entity-interact events stand for staff clicks on trainers. Pixelmon battle-start, beat-trainer
 * and experience-gain events cover the player side. Small helpers build each scene: a creative,
 * sneaking staff player, a named trainer added to the world, a trainer given a badge id, and a
 * party Pikachu of a chosen level. The server and the waifuloader settings are shared by every
 * test, so each test that raises thunder_badge or badgelevel sets it back to 0 at its end. Many
 * assertions read the last entry of a player's messages list, so the order of posts inside a test
 * matters.
 */
package dev.janna.waifu.mod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.battles.BattleAIMode;
import com.pixelmonmod.pixelmon.api.events.BeatTrainerEvent;
import com.pixelmonmod.pixelmon.api.events.ExperienceGainEvent;
import com.pixelmonmod.pixelmon.api.events.battles.BattleStartedEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.TrainerParticipant;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;
import com.pixelmonmod.pixelmon.items.BadgeItem;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.world.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** 001's ModFile started in the stand-in server, driven by the events the game posts. */
class GymTrainersTest {
    /**
     * The tests expect a click with this item to put the id boulder_badge on the trainer and the
     * words Boulder Badge in the reply.
     */
    static final BadgeItem BOULDER = new BadgeItem("pixelmon:boulder_badge");
    /**
     * Set once in start and used by every test, and each test joins players under names that no
     * other test uses.
     */
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        // Deleting the file first means the start below has to write it again, which
        // startWritesConfigAndListsEachBadgeOnce then checks for.
        Files.deleteIfExists(Path.of("config/gymauthor/gymtrainers.waifu.toml"));
        server = StandInServer.start(ModFile.class);
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    /**
     * The click handler acts only for a player set up like this: creative, sneaking, and holding
     * the item under test in the main hand. clickWithoutSneakingChangesNothing turns sneaking off
     * to show that such a click leaves the trainer untouched.
     */
    static ServerPlayerEntity staff(String name, Item held) {
        ServerPlayerEntity p = server.join(name);
        p.setGameType(GameType.CREATIVE);
        p.setSneaking(true);
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(held));
        return p;
    }

    /**
     * Adds the trainer to the server's world before it is returned, so the handlers see an entity
     * that has already been placed.
     */
    static NPCTrainer trainer(String name) {
        NPCTrainer npc = new NPCTrainer(server.func_241755_D_());
        npc.setName(name);
        server.func_241755_D_().func_217376_c(npc);
        return npc;
    }

    /**
     * Posts the same interact event a right-click produces, on the Forge bus, with the main hand
     * as the acting hand.
     */
    static void click(ServerPlayerEntity p, NPCTrainer npc) {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(p, Hand.MAIN_HAND, npc));
    }

    /**
     * Gives the Pikachu a single Thunderbolt with 15 PP, so overCapPokemonStruggleAtBattleStart
     * can tell whether that one move's PP was set to 0.
     */
    static Pokemon owned(ServerPlayerEntity p, int level) {
        Pokemon pokemon = PokemonFactory.create(PixelmonSpecies.get("Pikachu").get());
        pokemon.setLevel(level);
        pokemon.setMoveset(new Moveset(new Attack("Thunderbolt", 15)));
        StorageProxy.getParty(p).add(pokemon);
        return pokemon;
    }

    @Test
    void startWritesConfigAndListsEachBadgeOnce() {
        assertTrue(new File("config/gymauthor/gymtrainers.waifu.toml").isFile());
        // 84 badge names are expected, and the HashSet of the same list also has size 84, which
        // proves that no name appears twice.
        assertEquals(84, GymTrainers.gymleaders.size());
        assertEquals(84, new HashSet<>(GymTrainers.gymleaders).size());
    }

    @Test
    void badgeClickRegistersAndSecondClickUnregisters() {
        ServerPlayerEntity p = staff("Brock", BOULDER);
        NPCTrainer npc = trainer("Leader");
        click(p, npc);
        assertTrue(npc.func_184216_O().contains("boulder_badge"));
        // Besides the badge id, registration sets ADVANCED battle AI and makes the badge the first
        // winning stack.
        assertEquals(BattleAIMode.ADVANCED, npc.getBattleAIMode());
        assertEquals(BOULDER, npc.getWinnings()[0].func_77973_b());
        assertEquals("§6This Trainer is now registered as a Gym Leader: §bBoulder Badge", p.messages.get(p.messages.size() - 1));

        // A second badge click on the same trainer undoes the first: the id is gone and the first
        // winning becomes rare candy.
        click(p, npc);
        assertFalse(npc.func_184216_O().contains("boulder_badge"));
        assertEquals(PixelmonItems.rare_candy, npc.getWinnings()[0].func_77973_b());
        assertEquals("§cThis Trainer is no longer a Gym Leader", p.messages.get(p.messages.size() - 1));
    }

    @Test
    void clickWithoutSneakingChangesNothing() {
        ServerPlayerEntity p = staff("Misty", BOULDER);
        p.setSneaking(false);
        NPCTrainer npc = trainer("Leader");
        click(p, npc);
        assertTrue(npc.func_184216_O().isEmpty());
    }

    @Test
    void editorAddsCopiesOfHeldItemsUpTo16ThenResets() {
        Item diamond = new Item("minecraft:diamond");
        ServerPlayerEntity p = staff("Editor1", diamond);
        NPCTrainer npc = trainer("editor");
        click(p, npc);
        p.func_184614_ca().func_190920_e(0); // the player's stack changes after the click
        // The winning still counts 1 after the player's stack was changed, so the editor stored a
        // stack of its own.
        assertEquals(1, npc.getWinnings().length);
        assertEquals(1, npc.getWinnings()[0].func_190916_E());
        // Each of these 15 clicks adds one entry, taking the winnings from 1 to 16; the hand is
        // refilled before every click.
        for (int i = 0; i < 15; i++) {
            p.func_184611_a(Hand.MAIN_HAND, new ItemStack(diamond));
            click(p, npc);
        }
        assertEquals(16, npc.getWinnings().length);
        // A 17th click goes over the limit, so the winnings reset to one rare candy and the reply
        // ends with the over-limit text.
        click(p, npc);
        assertArrayEquals(new Item[] {PixelmonItems.rare_candy}, Arrays.stream(npc.getWinnings()).map(ItemStack::func_77973_b).toArray());
        assertTrue(p.messages.get(p.messages.size() - 1).endsWith("To much items!!!"));

        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(diamond));
        click(p, npc);
        // A click with an empty hand clears whatever was added before and leaves rare candy as the
        // only winning.
        p.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        click(p, npc);
        assertEquals(PixelmonItems.rare_candy, npc.getWinnings()[0].func_77973_b());
        assertEquals("§bItemAdder: §cremoved all items!", p.messages.get(p.messages.size() - 1));
    }

    @Test
    void trainerEditorResetsName() {
        // A click with the trainer editor leaves the trainer with an empty name.
        ServerPlayerEntity p = staff("Editor2", PixelmonItems.trainer_editor);
        NPCTrainer npc = trainer("Old Name");
        click(p, npc);
        assertEquals("", npc.func_200200_C_().getString());
    }

    /**
     * Puts the player's team on one side and the trainer on the other. The returned event shows
     * whether a handler cancelled the battle.
     */
    static BattleStartedEvent.Pre battle(ServerPlayerEntity p, NPCTrainer npc, Pokemon... team) {
        BattleStartedEvent.Pre event = new BattleStartedEvent.Pre(
                new BattleParticipant[] {new PlayerParticipant(p, team)}, new BattleParticipant[] {new TrainerParticipant(npc)});
        Pixelmon.EVENT_BUS.post(event);
        return event;
    }

    /**
     * Puts the badge id on a fresh trainer directly, so no staff click is needed to make a leader.
     */
    static NPCTrainer leader(String badge) {
        NPCTrainer npc = trainer("Leader");
        npc.func_184211_a(badge);
        return npc;
    }

    @Test
    void gymBattleIsRefusedWhenTheBadgeIsHeld() {
        ServerPlayerEntity p = server.join("Ash");
        // A player who already holds boulder_badge is refused by a boulder_badge leader but may
        // still fight a cascade_badge leader.
        p.func_184211_a("boulder_badge");
        assertTrue(battle(p, leader("boulder_badge")).isCanceled());
        assertEquals("§4You can't fight this Gym Leader again! §6Boulder Badge §c already obtained!", p.messages.get(0));
        assertFalse(battle(p, leader("cascade_badge")).isCanceled());
    }

    @Test
    void encounterRequirementCountsBadgesOfAnyKind() {
        // A requirement of 2 means Gary first holds one counted badge plus not_a_badge, which does
        // not count, so the battle is refused. Adding cascade_badge makes two, and the battle goes
        // ahead.
        waifuloader.thunder_badge.set(2);
        ServerPlayerEntity p = server.join("Gary");
        p.func_184211_a("boulder_badge");
        p.func_184211_a("not_a_badge");
        assertTrue(battle(p, leader("thunder_badge")).isCanceled());
        assertTrue(p.messages.get(0).contains("You can't fight this §6Thunder Badge §4Gym Leader yet!"));
        p.func_184211_a("cascade_badge");
        assertFalse(battle(p, leader("thunder_badge")).isCanceled());
        waifuloader.thunder_badge.set(0);
    }

    @Test
    void beatingALeaderAwardsTheBadgeAndScore() {
        ServerPlayerEntity p = server.join("Red");
        ServerPlayerEntity watcher = server.join("Blue");
        p.func_184211_a("boulder_badge");
        // Beating a cascade_badge leader gives the player that id and tells another player about
        // it. It also sets the player's gym_badges score to 2, the number of badges now held.
        Pixelmon.EVENT_BUS.post(new BeatTrainerEvent(p, leader("cascade_badge")));
        assertTrue(p.func_184216_O().contains("cascade_badge"));
        assertEquals("§eRed §6just beaten a Gym Leader and obtained the §bCascade Badge", watcher.messages.get(0));
        assertEquals(2, server.func_200251_aP().func_96529_a("Red", server.func_200251_aP().func_96518_b("gym_badges")).func_96652_c());

        // A trainer without a badge id awards nothing, so the player still holds exactly the two
        // ids.
        Pixelmon.EVENT_BUS.post(new BeatTrainerEvent(p, trainer("Plain trainer")));
        assertEquals(2, p.func_184216_O().size());
    }

    @Test
    void levelCapStopsExperienceWithoutEnoughBadges() {
        // With badgelevel 1, a level 20 Pokemon is refused with no badges and level 19 is not.
        // After boulder_badge, level 29 passes and level 30 is refused. Setting badgelevel back to
        // 0 lets the level 20 Pokemon gain experience again.
        waifuloader.badgelevel.set(1);
        ServerPlayerEntity p = server.join("Trainee");
        Pokemon capped = owned(p, 20);
        ExperienceGainEvent gain = new ExperienceGainEvent(new PixelmonWrapper(capped), 100);
        // post returns true when a handler cancelled the event, which here means the experience
        // was stopped.
        assertTrue(Pixelmon.EVENT_BUS.post(gain));
        assertEquals("§cYou cannot level up further, §4You need more Badges!", p.messages.get(0));

        assertFalse(Pixelmon.EVENT_BUS.post(new ExperienceGainEvent(new PixelmonWrapper(owned(p, 19)), 100)));
        p.func_184211_a("boulder_badge");
        assertFalse(Pixelmon.EVENT_BUS.post(new ExperienceGainEvent(new PixelmonWrapper(owned(p, 29)), 100)));
        assertTrue(Pixelmon.EVENT_BUS.post(new ExperienceGainEvent(new PixelmonWrapper(owned(p, 30)), 100)));
        waifuloader.badgelevel.set(0);
        assertFalse(Pixelmon.EVENT_BUS.post(new ExperienceGainEvent(new PixelmonWrapper(capped), 100)));
    }

    @Test
    void experienceIsReshapedByLevel() {
        // A level 10 Pokemon with one badge offered 5000 experience gets 10*10*15 + 600 = 2100
        // instead. An offer of 2099 is left as it is, so only amounts above that figure are cut.
        waifuloader.badgelevel.set(1);
        ServerPlayerEntity p = server.join("Grinder");
        p.func_184211_a("boulder_badge");
        ExperienceGainEvent low = new ExperienceGainEvent(new PixelmonWrapper(owned(p, 10)), 5000);
        Pixelmon.EVENT_BUS.post(low);
        assertEquals(10 * 10 * 15 + 600, low.getExperience());
        ExperienceGainEvent small = new ExperienceGainEvent(new PixelmonWrapper(owned(p, 10)), 2099);
        Pixelmon.EVENT_BUS.post(small);
        assertEquals(2099, small.getExperience());
        waifuloader.badgelevel.set(0);
    }

    @Test
    void overCapPokemonStruggleAtBattleStart() {
        // With badgelevel 1 and no badges, the level 23 Pokemon has its move PP set to 0 and the
        // player gets a warning. The level 22 one keeps 15 PP, so the battle-start limit lies
        // between those two levels.
        waifuloader.badgelevel.set(1);
        ServerPlayerEntity p = server.join("Struggler");
        Pokemon high = owned(p, 23);
        Pokemon ok = owned(p, 22);
        battle(p, trainer("Wild trainer"), high, ok);
        assertEquals(0, high.getMoveset().get(0).pp);
        assertEquals(15, ok.getMoveset().get(0).pp);
        assertTrue(p.messages.get(0).contains("§4Pikachu §cis to strong"));
        waifuloader.badgelevel.set(0);
    }
}
