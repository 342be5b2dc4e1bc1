/*
 * Exercises each gym puzzle by posting the Forge or Pixelmon events the game would send, such as
 * attacks, NPC chats, block clicks, projectile hits and apricorn picks. It then asserts on chat
 * lines, tags, effects, positions, money and party contents. All tests share one server and one
 * overworld, started once. Each test uses its own player and its own x range (1000, 2000 and so on
 * up to 13000), so entities spawned by one puzzle fall outside the ranges that another puzzle
 * counts.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.economy.BankAccountProxy;
import com.pixelmonmod.pixelmon.api.events.ApricornEvent;
import com.pixelmonmod.pixelmon.api.events.BeatWildPixelmonEvent;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.battles.controller.participants.WildPixelmonParticipant;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.StatueEntity;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.ItemFrameEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.SnowballEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** Each gym puzzle of customgymmechs, from its trigger to its reward, each in its own corner of the world. */
class GymPuzzlesTest {
    static MinecraftServer server;
    static ServerWorld world;

    @BeforeAll
    static void start() throws Exception {
        // The config files listed in PixelmagicsTest are deleted before start, so files left on
        // disk by other test classes do not carry over into this server.
        for (String f : PixelmagicsTest.CONFIGS) {
            Files.deleteIfExists(Path.of("config", f));
        }
        server = StandInServer.start(ModFile.class);
        world = server.func_241755_D_();
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    /**
     * Joins a player, places them at x, 64, 0 and puts held in the main hand. Many tests later
     * compare the player's y against 64 to see whether a puzzle moved them.
     */
    static ServerPlayerEntity player(String name, double x, Item held) {
        ServerPlayerEntity p = server.join(name);
        p.func_70107_b(x, 64, 0);
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(held));
        return p;
    }

    /**
     * Statues stand at y 70 with the tag their puzzle handler matches on. shiny matters to puzzles
     * that compare shininess, such as the steel and volcarona ones.
     */
    static StatueEntity statue(String species, String tag, double x, boolean shiny) {
        Pokemon pokemon = PokemonFactory.create(PixelmonSpecies.get(species).get());
        pokemon.setShiny(shiny);
        StatueEntity statue = new StatueEntity(world, pokemon);
        statue.func_70107_b(x, 70, 0);
        statue.func_184211_a(tag);
        world.func_217376_c(statue);
        return statue;
    }

    /** A gym's own Pokemon: wild, of a named original trainer, neither catchable nor battleable. */
    static PixelmonEntity gymMon(String species, String trainer, double x, boolean shiny) {
        Pokemon pokemon = PokemonFactory.create(PixelmonSpecies.get(species).get());
        // Each call gets a fresh random trainer UUID, so only the trainer name is shared by the
        // Pokemon of one puzzle.
        pokemon.setOriginalTrainer(UUID.randomUUID(), trainer);
        pokemon.addFlag("uncatchable");
        pokemon.addFlag("unbattleable");
        pokemon.setShiny(shiny);
        // Spawned at y 70 and z 2, next to the statues at z 0.
        PixelmonEntity e = pokemon.getOrCreatePixelmon(world, x, 70, 2);
        world.func_217376_c(e);
        return e;
    }

    static boolean hit(ServerPlayerEntity p, Entity target) {
        // Returns the cancelled flag of the attack event; the tests assert it to see that a
        // handler claimed the hit.
        return MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, target));
    }

    static boolean talk(ServerPlayerEntity p, String npcName) {
        // The NPC is never added to the world; its name alone routes the chat to a puzzle.
        NPCChatting npc = new NPCChatting(world);
        npc.setName(npcName);
        return Pixelmon.EVENT_BUS.post(new NPCChatEvent(npc, p));
    }

    static ItemStack special(Item item, String tag, int count) {
        ItemStack stack = new ItemStack(item, count);
        // Gives the stack one enchantment level and sets the boolean named by tag to true. The
        // puzzles expect their special items in this form ("disc", "torch", "trappinchgym").
        stack.func_77966_a(Enchantments.field_185296_A, 1);
        stack.func_196082_o().func_74757_a(tag, true);
        return stack;
    }

    static String last(ServerPlayerEntity p) {
        // Returns the newest chat line the player received and throws if none has arrived yet.
        return p.messages.get(p.messages.size() - 1);
    }

    static void tickToMultipleOf(int n) {
        // Ticks forward to the next multiple of n. For example, at tick 130 with n 60 it runs 60 -
        // 130 % 60 = 50 ticks and stops at 180. When the server is already on a multiple, it runs
        // a full n ticks, never zero.
        server.tick(n - server.func_71259_af() % n);
    }

    @Test
    void djTrialOfTenDiscsGivesTheRaichuAndAWrongDiscEndsIt() {
        ServerPlayerEntity p = player("Dj", 1000, Items.field_190931_a);
        // Builds one frame per disc in customgymmechs.memories, each holding the special copy of
        // that disc. The frames are never spawned, since the attack event only needs the entity.
        List<ItemFrameEntity> frames = customgymmechs.memories.stream().map(m -> {
            ItemFrameEntity frame = new ItemFrameEntity(world);
            frame.func_82334_a(special(m, "disc", 1));
            return frame;
        }).collect(Collectors.toList());
        // A hit before the trial starts is still claimed, but it only answers with the expired
        // message.
        assertTrue(hit(p, frames.get(0)));
        assertEquals("§cDJ Trial has not started or expired already...", last(p));
        assertTrue(talk(p, "GYM-DJ Janna"));
        // The start option appears as the second-to-last chat line.
        assertEquals("[1] §eStart the Trial", p.messages.get(p.messages.size() - 2));
        Dialogue.choose(p, 1);
        for (int i = 0; i < 10; i++) {
            // Each round, the last chat line names the wanted disc. Cutting its two-character
            // colour code and turning "NAME DISC" into "name_memory" gives the registry path used
            // to find the matching frame.
            String disc = last(p).substring(2).replace(" DISC", "_memory").toLowerCase();
            hit(p, frames.stream().filter(f -> f.func_82335_i().func_77973_b().getRegistryName().func_110623_a().equals(disc)).findFirst().get());
        }
        // Ten right discs in a row finish the trial. The player gets the djdone tag and a level 42
        // alolan Raichu in party slot 0, and the checked effect is no longer active.
        assertTrue(p.func_184216_O().contains("djdone"));
        Pokemon rai = StorageProxy.getParty(p).get(0);
        assertEquals("Raichu", rai.getSpecies().getName());
        assertEquals("alolan", rai.getForm().getName());
        assertEquals(42, rai.getPokemonLevel());
        assertFalse(p.func_70644_a(Effects.field_188423_x));

        // After completion, the same NPC offers a replay instead of the start option.
        talk(p, "GYM-DJ Janna");
        assertEquals("[1] §bRedo for Fun", p.messages.get(p.messages.size() - 2));
        Dialogue.choose(p, 1);
        String disc = last(p).substring(2).replace(" DISC", "_memory").toLowerCase();
        // Picks any frame whose disc differs from the asked one; this wrong disc ends the run,
        // leaving the player at 10 health with a lightning bolt in the world.
        hit(p, frames.stream().filter(f -> !f.func_82335_i().func_77973_b().getRegistryName().func_110623_a().equals(disc)).findFirst().get());
        assertFalse(p.func_70644_a(Effects.field_188423_x));
        assertEquals(10, p.func_110143_aJ());
        assertTrue(world.getEntities().anyMatch(e -> e instanceof LightningBoltEntity));
    }

    @Test
    void steelKlangMajorityMatchingTheStatueLiftsThePlayer() {
        ServerPlayerEntity p = player("Steel", 2000, Items.field_190931_a);
        StatueEntity klinklang = statue("Klinklang", "steelgym", 2000, false);
        for (int i = 0; i < 9; i++) {
            // Places nine Klang at x 2000 to 2008, the first four of them shiny, so the non-shiny
            // ones are the majority by 5 to 4.
            gymMon("Klang", "Jasmine", 2000 + i, i < 4);
        }
        assertTrue(hit(p, klinklang));
        // The majority matches the non-shiny statue, so the player is lifted to y 83 and the count
        // line reads 5 against 4.
        assertEquals(83, p.func_226278_cu_());
        assertEquals("§85❂ §bVS §64❂", last(p));
        // The Klang in range are gone after a decision, which is why the next round spawns nine
        // again.
        assertTrue(world.getEntities().noneMatch(e -> e instanceof PixelmonEntity && e.func_226277_ct_() >= 2000 && e.func_226277_ct_() < 2010));

        for (int i = 0; i < 9; i++) {
            // This time five of the nine are shiny, so the majority no longer matches the statue.
            gymMon("Klang", "Jasmine", 2000 + i, i < 5);
        }
        hit(p, klinklang);
        // A wrong majority leaves the player at y 64 and applies an effect. A second hit while
        // that effect is still active sets the player on fire.
        assertEquals(64, p.func_226278_cu_());
        assertTrue(p.func_70644_a(Effects.field_76440_q));
        hit(p, klinklang);
        assertTrue(p.func_70027_ad());
        p.func_195063_d(Effects.field_76440_q);
        // With the effect cleared and the player at y 70, a single Klang is fewer than the nine
        // needed, so nothing moves the player.
        p.func_70107_b(2000, 70, 0);
        gymMon("Klang", "Jasmine", 2000, false);
        hit(p, klinklang);
        assertEquals(70, p.func_226278_cu_(), "fewer than nine Klang decide nothing");
    }

    @Test
    void fightingSixHeavyCountersInARowOpenTheWay() {
        ServerPlayerEntity p = player("Fighter", 3000, Items.field_190931_a);
        p.func_70107_b(3000, 70, 0);
        StatueEntity machamp = statue("Machamp", "fightinggym", 3000, false);
        assertTrue(hit(p, machamp));
        // The first hit only starts the puzzle; no pulse has reached the player at this point.
        assertFalse(p.func_70644_a(Effects.field_76441_p), "no pulse reached the player yet");
        // Loops until the player leaves y 70, with a cap of 3000 rounds. Each round heals the
        // player to 20, waits for the next 60-tick boundary and hits the statue. The hit counts as
        // heavy when at most 20 - 10 = 10 health is left, meaning the pulse took at least 10.
        for (int i = 0; i < 3000 && p.func_226278_cu_() == 70; i++) {
            p.func_70606_j(20);
            tickToMultipleOf(60);
            boolean heavy = p.func_110143_aJ() <= 20 - 10;
            hit(p, machamp);
            // The effect appears exactly on heavy hits. It is cleared each round, so the next
            // check only sees that round's hit.
            assertEquals(heavy, p.func_70644_a(Effects.field_76439_r));
            p.func_195063_d(Effects.field_76439_r);
        }
        // Heavy counters in a row finally drop the player to y 65.
        assertEquals(65, p.func_226278_cu_());
        // The statue is removed so it does not stay in the shared world for later tests.
        machamp.func_70106_y();
    }

    @Test
    void darkSixUmbreonShadowsCompleteTheGym() {
        ServerPlayerEntity p = player("Shadow", 4000, Items.field_190931_a);
        StatueEntity absol = statue("Absol", "darkgym", 4000, false);
        for (int i = 0; i < 6; i++) {
            // Six Umbreon whose trainer is "darkgym" in lower case, plus a Zorua under "DARKGYM"
            // at x 4003.
            gymMon("Umbreon", "darkgym", 4000 + i, false);
        }
        gymMon("Zorua", "DARKGYM", 4003, false);
        hit(p, absol);
        // At this stage only three shadows count. The shortfall comes with an effect, and a hit
        // while it is active burns the player.
        assertEquals("§73 §b/ §e6 §7shadows", last(p));
        assertTrue(p.func_70644_a(Effects.field_76440_q));
        hit(p, absol);
        assertTrue(p.func_70027_ad());
        p.func_195063_d(Effects.field_76440_q);
        for (int i = 0; i < 6; i++) {
            // Six more Umbreon under "DARKGYM", plus one further out at x 4020, complete the gym
            // and give darkdone along with a reward effect.
            gymMon("Umbreon", "DARKGYM", 4000 + i, false);
        }
        gymMon("Umbreon", "DARKGYM", 4020, false);
        hit(p, absol);
        assertTrue(p.func_184216_O().contains("darkdone"));
        assertTrue(p.func_70644_a(Effects.field_188424_y));
    }

    @Test
    void fairyFramesAllShowingTheRoundsPokemonLowerThePlayer() {
        ServerPlayerEntity p = player("Fairy", 5000, Items.field_190931_a);
        // A second player at the same spot never hits a frame; this shows that only the players
        // who hit frames are moved.
        ServerPlayerEntity idle = player("Onlooker", 5000, Items.field_190931_a);
        StatueEntity sylveon = statue("Sylveon", "fairypuzzle", 5000, false);
        List<ItemFrameEntity> frames = List.of(new ItemFrameEntity(world), new ItemFrameEntity(world));
        for (ItemFrameEntity f : frames) {
            // Both frames sit at x 5003 and carry the same puzzle tag as the statue.
            f.func_70107_b(5003, 70, 0);
            f.func_184211_a("fairypuzzle");
            world.func_217376_c(f);
        }
        // At a 1900-tick boundary a round starts, and its chat line names the Pokemon. The regex
        // keeps the text between "§dFairy Magic " and the " §7x" count.
        tickToMultipleOf(1900);
        String winner = last(p).replaceAll("§dFairy Magic (.*) §7x\\d", "$1");
        int dex = PixelmonSpecies.get(winner).get().getValueUnsafe().getDex();
        for (ItemFrameEntity f : frames) {
            // Each frame holds an enchanted item whose ndex value is the Pokemon it shows. Each
            // hit changes the shown Pokemon, with ten ticks between hits, until it equals the
            // round's dex; the loop gives up after 200 tries.
            assertTrue(f.func_82335_i().func_77948_v());
            for (int i = 0; i < 200 && f.func_82335_i().func_77978_p().func_74765_d("ndex") != dex; i++) {
                assertTrue(hit(p, f));
                server.tick(10);
            }
        }
        // At the next boundary every frame matches, so the player who hit frames drops to y 63
        // while the onlooker stays at 64.
        tickToMultipleOf(1900);
        assertEquals(63, p.func_226278_cu_());
        assertEquals(64, idle.func_226278_cu_(), "only players who hit a frame");
        sylveon.func_70106_y();
    }

    @Test
    void dragonSixteenSoulTorchesReleaseTheSouls() {
        ServerPlayerEntity p = player("Dragon", 6000, Items.field_190931_a);
        // Twenty special torches go into the main hand.
        p.func_184611_a(Hand.MAIN_HAND, special(Items.field_234737_dp_, "torch", 20));
        for (int i = 0; i < 16; i++) {
            BlockPos pos = new BlockPos(6000 + i, 64, 0);
            // Sixteen blocks in a row at y 64, each left-clicked twice.
            world.func_175656_a(pos, Blocks.field_196716_eW.func_176223_P());
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(p, pos));
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(p, pos));
        }
        assertTrue(p.func_184216_O().contains("souldragondone"));
        // One torch is used per block: 20 - 16 leaves 4.
        assertEquals(4, p.func_184614_ca().func_190916_E());
        // A click after completion only gives the already-released message.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(p, new BlockPos(6000, 64, 0)));
        assertEquals("§cThe Dragon Souls are already released...", last(p));
    }

    @Test
    void iceSphealPearlFoundWithTheBoughtFish() {
        ServerPlayerEntity p = player("Surfer", 7000, Items.field_190931_a);
        talk(p, "GYM-Spheal");
        // Buying without money fails with a message.
        Dialogue.choose(p, 1);
        assertEquals("§cNot enough Money! :(", last(p));
        // 9000 is exactly the price, since the balance ends at 0.
        BankAccountProxy.getBankAccountUnsafe(p).add(9000);
        assertTrue(talk(p, "GYM-Spheal"));
        Dialogue.choose(p, 1);
        assertEquals(0, BankAccountProxy.getBankAccountUnsafe(p).getBalance().intValue());
        // The bought fish are found in the main inventory as a stack of 2.
        ItemStack fish = p.field_71071_by.field_70462_a.stream().filter(s -> s.func_77973_b() == Items.field_196087_aX).findFirst().get();
        assertEquals(2, fish.func_190916_E());
        p.func_184611_a(Hand.MAIN_HAND, fish);
        // The right statue number is kept per player UUID. code % 9 + 1 never equals code; for
        // example 4 gives 5 and 9 gives 1. The first statue hit is therefore always wrong.
        int code = customgymmechs.sphealcode.get(p.func_110124_au());
        hit(p, statue("Spheal", "sphealgym_" + (code % 9 + 1), 7000, false));
        assertEquals("§cNo Spheal pearl here :(", last(p));
        StatueEntity right = statue("Spheal", "sphealgym_" + code, 7000, false);
        hit(p, right);
        assertTrue(p.func_184216_O().contains("sphealdone"));
        // Success uses up the held fish, and the Spheal chat is no longer claimed. Hitting the
        // right statue again then lowers the player to y 59.
        assertTrue(fish.func_190926_b());
        assertFalse(talk(p, "GYM-Spheal"));
        hit(p, right);
        assertEquals(59, p.func_226278_cu_());
    }

    @Test
    void groundTrapinchFedNineTimesLetsThePlayerDown() {
        ServerPlayerEntity p = player("Sand", 8000, Items.field_190931_a);
        p.func_184611_a(Hand.MAIN_HAND, special(PixelmonItems.shalour_sable, "trappinchgym", 10));
        StatueEntity trapinch = statue("Trapinch", "gymtrapinch", 8000, false);
        for (int i = 0; i < 9; i++) {
            // Each of the nine feeds is claimed and uses one special item, so 10 - 9 leaves 1.
            assertTrue(hit(p, trapinch));
        }
        assertTrue(p.func_184216_O().contains("trapinchdone"));
        assertEquals(1, p.func_184614_ca().func_190916_E());
        // After completion, a hit moves the player down to y 59.
        hit(p, trapinch);
        assertEquals(59, p.func_226278_cu_());
    }

    @Test
    void flyingSnowballFromEiscueMakesABirdsAirdrop() {
        ServerPlayerEntity p = player("Flyer", 9000, Items.field_190931_a);
        PixelmonEntity eiscue = gymMon("Eiscue", "Winona", 9000, false);
        // Even with the nodrops flag, beating this Eiscue leaves an item entity at x 9000, and the
        // test puts that item in the player's hand.
        eiscue.getPokemon().addFlag("nodrops");
        Pixelmon.EVENT_BUS.post(new BeatWildPixelmonEvent(p, new WildPixelmonParticipant(eiscue)));
        ItemEntity drop = world.getEntities().filter(e -> e instanceof ItemEntity && e.func_226277_ct_() == 9000)
                .map(e -> (ItemEntity) e).findFirst().get();
        p.func_184611_a(Hand.MAIN_HAND, drop.func_92059_d());
        StorageProxy.getParty(p).add(PokemonFactory.create(PixelmonSpecies.get("Pikachu").get()));
        PixelmonEntity out = StorageProxy.getParty(p).get(0).getOrCreatePixelmon(world, 9000, 64, 0);
        world.func_217376_c(out);
        // Using the held item calls back the party Pokemon that was sent out.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, Hand.MAIN_HAND));
        assertFalse(out.func_70089_S(), "the party is called back");
        PixelmonEntity owned = StorageProxy.getParty(p).get(0).getOrCreatePixelmon(world, 9000, 64, 0);
        // A hit on the player's own Pokemon is claimed but gives no effect. A hit on Winona's
        // Pidgeotto gives the effect at amplifier 22.
        assertTrue(throwAt(p, owned));
        assertFalse(p.func_70644_a(Effects.field_188424_y));
        assertTrue(throwAt(p, gymMon("Pidgeotto", "Winona", 9001, false)));
        assertEquals(22, p.func_70660_b(Effects.field_188424_y).func_76458_c());
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151126_ay));
        // With a plain snowball in hand, the hit is not claimed.
        assertFalse(throwAt(p, owned));
    }

    static boolean throwAt(ServerPlayerEntity p, Entity target) {
        // The snowball is built from the held stack, so what the player holds decides which
        // projectile the handler sees.
        SnowballEntity ball = new SnowballEntity(world, p.func_184614_ca());
        return MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent.Throwable(ball, new EntityRayTraceResult(target)));
    }

    @Test
    void highStrikerLaunchesOneVoltorbAtATime() {
        ServerPlayerEntity p = player("Striker", 10000, PixelmonItems.iron_hammer);
        // Two hammers: each round uses one.
        p.func_184614_ca().func_190920_e(2);
        StatueEntity diglett = statue("Diglett", "highstrike", 10000, false);
        assertTrue(hit(p, diglett));
        // Finds the Voltorb launched at x 10000.
        PixelmonEntity ball = world.getEntities().filter(e -> e instanceof PixelmonEntity && e.func_226277_ct_() == 10000)
                .map(e -> (PixelmonEntity) e).findFirst().get();
        int score = ball.getPokemon().getPersistentData().func_74762_e("highstrike");
        assertTrue(score > 0);
        // The effect amplifier is score / 12, capped at 60. For example, a score of 300 gives 25,
        // and 900 gives 75, which is capped to 60.
        assertEquals(Math.min(score / 12, 60), ball.func_70660_b(Effects.field_188424_y).func_76458_c());
        // The ball stores the player's UUID, which ties the round to its player.
        assertEquals(p.func_110124_au(), ball.getPokemon().getPersistentData().func_186857_a("playerball"));
        assertEquals(1, p.func_184614_ca().func_190916_E());
        hit(p, diglett);
        // A hit while the ball is still out is refused and uses no hammer.
        assertEquals("§cAlready playing... Please wait!", last(p));
        assertEquals(1, p.func_184614_ca().func_190916_E());
        // The round ends when its Voltorb leaves the world: the player is told the score and may play again.
        server.tick(20 * WaifuLoader.Edespawntimer.get() + 1);
        assertFalse(ball.func_70089_S());
        assertTrue(p.messages.contains("§eHigh Striker: §6" + score));
        hit(p, diglett);
        // Once the round has ended, the next hit uses the last hammer.
        assertTrue(p.func_184614_ca().func_190926_b());
    }

    @Test
    void electrodeSellsBallPiecesFor1200() {
        ServerPlayerEntity p = player("Buyer", 11000, Items.field_190931_a);
        BankAccountProxy.getBankAccountUnsafe(p).add(1500);
        StatueEntity electrode = statue("Electrode", "electrode", 11000, false);
        assertTrue(hit(p, electrode));
        // 1500 - 1200 leaves 300.
        assertEquals(300, BankAccountProxy.getBankAccountUnsafe(p).getBalance().intValue());
        assertEquals("§eYou paid §61200₽ §eand received some Ball Pieces", last(p));
        ItemEntity piece = world.getEntities().filter(e -> e instanceof ItemEntity && e.func_226277_ct_() == 11000)
                .map(e -> (ItemEntity) e).findFirst().get();
        // The Ball Pieces drop at x 11000 and are owned by the buyer.
        assertEquals(p.func_110124_au(), piece.getOwnerId());
        assertTrue(hit(p, electrode));
        // A second hit with only 300 left is claimed but charges nothing.
        assertEquals(300, BankAccountProxy.getBankAccountUnsafe(p).getBalance().intValue());
    }

    @Test
    void volcaronaFlameCarriesThePlayerPastDelphox() {
        ServerPlayerEntity p = player("Flame", 12000, Items.field_190931_a);
        StatueEntity delphox = statue("Delphox", "gymvolca", 12000, false);
        hit(p, delphox);
        // Delphox without the flame leaves the player at y 64.
        assertEquals(64, p.func_226278_cu_());
        hit(p, statue("Volcarona", "gymvolca", 12000, false));
        // Volcarona gives the flame effect; the next Delphox hit uses it up and moves the player
        // to y 62.
        assertTrue(p.func_70644_a(Effects.field_76426_n));
        hit(p, delphox);
        assertFalse(p.func_70644_a(Effects.field_76426_n));
        assertEquals(62, p.func_226278_cu_());
        hit(p, statue("Volcarona", "gymvolca", 12000, false));
        // After another flame, a shiny Delphox sends the player to y 80 instead.
        hit(p, statue("Delphox", "gymvolca", 12000, true));
        assertEquals(80, p.func_226278_cu_());
    }

    @Test
    void poisonAppleFromAnApricornTreeSatisfiesTheAppleLady() {
        ServerPlayerEntity p = player("Apple", 13000, Items.field_190931_a);
        BlockPos tree = new BlockPos(13000, 64, 2);
        // One pick of 1000 apples from a tree at 13000, 64, 2 is posted again and again.
        ApricornEvent.Pick pick = new ApricornEvent.Pick(p, world, tree, new ItemStack(Items.field_151034_e, 1000));
        Pixelmon.EVENT_BUS.post(pick);
        // Before the player signs up, a pick is left unchanged.
        assertEquals(1000, pick.getPickedStack().func_190916_E(), "not signed up yet");
        assertTrue(talk(p, "GYM-Apple"));
        // The first talk signs the player up and poisons them.
        assertTrue(p.func_70644_a(Effects.field_76436_u));
        talk(p, "GYM-Apple");
        Dialogue.choose(p, 1);
        // Choosing the hand-in without the apple fails.
        assertEquals("§cYou have no Poison Apple!", last(p));
        // Posts the pick until an item appears beyond x 13000, at most 1000 times.
        for (int i = 0; i < 1000 && world.getEntities().noneMatch(e -> e instanceof ItemEntity && e.func_226277_ct_() > 13000); i++) {
            Pixelmon.EVENT_BUS.post(pick);
        }
        ItemEntity apple = world.getEntities().filter(e -> e instanceof ItemEntity && e.func_226277_ct_() > 13000)
                .map(e -> (ItemEntity) e).findFirst().get();
        talk(p, "GYM-Apple"); // still signed up: the hand-in dialogue opens
        p.func_184611_a(Hand.MAIN_HAND, apple.func_92059_d());
        Dialogue.choose(p, 1);
        assertTrue(p.func_184216_O().contains("appledone"));
        // The hand-in takes the apple, gives appledone, and the NPC then stops claiming the chat.
        assertTrue(p.func_184614_ca().func_190926_b());
        assertFalse(talk(p, "GYM-Apple"));
    }
}
