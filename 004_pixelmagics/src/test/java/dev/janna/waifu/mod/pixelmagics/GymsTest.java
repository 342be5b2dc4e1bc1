package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.battles.BattleAIMode;
import com.pixelmonmod.pixelmon.api.events.BeatTrainerEvent;
import com.pixelmonmod.pixelmon.api.events.ExperienceGainEvent;
import com.pixelmonmod.pixelmon.api.events.LevelUpEvent;
import com.pixelmonmod.pixelmon.api.events.battles.AttackEvent;
import com.pixelmonmod.pixelmon.api.events.npc.NPCEvent;
import com.pixelmonmod.pixelmon.api.events.npc.NPCTutorEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.RibbonRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.battles.BattleRegistry;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.battles.attacks.Effectiveness;
import com.pixelmonmod.pixelmon.battles.controller.BattleController;
import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.TrainerParticipant;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTutor;
import com.pixelmonmod.pixelmon.entities.pixelmon.StatueEntity;
import com.pixelmonmod.pixelmon.enums.EnumEncounterMode;
import com.pixelmonmod.pixelmon.items.BadgeItem;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.world.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** 004's gym leaders, badges, Elite 4, Team Prism, blockers and level caps, driven by the game's events. */
class GymsTest {
    static final BadgeItem BOULDER = new BadgeItem("pixelmon:boulder_badge");
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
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
     * Staff are creative, sneaking and holding an item, which is the state the registration and
     * editing clicks are made in.
     */
    static ServerPlayerEntity staff(String name, Item held) {
        ServerPlayerEntity p = server.join(name);
        p.setGameType(GameType.CREATIVE);
        p.setSneaking(true);
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(held));
        return p;
    }

    static NPCTrainer trainer(String name, Pokemon... team) {
        NPCTrainer npc = new NPCTrainer(server.func_241755_D_());
        npc.setName(name);
        for (int i = 0; i < team.length; i++) {
            npc.getPokemonStorage().set(i, team[i]);
        }
        server.func_241755_D_().func_217376_c(npc);
        return npc;
    }

    /** A right-click; the one-click guard (aGlobal.antidouble) lets the next one through after half a second. */
    static void click(ServerPlayerEntity p, NPCTrainer npc) {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(p, Hand.MAIN_HAND, npc));
        server.tick(10);
    }

    static Pokemon pokemon(String species, int level) {
        Pokemon pokemon = PokemonFactory.create(PixelmonSpecies.get(species).get());
        pokemon.setLevel(level);
        // One Thunderbolt with 15 PP, which the level-cap tests read back.
        pokemon.setMoveset(new Moveset(new Attack("Thunderbolt", 15)));
        return pokemon;
    }

    static Pokemon owned(ServerPlayerEntity p, int level) {
        Pokemon pokemon = pokemon("Pikachu", level);
        StorageProxy.getParty(p).add(pokemon);
        return pokemon;
    }

    static BattleController battle(ServerPlayerEntity p, NPCTrainer npc, Pokemon... team) {
        // A battle that started is deregistered at once, so it does not keep running in the shared
        // server; null means the start was refused.
        BattleController battle = BattleRegistry.startBattle(new PlayerParticipant(p, team), new TrainerParticipant(npc));
        if (battle != null) {
            BattleRegistry.deRegisterBattle(battle);
        }
        return battle;
    }

    static NPCTrainer leader(String badge) {
        NPCTrainer npc = trainer("Leader", pokemon("Pikachu", 30));
        npc.func_184211_a(badge);
        return npc;
    }

    static String last(ServerPlayerEntity p) {
        return p.messages.get(p.messages.size() - 1);
    }

    @Test
    void registeredLeaderIsBeatenOnceForItsBadge() {
        ServerPlayerEntity brock = staff("Brock", BOULDER);
        NPCTrainer npc = trainer("Brock's trainer", pokemon("Pikachu", 12));
        // A staff click while holding a badge registers the NPC: it gets the badge tag, ADVANCED
        // AI, the badge as its first winning and a notice.
        click(brock, npc);
        assertTrue(npc.func_184216_O().contains("boulder_badge"));
        assertEquals(BattleAIMode.ADVANCED, npc.getBattleAIMode());
        assertEquals(BOULDER, npc.getWinnings()[0].func_77973_b());
        assertEquals("§6This Trainer is now registered as a Gym Leader: §bBoulder Badge", last(brock));

        ServerPlayerEntity ash = server.join("Ash");
        Pokemon mon = owned(ash, 10);
        assertNotNull(battle(ash, npc, mon));
        // Starting a battle against a leader switches its AI to TACTICAL.
        assertEquals(BattleAIMode.TACTICAL, npc.getBattleAIMode());
        Pixelmon.EVENT_BUS.post(new BeatTrainerEvent(ash, npc));
        assertTrue(ash.func_184216_O().contains("boulder_badge"));
        assertEquals("§eAsh §6just beaten a Gym Leader and obtained the §bBoulder Badge", last(brock));
        // The gym_badges scoreboard objective shows 1 for Ash.
        assertEquals(1, server.func_200251_aP().func_96529_a("Ash", server.func_200251_aP().func_96518_b("gym_badges")).func_96652_c());
        // Once the player holds the badge, the same leader refuses to battle.
        assertNull(battle(ash, npc, mon));
        assertEquals("§4You can't fight this Gym Leader again! §6Boulder Badge §c already obtained!", last(ash));
    }

    @Test
    void guardHoldsASecondClickThenTheBadgeUnregisters() {
        ServerPlayerEntity p = staff("Misty", BOULDER);
        NPCTrainer npc = trainer("Leader");
        // Both posts land in the same tick. The guard drops the second one, so it does not undo
        // the first registration.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(p, Hand.MAIN_HAND, npc));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(p, Hand.MAIN_HAND, npc));
        assertTrue(npc.func_184216_O().contains("boulder_badge"), "the same click reached twice");
        server.tick(10);
        // After the guard lapses, a click with the same badge unregisters the NPC, and its
        // winnings fall back to a rare candy.
        click(p, npc);
        assertFalse(npc.func_184216_O().contains("boulder_badge"));
        assertEquals(PixelmonItems.rare_candy, npc.getWinnings()[0].func_77973_b());
        assertEquals("§cThis Trainer is no longer a Gym Leader", last(p));

        p.setSneaking(false);
        // A click without sneaking leaves the NPC with no tags at all.
        click(p, npc);
        assertTrue(npc.func_184216_O().isEmpty());
    }

    @Test
    void editorKeepsCopiesOfUpTo16ItemsThenResets() {
        Item diamond = new Item("minecraft:diamond");
        ServerPlayerEntity p = staff("Erika", diamond);
        NPCTrainer npc = trainer("editor");
        click(p, npc);
        // Emptying the player's stack after the click leaves the NPC's stack at 1, so the NPC
        // keeps a stack of its own.
        p.func_184614_ca().func_190920_e(0);
        assertEquals(1, npc.getWinnings()[0].func_190916_E());
        // Fifteen more clicks bring the winnings to 16.
        for (int i = 0; i < 15; i++) {
            p.func_184611_a(Hand.MAIN_HAND, new ItemStack(diamond));
            click(p, npc);
        }
        assertEquals(16, npc.getWinnings().length);
        // A 17th item resets the winnings to a single rare candy.
        click(p, npc);
        assertArrayEquals(new Item[] {PixelmonItems.rare_candy}, Arrays.stream(npc.getWinnings()).map(ItemStack::func_77973_b).toArray());
        assertTrue(last(p).endsWith("To much items!!!"));

        // One more diamond is added, then an empty-hand click removes all items and leaves one
        // entry.
        click(p, npc);
        p.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        click(p, npc);
        assertEquals(1, npc.getWinnings().length);
        assertEquals("§bItemAdder: §cremoved all items!", last(p));
    }

    @Test
    void gateWeighsHeldBadgesRequirementsEliteAndAdmins() {
        // Requires two badges for thunder_badge. The player holds boulder_badge and a tag that is
        // not a badge, so only one badge counts.
        WaifuLoaderGym.thunder_badge.set(2);
        ServerPlayerEntity p = server.join("Gary");
        Pokemon mon = owned(p, 10);
        p.func_184211_a("boulder_badge");
        p.func_184211_a("not_a_badge");
        assertNull(battle(p, leader("thunder_badge"), mon));
        assertTrue(last(p).contains("You can't fight this §6Thunder Badge §4Gym Leader yet!"));
        // A second badge lets the battle start.
        p.func_184211_a("cascade_badge");
        assertNotNull(battle(p, leader("thunder_badge"), mon));
        WaifuLoaderGym.thunder_badge.set(0);

        // A trainer whose name starts with "Elite4" is refused until the admin tag is added.
        NPCTrainer elite = trainer("Elite4 Lance");
        assertNull(battle(p, elite, mon));
        assertEquals("§4You can't fight this §6Elite4 §4Gym Leader yet! §cYou need to complete others before!", last(p));
        p.func_184211_a("MIRELAADMINBROADCAST");
        assertNotNull(battle(p, elite, mon));
        // With the admin tag, even a leader whose badge the player already holds can be fought.
        assertNotNull(battle(p, leader("cascade_badge"), mon));

        // A leader's battle: once-only encounters become daily, default names a title, its team gets stars.
        NPCTrainer npc = leader("marsh_badge");
        npc.setName("editor");
        npc.setEncounterMode(EnumEncounterMode.Once);
        battle(p, npc, mon);
        assertEquals(EnumEncounterMode.OncePerMCDay, npc.getEncounterMode());
        assertEquals("Gym Leader", npc.func_200200_C_().getString());
        assertEquals("§cPikachu §e✯", npc.getPokemonStorage().getAll()[0].getNickname());
    }

    @Test
    void eliteFourTrainerBecomesItsWinner() {
        ServerPlayerEntity red = server.join("Red");
        Pokemon mine = owned(red, 77);
        NPCTrainer elite = trainer("Elite4 Bruno", pokemon("Pikachu", 50), pokemon("Pikachu", 50));
        elite.func_184211_a("earth_badge");
        // Beating an Elite 4 trainer renames it after the winner and sets its first Pokemon to the
        // winner's level, 77, while the second stays at 50. It also takes the winner's skin at
        // texture index 5, and the winner gets no badge. The Pokemon is a new object, not the
        // player's own.
        Pixelmon.EVENT_BUS.post(new BeatTrainerEvent(red, elite));
        assertEquals("Elite4 Red", elite.func_200200_C_().getString());
        assertEquals(77, elite.getPokemonStorage().getAll()[0].getPokemonLevel());
        assertEquals(50, elite.getPokemonStorage().getAll()[1].getPokemonLevel());
        assertEquals("Red", elite.getCustomSteveTexture());
        assertEquals(5, elite.getTextureIndex());
        assertFalse(red.func_184216_O().contains("earth_badge"));
        assertTrue(mine != elite.getPokemonStorage().getAll()[0]);
    }

    static NPCTrainer prism(String name) {
        NPCTrainer npc = trainer("Grunt", pokemon("Pikachu", 20));
        // The "teamprism_" value marks the NPC as a Team Prism trainer with that name.
        npc.getPersistentData().func_74778_a("teamprism_", name);
        return npc;
    }

    @Test
    void prismLeaderWaitsForTheNineteenGrunts() {
        ServerPlayerEntity p = server.join("Hilda");
        Pokemon mon = owned(p, 30);
        NPCTrainer grunt = prism("amber");
        assertNotNull(battle(p, grunt, mon));
        // At battle start, the grunt is renamed and its Pokemon becomes shiny at level 101.
        assertEquals("§eTeam Prism Amber", grunt.func_200200_C_().getString());
        Pokemon gruntMon = grunt.getPokemonStorage().getAll()[0];
        assertTrue(gruntMon.isShiny());
        assertEquals(101, gruntMon.getPokemonLevel());
        // Eighteen wins over grunt0 to grunt16, with i % 17 repeating grunt0, count as 17 distinct
        // trainers.
        for (int i = 0; i < 18; i++) {
            Pixelmon.EVENT_BUS.post(new BeatTrainerEvent(p, prism("grunt" + (i % 17))));
        }
        assertEquals(17, aGlobal.prismlistener.get(p.func_110124_au()).size());
        NPCTrainer mirela = prism("Mirela");
        // Mirela needs 19 distinct wins, so 17 are refused.
        assertNull(battle(p, mirela, mon));
        assertEquals("§cYou need to defeat the 19 Team Prism Trainers first to encounter §4Team Prism Leader Mirela", last(p));
        Pixelmon.EVENT_BUS.post(new BeatTrainerEvent(p, prism("grunt17")));
        // grunt17 makes 18, which is still refused; beating amber makes 19.
        assertNull(battle(p, mirela, mon));
        Pixelmon.EVENT_BUS.post(new BeatTrainerEvent(p, grunt));
        assertNotNull(battle(p, mirela, mon));
        assertEquals("§6Prism Boss §eMirela", mirela.func_200200_C_().getString());
        Pokemon boss = mirela.getPokemonStorage().getAll()[0];
        // The boss Pokemon is genderless and carries the mirelapride ribbon.
        assertEquals(Gender.NONE, boss.getGender());
        assertTrue(boss.hasRibbon(RibbonRegistry.getRibbon("mirelapride").getValueUnsafe()));
    }

    @Test
    void statueShopAndTutorStayClosedWithoutTheBadge() {
        ServerPlayerEntity p = server.join("Wally");
        ServerPlayerEntity owner = server.join("Norman");
        owner.func_184211_a("balance_badge");
        // Wally stands 10 blocks from the statue and Norman 8; only Norman holds the statue's
        // badge.
        p.func_70107_b(500, 64, 500);
        owner.func_70107_b(502, 64, 500);
        Pokemon out = owned(p, 10);
        StatueEntity statue = new StatueEntity(server.func_241755_D_(), pokemon("Pikachu", 5));
        statue.func_70107_b(510, 64, 500);
        statue.func_184211_a("balance_badge");
        server.func_241755_D_().func_217376_c(statue);
        int food = p.func_71024_bL().func_75116_a();
        float health = p.func_110143_aJ();
        // After forty ticks near the statue, the player without the badge has an effect, 1 less
        // food, 1 less health and a notice. The statue is then removed from the shared world.
        server.tick(40);
        statue.func_70106_y();
        assertTrue(p.func_70644_a(Effects.field_76421_d));
        assertEquals(food - 1, p.func_71024_bL().func_75116_a());
        assertEquals(health - 1, p.func_110143_aJ());
        assertEquals("§4You need to obtain the §6Balance Badge §4To access this Area!", last(p));
        assertFalse(owner.func_70644_a(Effects.field_76421_d));

        NPCChatting shop = new NPCChatting(server.func_241755_D_());
        shop.func_184211_a("balance_badge");
        // A shop NPC tagged with the badge has its interaction cancelled for Wally but not for
        // Norman.
        assertTrue(Pixelmon.EVENT_BUS.post(new NPCEvent.Interact(shop, p)));
        assertEquals("§4You need to obtain the §6Balance Badge §4To access this NPC!", last(p));
        assertFalse(Pixelmon.EVENT_BUS.post(new NPCEvent.Interact(shop, owner)));
        NPCTutor tutor = new NPCTutor(server.func_241755_D_());
        tutor.func_184211_a("balance_badge");
        // A tagged tutor is closed to Wally and open to Norman; an untagged tutor is open to both.
        assertTrue(Pixelmon.EVENT_BUS.post(new NPCTutorEvent.CollectLearnableMoves.Pre(tutor, p)));
        assertFalse(Pixelmon.EVENT_BUS.post(new NPCTutorEvent.CollectLearnableMoves.Pre(tutor, owner)));
        assertFalse(Pixelmon.EVENT_BUS.post(new NPCTutorEvent.CollectLearnableMoves.Pre(new NPCTutor(server.func_241755_D_()), p)));
    }

    @Test
    void levelCapsHoldExperienceAndLevelsBackByBadges() {
        // With badgelevel 1 and no badges, level 20 is held: its experience and level-up are
        // cancelled, while level 19 still gains.
        WaifuLoaderGym.badgelevel.set(1);
        ServerPlayerEntity p = server.join("Trainee");
        Pokemon capped = owned(p, 20);
        assertTrue(Pixelmon.EVENT_BUS.post(new ExperienceGainEvent(new PixelmonWrapper(capped), 100)));
        assertEquals("§cYou cannot level up further, §4You need more Badges!", last(p));
        assertTrue(Pixelmon.EVENT_BUS.post(new LevelUpEvent.Pre(capped)));
        assertFalse(Pixelmon.EVENT_BUS.post(new ExperienceGainEvent(new PixelmonWrapper(owned(p, 19)), 100)));
        p.func_184211_a("boulder_badge");
        // With one badge, level 29 may level up and 30 may not, so this badge raised the cap by
        // ten here.
        assertFalse(Pixelmon.EVENT_BUS.post(new LevelUpEvent.Pre(owned(p, 29))));
        assertTrue(Pixelmon.EVENT_BUS.post(new LevelUpEvent.Pre(owned(p, 30))));
        p.func_184211_a("MIRELAADMINBROADCAST");
        // The admin tag lets even level 90 level up.
        assertFalse(Pixelmon.EVENT_BUS.post(new LevelUpEvent.Pre(owned(p, 90))));
        WaifuLoaderGym.badgelevel.set(0);
        // badgelevel 0 turns the cap off.
        assertFalse(Pixelmon.EVENT_BUS.post(new LevelUpEvent.Pre(capped)));
    }

    static Effectiveness hit(Pokemon user, Effectiveness effectiveness, Attack attack) {
        AttackEvent.TypeEffectiveness e = new AttackEvent.TypeEffectiveness(
                new PixelmonWrapper(new PlayerParticipant(null), user), attack, effectiveness);
        // Posts a type-effectiveness event for user's attack and returns the value the handlers
        // left.
        Pixelmon.EVENT_BUS.post(e);
        return e.getEffectiveness();
    }

    @Test
    void overCapPokemonStruggleAndExtremesAreSoftened() {
        WaifuLoaderGym.badgelevel.set(1);
        ServerPlayerEntity p = server.join("Struggler");
        Pokemon high = owned(p, 23);
        Pokemon ok = owned(p, 22);
        // At battle start the level 23 Pikachu has its PP set to 0 while the level 22 one keeps
        // 15, and a warning is sent.
        battle(p, trainer("Youngster"), high, ok);
        assertEquals(0, high.getMoveset().get(0).pp);
        assertEquals(15, ok.getMoveset().get(0).pp);
        assertTrue(p.messages.get(0).contains("§4Pikachu §cis to strong"));

        Attack move = new Attack("Thunderbolt", 15);
        // Over the cap, even Max becomes Barely and the attack's PP is drained.
        assertEquals(Effectiveness.Barely, hit(high, Effectiveness.Max, move));
        assertEquals(0, move.pp);
        WaifuLoaderGym.badgelevel.set(0);
        // With the cap off, Max softens to Super, Barely lifts to Not, and Normal stays unchanged.
        assertEquals(Effectiveness.Super, hit(ok, Effectiveness.Max, move));
        assertEquals(Effectiveness.Not, hit(ok, Effectiveness.Barely, move));
        assertEquals(Effectiveness.Normal, hit(ok, Effectiveness.Normal, move));
        // For Shedinja, Barely becomes Super.
        assertEquals(Effectiveness.Super, hit(pokemon("Shedinja", 10), Effectiveness.Barely, move));
    }
}
