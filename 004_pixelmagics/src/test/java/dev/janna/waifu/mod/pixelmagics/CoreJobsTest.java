/*
 * Seeds config files and stored Pokémon data, starts one server with ModFile, then checks each mod
 * feature by posting Forge events, running commands and ticking the server. The features covered
 * are the give command and its tab completion, the PokéLog queue, Action Replay codes, the Big J
 * dump, villager replacement, egg steps, boss move bans, the clock, evolution, healer mining,
 * scoreboards and the black market. Everything printed to System.out is copied into OUT. A test
 * reads its own slice by noting OUT.size() before acting and calling printedSince afterwards.
 * Tests share the server, world and global logs, so each uses unique player names and restores any
 * rate it changes.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.battles.AttackCategory;
import com.pixelmonmod.pixelmon.api.battles.BattleAIMode;
import com.pixelmonmod.pixelmon.api.battles.attack.AttackRegistry;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.economy.BankAccountProxy;
import com.pixelmonmod.pixelmon.api.pokedex.Pokedex;
import com.pixelmonmod.pixelmon.api.pokedex.PokedexRegistrationStatus;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTier;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBallRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;
import com.pixelmonmod.pixelmon.api.registries.PixelmonBlocks;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.PCStorage;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.battles.BattleRegistry;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.WildPixelmonParticipant;
import com.pixelmonmod.pixelmon.blocks.machines.PCBlock;
import com.pixelmonmod.pixelmon.command.PixelCommand;
import com.pixelmonmod.pixelmon.entities.npcs.NPCQuestGiver;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrader;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.moveSkills.WeatherChanger;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.enums.EnumEncounterMode;
import com.pixelmonmod.pixelmon.spawning.PixelmonSpawning;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.PickaxeItem;
import net.minecraft.network.play.server.STitlePacket;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** 004's command, PokéLog, codes and core features, each from the started ModFile. */
class CoreJobsTest {
    /** Everything printed (log lines, console feedback, player messages), kept for reading. */
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    static {
        // The old stream is kept before it is replaced, so every byte still reaches the console
        // while also being recorded.
        PrintStream console = System.out;
        // The static block runs when the class loads, before start, so output printed while the
        // server starts is recorded too. The Big J check searches for that output.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                OUT.write(b);
                console.write(b);
            }
        }, true));
    }

    /**
     * A random UUID whose party and PC are saved before start. No test joins it, so its data is
     * seen only through stored files.
     */
    static final UUID STORED = UUID.randomUUID();
    static MinecraftServer server;
    static ServerWorld world;

    @BeforeAll
    static void start() throws Exception {
        // Removing the mod config and the Action Replay file makes the mod write them afresh; the
        // claim test expects the new file to hold the TEST code.
        for (String f : List.of("nova/PIXELMAGICS.waifu.toml", "janna/UARs.waifu")) {
            Files.deleteIfExists(Path.of("config", f));
        }
        Files.createDirectories(Path.of("config/janna"));
        // Both black-market tests expect this single Eevee offer at 60000.
        Files.writeString(Path.of("config/janna/Blackmarket.waifu"), "Eevee=60000\n");
        // Saved Pokémon and Big J output from earlier runs are removed, so the dump counts only
        // the data saved below.
        for (String dir : List.of("world/data/pokemon", "TheBigJ")) {
            if (Files.exists(Path.of(dir))) {
                try (Stream<Path> files = Files.walk(Path.of(dir))) {
                    // Reverse order visits children before their directories, so each directory is
                    // empty by the time it is deleted.
                    files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                }
            }
        }
        // Stored player data from earlier play: a party saved today, a PC last saved 12 days ago.
        PlayerPartyStorage party = new PlayerPartyStorage(STORED);
        // Two Pikachu here and one Mewtwo in the PC give the counts the Big J test expects:
        // Pikachu 2, Mewtwo 1.
        party.add(make("Pikachu"));
        party.add(make("Pikachu"));
        StorageProxy.getSaveAdapter().save(party);
        PCStorage pc = new PCStorage(STORED);
        pc.add(make("Mewtwo"));
        StorageProxy.getSaveAdapter().save(pc);
        // Only the PC file is dated 12 days back (12 × 86400000 ms). The Big J log must show the
        // party file as 0 days ago and leave the .comp file out.
        new File("world/data/pokemon/" + STORED + ".comp").setLastModified(System.currentTimeMillis() - 12 * 86400000L);
        // A host that is not a development environment builds bStats' Metrics, kept off; these
        // test classes are not relocated, so bStats' own test switch skips its relocation check.
        System.setProperty("standin.devEnvironment", "false");
        System.setProperty("bstats.relocatecheck", "false");
        Files.writeString(Path.of("config/bstatsForge-config.toml"), "enabled = false\n");
        server = StandInServer.start(ModFile.class);
        // Every test spawns into and reads from this one shared world.
        world = server.func_241755_D_();
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    static int count(ServerPlayerEntity p, Item item) {
        // Stack sizes are summed over the main inventory for one item, so separate stacks add up;
        // for example, 3 coupons and then 100 more give 103.
        return p.field_71071_by.field_70462_a.stream().filter(s -> s.func_77973_b() == item).mapToInt(ItemStack::func_190916_E).sum();
    }

    static String printedSince(int mark) {
        // Only the bytes written after mark are decoded, as UTF-8, so § and é arrive whole. mark
        // must be an OUT.size() value taken earlier in the same test.
        return new String(OUT.toByteArray(), mark, OUT.size() - mark, StandardCharsets.UTF_8);
    }

    static Pokemon make(String species) {
        // orElseThrow makes a misspelled species fail the test at once instead of creating
        // nothing.
        return PokemonFactory.create(PixelmonSpecies.get(species).orElseThrow());
    }

    static PlayerPartyStorage party(ServerPlayerEntity p) {
        return StorageProxy.getParty(p);
    }

    // /pixelmagics

    @Test
    void consoleGivesNamedItemsCountTimesUpTo100() {
        ServerPlayerEntity p = server.join("Giver");
        int mark = OUT.size();
        server.runCommand("pixelmagics Giver coupon:ivdice 3");
        assertEquals(3, count(p, PixelmonItems.discount_coupon));
        assertTrue(printedSince(mark).contains("Giver got 3 PixelMagics :coupon:ivdice"));
        // The count is capped at 100, so asking for 250 adds 100, giving 3 + 100 = 103. A second
        // coupon name, written in mixed case, also yields discount_coupon.
        server.runCommand("pixelmagics Giver Coupon:IV-Max 250");
        assertEquals(103, count(p, PixelmonItems.discount_coupon));
        server.runCommand("pixelmagics Giver clock:sada");
        // With no count given, one item is handed out.
        assertEquals(1, count(p, Items.field_151113_aN));
        // The eight names the tab list offers and the switch once spelled otherwise.
        List<String> eight = List.of("miraluminahead", "wmirablackhole", "wmiracaptureshake", "wmiracreamys",
                "wmirasizequiz", "wmiraunowns", "wmiradiglettgeddon", "wmirawish");
        for (String name : eight) {
            // Each name gives a different item, so every stack is totalled before and after. A
            // rise of exactly one shows the name was recognised and given once.
            int items = p.field_71071_by.field_70462_a.stream().mapToInt(ItemStack::func_190916_E).sum();
            server.runCommand("pixelmagics Giver " + name);
            assertEquals(items + 1, p.field_71071_by.field_70462_a.stream().mapToInt(ItemStack::func_190916_E).sum(), name);
        }
        // None of the eight names fell through to the Invalid Item reply.
        assertFalse(p.messages.stream().anyMatch(m -> m.contains("Invalid Item")));
    }

    @Test
    void commandBannerInvalidPlayerTabCompletionAndSpecialWords() {
        ServerPlayerEntity p = server.join("Tabber");
        int mark = OUT.size();
        server.runCommand("pixelmagics");
        server.runCommand("pixelmagics Nobody coupon:ivdice");
        server.runCommand("pixelmagics Tabber no:such:item");
        // The three runs together must put the banner, Invalid Player and the usage line on the
        // console, each prefixed [Server].
        String console = printedSince(mark);
        assertTrue(console.contains("[Server] \n§6PixelMagics 1.16.5-Final-PRIDE25"));
        assertTrue(console.contains("[Server] Invalid Player"));
        assertTrue(console.contains("[Server] /pixelmagics player item"));
        // A player below level 2 gets the banner and no item; an operator's @s is himself.
        CommandSource guest = new CommandSource(server, p, 0);
        // The last argument is the permission level: 0 for the guest and 2 for the operator.
        CommandSource op = new CommandSource(server, p, 2);
        server.func_195571_aL().func_197059_a(guest, "pixelmagics @s coupon:ivdice");
        assertEquals(0, count(p, PixelmonItems.discount_coupon));
        // The guest's only reply is the banner, as the latest message.
        assertTrue(p.messages.get(p.messages.size() - 1).contains("PixelMagics 1.16.5-Final-PRIDE25"));
        server.func_195571_aL().func_197059_a(op, "pixelmagics @s coupon:ivdice 2");
        assertEquals(2, count(p, PixelmonItems.discount_coupon));
        // Completion offers player names after the command and item names after a player. After
        // wjplog it offers 1 first, as the count. A guest is offered nothing.
        assertTrue(PixelCommand.tabComplete(op, "pixelmagics ").contains("Tabber"));
        assertTrue(PixelCommand.tabComplete(op, "pixelmagics Tabber ").containsAll(List.of("wmirawish", "clock:sada", "wjplog")));
        assertEquals("1", PixelCommand.tabComplete(op, "pixelmagics Tabber wjplog ").get(0));
        assertTrue(PixelCommand.tabComplete(guest, "pixelmagics ").isEmpty());
    }

    // PokéLog

    @Test
    void pokeLogLinesLast15ByCommandAllOnStopQueueDrainedWithoutPosting() throws Exception {
        ServerPlayerEntity p = server.join("Logger");
        // Other tests also append to this shared log, so only lines after this index belong to
        // this test.
        int first = aGlobal.pokemonlogg.size();
        // Twenty level 1 Pokemon go with the mass release of the PC (sneaking, empty hand).
        PCStorage pc = StorageProxy.getPCForPlayer(p);
        for (int i = 0; i < 20; i++) {
            Pokemon pk = make("Pikachu");
            pk.setLevel(1);
            pc.add(pk);
        }
        BlockPos at = new BlockPos(-50, 64, -50);
        // The PC is placed far from every other test's positions.
        world.func_175656_a(at, new PCBlock("pixelmon:pc").func_176223_P());
        p.setSneaking(true);
        // A sneaking, empty-handed right click on the PC opens the release dialogue. Both choices
        // must be accepted for the release to run, and each released Pokémon adds one log line, so
        // 20 lines follow.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, Hand.MAIN_HAND, at));
        assertTrue(Dialogue.choose(p, 1) && Dialogue.choose(p, 5));
        List<String> lines = new ArrayList<>(aGlobal.pokemonlogg.subList(first, aGlobal.pokemonlogg.size()));
        assertEquals(20, lines.size());
        assertTrue(lines.get(0).contains("Logger") && lines.get(0).contains("Pikachu") && lines.get(0).contains("Lv1"));
        p.messages.clear();
        server.runCommand("pixelmagics Logger wjplog");
        List<String> all = aGlobal.pokemonlogg;
        // wjplog sends the last 15 lines of the whole log, in order, not only this test's lines.
        assertEquals(all.subList(all.size() - 15, all.size()), p.messages);
        // The Discord sender runs while lines wait, at most nine a run; the EXAMPLE hook posts none.
        int mark = OUT.size();
        // Up to 50 rounds of 40 ticks with a short sleep give the sender time to drain
        // pokemonloggtmp. The loop stops as soon as the queue is empty.
        for (int i = 0; i < 50 && !aGlobal.pokemonloggtmp.isEmpty(); i++) {
            server.tick(40);
            Thread.sleep(20);
        }
        assertTrue(aGlobal.pokemonloggtmp.isEmpty());
        assertFalse(printedSince(mark).contains("PokéLog Error"));
        mark = OUT.size();
        // Posting the stopping event prints the log lines, so each of this test's 20 lines must
        // appear after mark.
        MinecraftForge.EVENT_BUS.post(new FMLServerStoppingEvent());
        String printed = printedSince(mark);
        for (String line : lines) {
            assertTrue(printed.contains(line));
        }
    }

    // Action Replay codes

    @Test
    void actionReplayCodeClaimsOnceAndIsSaved() throws Exception {
        Path file = Path.of("config/janna/UARs.waifu");
        // The freshly written file holds the default TEST code; claimers are appended after the
        // command, separated by commas.
        assertTrue(Files.readString(file).contains("TEST=$say TEST UAR"));
        ServerPlayerEntity p = server.join("Coder");
        float health = p.func_110143_aJ();
        // The return values are 0 for an unknown code (which also costs health), 1 for a claim, -1
        // for a repeat claim and 404 for a code that runs nothing.
        assertEquals(0, ActionReplayCodes.TRYCLAIM(p, "NOPE"));
        assertTrue(p.func_110143_aJ() < health && p.func_70027_ad());
        assertEquals(1, ActionReplayCodes.TRYCLAIM(p, "TEST"));
        assertTrue(p.messages.contains("[Coder] TEST UAR"));
        // The claim is written straight to the file by adding the player's name after a comma.
        assertTrue(Files.readString(file).contains("TEST=$say TEST UAR,Coder"));
        assertEquals(-1, ActionReplayCodes.TRYCLAIM(p, "TEST"));
    }

    @Test
    void actionReplayCodesFromTheFileRunAsThePlayerAndOnlyCommandCodes() throws Exception {
        Path file = Path.of("config/janna/UARs.waifu");
        // Appending keeps earlier claims; GIFT already lists Old as a claimer. Loader rereads the
        // whole file.
        Files.writeString(file, "GIFT=$tag @s add gifted,Old\nINFO=plain text\nITEM=$say stone{Count:1b,tag:{x:1}}\n"
                + "BROKEN=$tag Nobody add x\n", StandardOpenOption.APPEND);
        ActionReplayCodes.Loader();
        ServerPlayerEntity p = server.join("Reader");
        ServerPlayerEntity old = server.join("Old");
        // Old is already in GIFT's list, so gets -1. Reader's claim runs the tag command as
        // Reader, so the tag lands on that player.
        assertEquals(-1, ActionReplayCodes.TRYCLAIM(old, "GIFT"));
        assertEquals(1, ActionReplayCodes.TRYCLAIM(p, "GIFT"));
        assertTrue(p.func_184216_O().contains("gifted"));
        assertEquals(404, ActionReplayCodes.TRYCLAIM(p, "INFO"));
        // Commas inside item data belong to the command.
        assertEquals(1, ActionReplayCodes.TRYCLAIM(p, "ITEM"));
        assertTrue(p.messages.contains("[Reader] stone{Count:1b,tag:{x:1}}"));
        // A command that fails is no claim: nothing is recorded.
        assertEquals(404, ActionReplayCodes.TRYCLAIM(p, "BROKEN"));
        // CODERS maps each code to its claimers; a failed command leaves Reader out of it.
        assertFalse(ActionReplayCodes.CODERS.get("BROKEN").contains("Reader"));
        // A restart reads the claim back.
        ActionReplayCodes.CODERS.clear();
        // Clearing CODERS before reloading proves the claim comes back from the file, not from
        // memory.
        ActionReplayCodes.Loader();
        assertEquals(-1, ActionReplayCodes.TRYCLAIM(p, "GIFT"));
    }

    // Big J

    @Test
    void bigJDumpCountsStoredPokemonAndWritesRecentFiles() throws Exception {
        Path dir = Path.of("TheBigJ");
        // Waits up to 10 seconds (100 × 100 ms), since the dump finishes on its own schedule after
        // start.
        for (int i = 0; i < 100 && !OUT.toString().contains("Big J's got created"); i++) {
            Thread.sleep(100);
        }
        String printed = OUT.toString();
        // One Big J is created, for the single stored player. The per-species counts come from the
        // party and PC saved in start.
        assertTrue(printed.contains("§c1 §aBig J's got created!"));
        assertTrue(printed.contains("§aPikachu§d:§c2") && printed.contains("§aMewtwo§d:§c1"));
        Path log;
        try (Stream<Path> files = Files.list(dir)) {
            // The log's name is matched only by its log_ prefix and .json suffix, and findFirst
            // takes any one match.
            log = files.filter(f -> f.getFileName().toString().matches("log_.*\\.json")).findFirst().orElseThrow();
        }
        String json = Files.readString(log);
        // The party file, saved today, shows 0 days ago, while the 12-day-old .comp file is
        // absent.
        assertTrue(json.contains(STORED + ".pk | 0 days ago") && json.contains("Pikachu"));
        assertFalse(json.contains(".comp"));
    }

    // villager replacement

    @Test
    void unnamedVillagersBecomeTrainersTradersOrQuestGivers() {
        for (int i = 0; i < 20; i++) {
            VillagerEntity v = new VillagerEntity(world);
            v.func_70107_b(1000 + i, 64, 1000);
            // Adding each unnamed villager returns false because the mod replaces it, while the
            // named one below is added as it is.
            assertFalse(world.func_217376_c(v));
        }
        VillagerEntity named = new VillagerEntity(world);
        named.func_200203_b(new StringTextComponent("Bob"));
        assertTrue(world.func_217376_c(named));
        // One tick lets the replacements appear tagged vrl, and the position filter keeps other
        // tests' NPCs out of the count.
        server.tick();
        List<Entity> replaced = world.getEntities().filter(e -> e.func_184216_O().contains("vrl") && e.func_226277_ct_() >= 1000).toList();
        assertEquals(20, replaced.size());
        assertTrue(replaced.stream().allMatch(e -> e instanceof NPCTrainer || e instanceof NPCTrader || e instanceof NPCQuestGiver));
        // Bob is the only villager left anywhere in the world.
        assertEquals(1, world.getEntities().filter(e -> e instanceof VillagerEntity).count());
    }

    @Test
    void villagerRatesChooseTheReplacementAndTrainersFightOnce() {
        // The rates are shared config values, so they are restored in finally even when an
        // assertion fails.
        int trainer = WaifuLoader.VRLtrainerRate.get();
        int trader = WaifuLoader.VRLtraderRate.get();
        try {
            List<Class<?>> kinds = new ArrayList<>();
            // Trainer rate 102 must give a trainer, trader rate 102 a trader, and both at 0 a
            // quest giver, in that order.
            for (int[] rates : new int[][] {{102, 0}, {0, 102}, {0, 0}}) {
                WaifuLoader.VRLtrainerRate.set(rates[0]);
                WaifuLoader.VRLtraderRate.set(rates[1]);
                VillagerEntity v = new VillagerEntity(world);
                v.func_70107_b(2000 + kinds.size(), 64, 0);
                world.func_217376_c(v);
                server.tick();
                // Each villager gets its own x, 2000 plus its index, so its replacement can be
                // found by position.
                Entity npc = world.getEntities().filter(e -> e.func_226277_ct_() == 2000 + kinds.size() && e.func_184216_O().contains("vrl")).findFirst().orElseThrow();
                kinds.add(npc.getClass());
                if (npc instanceof NPCTrainer t) {
                    // A replacement trainer fights only once and uses the advanced battle AI.
                    assertEquals(EnumEncounterMode.Once, t.getEncounterMode());
                    assertEquals(BattleAIMode.ADVANCED, t.getBattleAIMode());
                }
            }
            assertEquals(List.of(NPCTrainer.class, NPCTrader.class, NPCQuestGiver.class), kinds);
        } finally {
            WaifuLoader.VRLtrainerRate.set(trainer);
            WaifuLoader.VRLtraderRate.set(trader);
        }
    }

    // anti-AFK egg hatching

    static Pokemon nearlyHatchedEgg(ServerPlayerEntity p) {
        Pokemon egg = make("Togepi");
        egg.makeEgg();
        egg.setEggCycles(1);
        // One cycle at 250 steps leaves the egg just short of hatching (the burning case below
        // uses 256), so a few real steps decide the result.
        egg.setEggSteps(250);
        party(p).add(egg);
        return egg;
    }

    @Test
    void eggsHatchByWalkingNotByStandingOnMovementPlates() {
        ServerPlayerEntity p = server.join("Walker");
        p.func_70107_b(300, 64, 300);
        Pokemon egg = nearlyHatchedEgg(p);
        // Standing still for 63 ticks adds no steps.
        server.tick(63);
        assertTrue(egg.isEgg(), "standing still hatches nothing");
        // The plate sits three blocks from where the player lands, and the move that ends beside
        // it gives no steps.
        world.func_180501_a(new BlockPos(323, 64, 300), new Block("pixelmon:movement_plate").func_176223_P(), 3);
        p.func_70107_b(320, 64, 300);
        server.tick(21);
        assertTrue(egg.isEgg(), "moved beside a movement plate");
        // A move of about 22 blocks away from the plate counts and hatches the egg.
        p.func_70107_b(340, 64, 310);
        server.tick(21);
        assertFalse(egg.isEgg());
    }

    @Test
    void eggStepsIgnoreTeleportsAndBurningCountsFull() {
        ServerPlayerEntity p = server.join("Jumper");
        p.func_70107_b(-500, 64, -500);
        Pokemon egg = nearlyHatchedEgg(p);
        server.tick(21);
        // A 100-block change in one step window is treated as a teleport and ignored.
        p.func_70107_b(-400, 64, -500);
        server.tick(21);
        assertTrue(egg.isEgg(), "a 100 block jump gives no steps");
        // A single block walked while burning counts the 33-step maximum (229 + 33 > 256).
        egg.setEggSteps(229);
        // Puts the player on fire, so the single block walked next counts the full 33 steps.
        p.func_70015_d(5);
        p.func_70107_b(-399, 64, -500);
        server.tick(21);
        assertFalse(egg.isEgg());
    }

    // AntiFEAR

    static Pokemon cheeser(ServerPlayerEntity p) {
        Pokemon mine = make("Gengar");
        // Toxic and Perish Song are on the ban list and V-create is not, so the boss test expects
        // the first two at 0 PP.
        mine.setMoveset(new Moveset(AttackRegistry.TOXIC.get().ofMutable(), AttackRegistry.PERISH_SONG.get().ofMutable(),
                AttackRegistry.V_CREATE.get().ofMutable()));
        party(p).add(mine);
        return mine;
    }

    @Test
    void wildBossBattleBansTheListedMoves() {
        ServerPlayerEntity p = server.join("Fighter");
        Pokemon mine = cheeser(p);
        PixelmonEntity plain = new PixelmonEntity(world, make("Mewtwo"));
        world.func_217376_c(plain);
        BattleRegistry.startBattle(new PlayerParticipant(p, mine), new WildPixelmonParticipant(plain));
        // Against a plain wild Mewtwo, PP stays untouched.
        assertTrue(mine.getMoveset().get(0).pp > 0, "no boss, no ban");
        PixelmonEntity boss = new PixelmonEntity(world, make("Mewtwo"));
        // The tier here is not PixelMagics, so the ban applies to other boss tiers too.
        boss.setBossTier(new BossTier("rare"));
        world.func_217376_c(boss);
        BattleRegistry.startBattle(new PlayerParticipant(p, mine), new WildPixelmonParticipant(boss));
        assertEquals(0, mine.getMoveset().get(0).pp);
        assertEquals(0, mine.getMoveset().get(1).pp);
        assertTrue(mine.getMoveset().get(2).pp > 0);
        assertTrue(p.messages.contains("§4Toxic§c is banned in Wild Boss encounters!"));
    }

    @Test
    void pixelmagicsBossTierGetsFourAttacksOneFromThePool() {
        ServerPlayerEntity p = server.join("Hero");
        Pokemon mine = cheeser(p);
        Pokemon bossPokemon = make("Mewtwo");
        PixelmonEntity boss = new PixelmonEntity(world, bossPokemon);
        boss.setBossTier(new BossTier("PixelMagics"));
        world.func_217376_c(boss);
        // Starting the battle rebuilds the PixelMagics boss's moves. Three must be damaging and
        // the fourth must come from AntiFEAR's attackList, and the nickname and ability are set as
        // well.
        BattleRegistry.startBattle(new PlayerParticipant(p, mine), new WildPixelmonParticipant(boss));
        Moveset moves = bossPokemon.getMoveset();
        assertEquals(4, moves.size());
        for (int i = 0; i < 3; i++) {
            assertTrue(moves.get(i).getAttackCategory() != AttackCategory.STATUS);
        }
        assertTrue(new AntiFEAR().attackList.contains(moves.get(3).getActualMove()));
        assertEquals("§c§l???", bossPokemon.getNickname());
        assertEquals("WonderGuard", bossPokemon.getAbility().getName());
    }

    @Test
    void aPixelmagicsBossThatKnowsOnlyStatusMovesStillGetsItsPoolMove() {
        ServerPlayerEntity p = server.join("Tamer");
        Pokemon ditto = make("Ditto");
        PixelmonEntity boss = new PixelmonEntity(world, ditto);
        // The tier name is lower case here but PixelMagics above, so the tier check ignores case.
        boss.setBossTier(new BossTier("pixelmagics"));
        world.func_217376_c(boss);
        // A move search that cannot finish for a species with only status moves fails after 5
        // seconds instead of hanging the run. The pool move must still end the moveset.
        assertTimeoutPreemptively(Duration.ofSeconds(5),
                () -> BattleRegistry.startBattle(new PlayerParticipant(p, cheeser(p)), new WildPixelmonParticipant(boss)));
        assertTrue(new AntiFEAR().attackList.contains(ditto.getMoveset().get(ditto.getMoveset().size() - 1).getActualMove()));
    }

    // clock

    @Test
    void sadaClockInHandShowsSecondsToTheNextLegendAndMegaBoss() {
        ServerPlayerEntity p = server.join("Watcher");
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151113_aN));
        server.tick(10);
        assertTrue(p.messages.isEmpty(), "a plain clock tells nothing");
        // Emptying the hand means the clock:sada item given next is the one held.
        p.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        server.runCommand("pixelmagics Watcher clock:sada");
        // The spawn times are 90.9 s and 600.9 s away but show as 90 and 600, so fractions are
        // dropped.
        PixelmonSpawning.legendarySpawner.nextSpawnTime = System.currentTimeMillis() + 90_900;
        PixelmonSpawning.megaBossSpawner.nextSpawnTime = System.currentTimeMillis() + 600_900;
        server.tick(10);
        // Exactly one line in ten ticks, sent as an action-bar title.
        assertEquals(List.of("§690§es§7 | §5600§ds"), p.messages);
        assertEquals(STitlePacket.Type.ACTIONBAR, ((STitlePacket) p.field_71135_a.sent.get(0)).getType());
    }

    // level-up fix

    @Test
    void sneakingOwnerWithEmptyHandEvolvesAnOverdueLevelEvolution() {
        ServerPlayerEntity p = server.join("Trainer");
        Pokemon bulbasaur = make("Bulbasaur");
        bulbasaur.setLevel(20);
        party(p).add(bulbasaur);
        PixelmonEntity e = new PixelmonEntity(world, bulbasaur);
        world.func_217376_c(e);
        // Without sneaking the event passes and nothing evolves.
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(p, Hand.MAIN_HAND, e)));
        assertEquals("Bulbasaur", bulbasaur.getSpecies().getName(), "not sneaking");
        p.setSneaking(true);
        // Level 20 is past Bulbasaur's level evolution, so a sneaking, empty-handed click evolves
        // it to Ivysaur and cancels the interaction.
        assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(p, Hand.MAIN_HAND, e)));
        assertEquals("Ivysaur", bulbasaur.getSpecies().getName());
    }

    // healer

    @Test
    void pickaxeMinesTheHealerAsAnItem() {
        ServerPlayerEntity p = server.join("Miner");
        BlockPos pos = new BlockPos(50, 64, -50);
        BlockState healer = PixelmonBlocks.healer.func_176223_P();
        world.func_180501_a(pos, healer, 3);
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(new PickaxeItem("minecraft:iron_pickaxe")));
        PlayerEvent.BreakSpeed speed = new PlayerEvent.BreakSpeed(p, healer, 1f, pos);
        MinecraftForge.EVENT_BUS.post(speed);
        // An iron pickaxe turns break speed 1 into 7, and a wooden one turns it into 0.5.
        assertEquals(7f, speed.getNewSpeed());
        // The event is cancelled, yet the block is gone and its item dropped, so the mod breaks
        // the block and drops the item itself.
        assertTrue(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, healer, p)));
        assertTrue(world.func_180495_p(pos).func_177230_c() != PixelmonBlocks.healer);
        assertTrue(world.getEntities().anyMatch(e -> e instanceof ItemEntity i && i.func_92059_d().func_77973_b() == PixelmonBlocks.healer.func_199767_j()));
        // A wooden pickaxe mines it slowly; a creative player breaks it without a drop.
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151039_o));
        speed = new PlayerEvent.BreakSpeed(p, healer, 1f, pos);
        MinecraftForge.EVENT_BUS.post(speed);
        assertEquals(0.5f, speed.getNewSpeed());
        p.setGameType(GameType.CREATIVE);
        world.func_180501_a(pos, healer, 3);
        // In creative the event is not cancelled, so ordinary breaking applies and nothing drops.
        assertFalse(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, healer, p)));
    }

    // dex scoreboard

    @Test
    void captureSetsTheDexScoreAndTradesOnlyCountAsSeen() {
        ServerPlayerEntity p = server.join("Catcher");
        party(p).add(make("Bulbasaur"));
        boolean caught = false;
        // A throw can miss or fail, so up to 300 balls are thrown, each at a new Pikachu.
        for (int i = 0; i < 300 && !caught; i++) {
            PixelmonEntity wild = new PixelmonEntity(world, make("Pikachu"));
            world.func_217376_c(wild);
            caught = new PokeBallEntity(p, PokeBallRegistry.POKE_BALL.getValueUnsafe()).throwAt(wild);
        }
        assertTrue(caught);
        Scoreboard board = server.func_200251_aP();
        int score = board.func_96529_a("Catcher", board.func_96518_b("dex_progress")).func_96652_c();
        // dex_progress is at least one and never above the dex's caught count.
        assertTrue(score >= 1 && score <= party(p).playerPokedex.countCaught());
        // CAUGHT recorded from a trade is stored only as SEEN.
        party(p).playerPokedex.set(PixelmonSpecies.EEVEE.get(), PokedexRegistrationStatus.CAUGHT, Pokedex.Source.TRADE);
        assertEquals(PokedexRegistrationStatus.SEEN, party(p).playerPokedex.get(PixelmonSpecies.EEVEE.get()));
    }

    // IV / shiny / legend scoreboards

    @Test
    void autosaveCountsIvShinyLegendScoresAndAnnouncesTheRarityList() {
        ServerPlayerEntity p = server.join("Ranker");
        server.join("Friend");
        Pokemon mewtwo = make("Mewtwo");
        mewtwo.setIVs(new IVStore(new int[] {31, 31, 31, 31, 31, 31}));
        mewtwo.setShiny(true);
        party(p).add(mewtwo);
        Pokemon pikachu = make("Pikachu");
        pikachu.setIVs(new IVStore(new int[] {31, 31, 31, 31, 31, 0}));
        party(p).add(pikachu);
        Pokemon eevee = make("Eevee");
        eevee.setIVs(new IVStore(new int[] {31, 31, 31, 31, 3, 0}));
        // The counts follow from perfect IVs. Mewtwo has 6, Pikachu 5, and Eevee and Ditto 4 each,
        // so ivscore_6 = 1, ivscore_5 = 2 and ivscore_4 = 4. Mewtwo alone adds shiny 1 and legends
        // 1.
        StorageProxy.getPCForPlayer(p).add(eevee);
        // One Pokemon left alone in the day care counts as well.
        Pokemon ditto = make("Ditto");
        ditto.setIVs(new IVStore(new int[] {31, 31, 31, 31, 0, 0}));
        party(p).getDayCare().getOrCreateBox(0).get().setParents(ditto, null);
        // Runs up to the next multiple of 6000 ticks, where the autosave counts. For example, at
        // tick 1234 it runs 4766 more.
        server.tick(6000 - server.func_71259_af() % 6000);
        Scoreboard board = server.func_200251_aP();
        int[] scores = Stream.of("ivscore_6", "ivscore_5", "ivscore_4", "shiny", "legends")
                .mapToInt(o -> board.func_96529_a("Ranker", board.func_96518_b(o)).func_96652_c()).toArray();
        assertEquals("[1, 2, 4, 1, 1]", Arrays.toString(scores));
        assertTrue(p.messages.stream().anyMatch(m -> m.startsWith("§e<§6Poké Count All§e>")));
        p.messages.clear();
        server.runCommand("pixelmagics Ranker wjbroadcastenplist");
        // The wjbroadcastenplist command repeats the same rarity announcement on demand.
        assertTrue(p.messages.get(0).startsWith("§e<§6Poké Count All§e>"));
    }

    // weather, metrics

    @Test
    void weatherMovesWorkInMultiplayer() {
        assertTrue(WeatherChanger.allowMultiplayerWeather);
    }

    @Test
    void aHostThatIsNoDevelopmentEnvironmentGetsPastMetricsToTheEndOfRegisterEvents() {
        // done is set at the end of event registration, so it stays false if building Metrics
        // stops registration.
        assertTrue(ModFile.done);
    }

    // black market

    @Test
    void blackMarketSableyeSellsItsOfferCheaperOverTimeToWhoeverHasTheMoney() {
        // Time 14000 is night, when the Sableye is spawned.
        world.func_241114_a_(14000);
        ServerPlayerEntity rich = server.join("Rich");
        ServerPlayerEntity poor = server.join("Poor");
        BankAccountProxy.getBankAccountUnsafe(rich).add(100000);
        server.runCommand("pixelmagics Rich wjblackmarketspawn");
        PixelmonEntity merchant = (PixelmonEntity) world.getEntities().filter(e -> e.func_184216_O().contains("blackmarket") && e.func_70089_S()).findFirst().orElseThrow();
        assertTrue(rich.messages.stream().anyMatch(m -> m.contains("sells §eEevee §dfor §e60000")));
        // After 200 ticks the 60000 price has dropped to 57000. Poor cannot pay and is told so,
        // while Rich pays and keeps 100000 − 57000 = 43000.
        server.tick(200);
        assertTrue(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(poor, merchant)));
        assertTrue(poor.messages.contains("§5[Black Market] §dYou need §e57000₽"));
        assertTrue(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(rich, merchant)));
        assertEquals(43000, BankAccountProxy.getBankAccountUnsafe(rich).getBalance().intValue());
        assertEquals("Eevee", party(rich).get(0).getSpecies().getName());
        assertFalse(merchant.func_70089_S());
        // The sale is written to the PokéLog with its final price.
        assertTrue(aGlobal.pokemonlogg.get(aGlobal.pokemonlogg.size() - 1).contains("Blackmarket 57000"));
        // Morning and 200 ticks let any remaining market end before other tests run.
        world.func_241114_a_(1000);
        server.tick(200);
    }

    @Test
    void blackMarketAuctionRestartsInACrowdAndEndsAtSunrise() {
        world.func_241114_a_(14000);
        ServerPlayerEntity buyer = server.join("Crowd");
        BankAccountProxy.getBankAccountUnsafe(buyer).add(60000);
        server.runCommand("pixelmagics Crowd wjblackmarketspawn");
        PixelmonEntity first = (PixelmonEntity) world.getEntities().filter(e -> e.func_184216_O().contains("blackmarket") && e.func_70089_S()).findFirst().orElseThrow();
        // Every online player is moved beside the Sableye; with this crowd, a purchase starts a
        // new auction with a new Sableye.
        for (ServerPlayerEntity p : server.func_184103_al().func_181057_v()) {
            p.func_70107_b(first.func_226277_ct_() + 1, first.func_226278_cu_(), first.func_226281_cx_());
        }
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(buyer, first));
        // No time passed, so the buyer paid the full 60000.
        assertEquals(0, BankAccountProxy.getBankAccountUnsafe(buyer).getBalance().intValue());
        PixelmonEntity second = (PixelmonEntity) world.getEntities().filter(e -> e.func_184216_O().contains("blackmarket") && e.func_70089_S()).findFirst().orElseThrow();
        assertTrue(second != first);
        world.func_241114_a_(1000);
        server.tick(200);
        // Sunrise removes the second Sableye and tells the buyer.
        assertFalse(second.func_70089_S());
        assertTrue(buyer.messages.contains("§5[Black Market] §dThe Sableye vanished with the sunrise."));
    }
}
