/*
 * Builds a fresh world whose datapack defines one ball per logic class, plus a logic-free
 * master_ball and a function file for cmd_ball, then starts ModFile. Before the start, System.out
 * is teed into OUT so the printed banner can be checked. Most tests throw a registry ball once at
 * a newly spawned Pokemon and compare getCatchBonus. Others throw until an owner is set and then
 * inspect the caught Pokemon, the parties, messages or item drops. The server is shared, so each
 * test joins players under its own names, and tests that change ModFile.monthday put the saved
 * value back.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.pokemon.Nature;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBallRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.battles.BattleRegistry;
import com.pixelmonmod.pixelmon.battles.controller.BattleController;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.WildPixelmonParticipant;
import com.pixelmonmod.pixelmon.entities.SpawnLocationType;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import com.pixelmonmod.pixelmon.items.PokeBallPart;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** 002's ModFile started in the stand-in server, balls defined in a datapack and thrown. */
class BallLogicsTest {
    /**
     * The datapack named test sits inside world; the ball JSON files go under the waifu namespace
     * and the function under cmdball.
     */
    static final Path PACK = Path.of("world/datapacks/test/data");
    /**
     * Each row is the file name, the catchBonus text written into the JSON and the simple name of
     * the logic class in this package. Fractional parts such as those of spec_ball are written as
     * they stand for the logic classes to read.
     */
    static final String[][] BALLS = {
        {"kanto_ball", "3", "KantoBall"}, {"johto_ball", "3", "JohtoBall"}, {"hoenn_ball", "3", "HoennBall"},
        {"sinnoh_ball", "3", "SinnohBall"}, {"unova_ball", "3", "UnovaBall"}, {"kalos_ball", "3", "KalosBall"},
        {"alola_ball", "3", "AlolaBall"}, {"galar_ball", "3", "GalarBall"}, {"paldea_ball", "3", "PaldeaBall"},
        {"legend_ball", "3", "LegendBall"}, {"legend_great_ball", "3", "LegendBallGreat"},
        {"legend_ultra_ball", "3", "LegendBallUltra"}, {"nonlegend_ball", "3", "NonLegendBall"},
        {"nonlegend_great_ball", "3", "NonLegendBallGreat"}, {"nonlegend_ultra_ball", "3", "NonLegendBallUltra"},
        {"mars_ball", "3", "MarsBall"}, {"venus_ball", "3", "VenusBall"}, {"raid_ball", "3", "RaidBall"},
        {"power_ball", "3", "PowerBall"}, {"balance_ball", "3", "BalanceBall"}, {"quest_ball", "3", "QuestBall"},
        {"truce_ball", "3", "TruceBall"}, {"starter_ball", "3", "StarterBall"}, {"new_ball", "3", "NewBall"},
        {"lucky_ball", "3", "LuckyBall"}, {"sky_ball", "3", "SkyBall"}, {"end_ball", "3", "EndBall"},
        {"nether_ball", "3", "NetherBall"}, {"blind_ball", "3", "BlindBall"}, {"micro_ball", "4", "MicroBall"},
        {"giga_ball", "4", "GigaBall"}, {"shiny_ball", "255", "ShinyBall"}, {"silph_ball", "255", "SilphBall"},
        {"egg_ball", "255", "EggBall"}, {"waifu_ball", "255", "WaifuBall"}, {"alolan_ball", "255", "WaifuFormBall"},
        {"iv_ball", "255", "IVBall"}, {"ev_ball", "255", "EVBall"}, {"nature_ball", "255", "NatureBall"},
        {"gender_ball", "255", "GenderBall"}, {"gender_plus_ball", "255", "GenderBallPlus"},
        {"mark_ball", "255", "MarkBall"}, {"clone_ball", "255", "CloneBall"}, {"ditto_ball", "255", "DittoBall"},
        {"boss_ball", "255", "BossBall"}, {"chain_ball", "255", "ChainBall"}, {"party_ball", "255", "PartyBall"},
        {"party_areal_ball", "255", "PartyBallAreal"}, {"cmd_ball", "255", "CMDBall"},
        {"emerald_ball", "3", "AreaBall_emerald"}, {"gold_ball", "3", "AreaBall_gold"}, {"ruby_ball", "3", "AreaBall_ruby"},
        {"sapphire_ball", "3", "AreaBall_sapphire"}, {"silver_ball", "3", "AreaBall_silver"},
        {"spec_ball", "2.0025", "SpecBall"}, {"spec_plus_ball", "5.0150", "SpecBallPlus"}, {"type_ball", "2.08", "TypeBall"},
        {"type_dual_ball", "3.0310", "TypeBallDual"}, {"timer_plus_ball", "4.03", "TimerBallPlus"},
        {"halloween_ball", "5", "HalloweenBall"}, {"winter_ball", "30", "WinterBall"}, {"dev_ball", "1", "JannaDevBall"},
    };
    /**
     * Collects every byte printed to System.out from just before the start, so the banner printed
     * during the start can still be read later by any test.
     */
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        // Removing any earlier world means the datapack holds only the files written below.
        deleteTree(new File("world"));
        Files.createDirectories(PACK.resolve("waifu/pokeballs"));
        for (String[] b : BALLS) {
            Files.writeString(PACK.resolve("waifu/pokeballs/" + b[0] + ".json"),
                    "{\"catchBonus\": " + b[1] + ", \"logic\": \"dev.janna.waifu.mod.custom_ball_logic." + b[2] + "\"}");
        }
        // master_ball names no logic class; newBallOnlyForSpeciesNotCaughtYet uses it to catch a
        // species without custom logic.
        Files.writeString(PACK.resolve("waifu/pokeballs/master_ball.json"), "{\"catchBonus\": 255}");
        Files.createDirectories(PACK.resolve("cmdball/functions"));
        // The command adds a tag to @s, and cmdBallRunsItsDatapackFunctionAsTheThrower looks for
        // that tag on the player who threw the ball.
        Files.writeString(PACK.resolve("cmdball/functions/cmd_ball.mcfunction"), "# on catch\ntag @s add cmd_ball_caught\n");
        // The old stream is kept so each byte goes to both OUT and the console. The true argument
        // turns on autoflush for println.
        PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                OUT.write(b);
                console.write(b);
            }
        }, true));
        server = StandInServer.start(ModFile.class);
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    /**
     * Deletes depth first. listFiles returns null for a plain file or a missing path, so then no
     * child is visited and only the delete runs.
     */
    static void deleteTree(File f) {
        File[] children = f.listFiles();
        for (File c : children == null ? new File[0] : children) {
            deleteTree(c);
        }
        f.delete();
    }

    static Pokemon poke(String species) {
        return PokemonFactory.create(PixelmonSpecies.get(species).orElseThrow());
    }

    /**
     * Creates the Pokemon's entity and adds it to the given world; tests that need a position move
     * the entity afterwards.
     */
    static PixelmonEntity wild(Pokemon p, World world) {
        PixelmonEntity e = p.getOrCreatePixelmon();
        world.func_217376_c(e);
        return e;
    }

    /**
     * A new ball entity is built from the registry entry on every call, and the tests compare the
     * getCatchBonus of the returned entity.
     */
    static PokeBallEntity toss(ServerPlayerEntity by, String ball, PixelmonEntity target) {
        PokeBallEntity entity = new PokeBallEntity(by, PokeBallRegistry.getPokeBall(ball).orElseThrow());
        entity.throwAt(target);
        return entity;
    }

    /**
     * Throws once at a freshly spawned entity and returns only the bonus, so the result of any
     * catch is not checked here.
     */
    static double bonus(ServerPlayerEntity by, String ball, Pokemon p) {
        return toss(by, ball, wild(p, by.field_70170_p)).getCatchBonus();
    }

    /** Throws until the Pokemon is caught. */
    static Pokemon capture(ServerPlayerEntity by, String ball, Pokemon p) {
        PixelmonEntity e = wild(p, by.field_70170_p);
        // Caught means an owner UUID is set. The loop stops at the first catch or after 1000
        // throws, and the assert below fails the test if none caught it.
        for (int i = 0; i < 1000 && p.getOwnerPlayerUUID() == null; i++) {
            toss(by, ball, e);
        }
        assertNotNull(p.getOwnerPlayerUUID(), "caught");
        return p;
    }

    static Pokemon ofGender(String species, Gender g) {
        Pokemon p = poke(species);
        p.setGender(g);
        return p;
    }

    /**
     * Only a ServerWorld lists its entities here; any other world gives an empty list.
     */
    static List<ItemEntity> drops(World world) {
        return world instanceof net.minecraft.world.server.ServerWorld w
                ? w.getEntities().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList() : List.of();
    }

    @Test
    void startBannerShowsTheTemplateAndLogicClassNames() throws Exception {
        // The banner is everything printed up to this point. It must contain the JSON template
        // with the logic placeholder.
        String banner = OUT.toString(StandardCharsets.UTF_8);
        assertTrue(banner.contains("\"logic\": \"dev.janna.waifu.mod.custom_ball_logic.§fBallName§e§o\","));
        // Each line that ends with a word after the §f code counts as a class name. Each must load
        // from this package as a BallLogic, and there must be 57 such lines.
        Matcher names = Pattern.compile("§f(\\w+)$", Pattern.MULTILINE).matcher(banner);
        int count = 0;
        for (; names.find(); count++) {
            assertTrue(BallLogic.class.isAssignableFrom(Class.forName(getClass().getPackageName() + "." + names.group(1))));
        }
        assertEquals(57, count);
    }

    @Test
    void startFillsStartersCandiesAndDate() {
        assertEquals(List.of(1, 4, 7, 152, 155, 158, 252, 255, 258), ModFile.starters);
        assertEquals(15, ModFile.candies.size());
        assertEquals(3, Collections.frequency(ModFile.candies, PixelmonItems.rare_candy));
        LocalDate today = LocalDate.now();
        // monthday is month*100 + day; for example, 31 October gives 10*100 + 31 = 1031.
        assertEquals(today.getMonthValue() * 100 + today.getDayOfMonth(), ModFile.monthday);
        assertTrue(PokeBallRegistry.getPokeBall("kanto_ball").orElseThrow().getLogic() instanceof KantoBall);
    }

    @Test
    void regionBallsKeepTheirBonusInsideTheirDexRange() {
        ServerPlayerEntity p = server.join("Oak");
        // Each row gives the ball, the first and last species of its range, and the first species
        // after the range. before holds the species just ahead of each range, with null for
        // kanto_ball. Inside the range the JSON bonus of 3 applies, and outside it the bonus falls
        // to 1.
        String[][] ranges = {
            {"kanto_ball", "Bulbasaur", "Mew", "Chikorita"}, {"johto_ball", "Chikorita", "Celebi", "Treecko"},
            {"hoenn_ball", "Treecko", "Deoxys", "Turtwig"}, {"sinnoh_ball", "Turtwig", "Arceus", "Victini"},
            {"unova_ball", "Victini", "Genesect", "Chespin"}, {"kalos_ball", "Chespin", "Volcanion", "Rowlet"},
            {"alola_ball", "Rowlet", "Melmetal", "Grookey"}, {"galar_ball", "Grookey", "Enamorus", "Sprigatito"},
        };
        String[] before = {null, "Mew", "Celebi", "Deoxys", "Arceus", "Genesect", "Volcanion", "Melmetal"};
        for (int i = 0; i < ranges.length; i++) {
            String ball = ranges[i][0];
            assertEquals(3, bonus(p, ball, poke(ranges[i][1])), ball + " first");
            assertEquals(3, bonus(p, ball, poke(ranges[i][2])), ball + " last");
            assertEquals(1, bonus(p, ball, poke(ranges[i][3])), ball + " after");
            if (before[i] != null) {
                assertEquals(1, bonus(p, ball, poke(before[i])), ball + " before");
            }
        }
        // Paldea's range starts at Sprigatito, so Enamorus, just before it, gets 1.
        assertEquals(3, bonus(p, "paldea_ball", poke("Sprigatito")));
        assertEquals(1, bonus(p, "paldea_ball", poke("Enamorus")));
    }

    @Test
    void legendAndNonLegendBalls() {
        ServerPlayerEntity p = server.join("Lance");
        // Each row is the bonus for Mewtwo, then for Pikachu. The legend balls give Mewtwo 3 and
        // Pikachu 1, 1.5 or 2, and the non-legend balls mirror that.
        double[][] expected = {{3, 1}, {3, 1.5}, {3, 2}, {1, 3}, {1.5, 3}, {2, 3}};
        String[] balls = {"legend_ball", "legend_great_ball", "legend_ultra_ball", "nonlegend_ball", "nonlegend_great_ball", "nonlegend_ultra_ball"};
        for (int i = 0; i < balls.length; i++) {
            assertEquals(expected[i][0], bonus(p, balls[i], poke("Mewtwo")), balls[i]);
            assertEquals(expected[i][1], bonus(p, balls[i], poke("Pikachu")), balls[i]);
        }
    }

    @Test
    void genderRaidPowerAndLuckyBalls() {
        ServerPlayerEntity p = server.join("Cilan");
        // mars_ball favours male and venus_ball female, and a genderless Ditto gets 1 from
        // venus_ball.
        assertEquals(3, bonus(p, "mars_ball", ofGender("Pikachu", Gender.MALE)));
        assertEquals(1, bonus(p, "mars_ball", ofGender("Pikachu", Gender.FEMALE)));
        assertEquals(3, bonus(p, "venus_ball", ofGender("Pikachu", Gender.FEMALE)));
        assertEquals(1, bonus(p, "venus_ball", ofGender("Ditto", Gender.NONE)));
        Pokemon raid = poke("Pikachu");
        // A dynamax level of 1 gives raid_ball 3, while an ordinary Pikachu gets 0.5, which is
        // below 1.
        raid.setDynamaxLevel(1);
        assertEquals(3, bonus(p, "raid_ball", raid));
        assertEquals(0.5, bonus(p, "raid_ball", poke("Pikachu")));
        Pokemon strong = poke("Pikachu");
        // power_ball's boundary: level 49 gets 3 and level 48 gets 1.
        strong.setLevel(49);
        assertEquals(3, bonus(p, "power_ball", strong));
        strong.setLevel(48);
        assertEquals(1, bonus(p, "power_ball", strong));
        // lucky_ball gives Mewtwo 27, nine times the JSON value of 3, and gives Pikachu the plain
        // 3.
        assertEquals(27, bonus(p, "lucky_ball", poke("Mewtwo")));
        assertEquals(3, bonus(p, "lucky_ball", poke("Pikachu")));
        assertEquals(3, bonus(p, "starter_ball", poke("Mudkip")));
        assertEquals(1, bonus(p, "starter_ball", poke("Pikachu")));
    }

    /** Level 50 Pikachu with HP IV 31 has 110 HP. */
    @Test
    void balanceBallWantsThirtyToFortyNinePercent() {
        ServerPlayerEntity p = server.join("Balancer");
        // Each row is current HP and expected bonus. Out of 110 HP, 33 is exactly 30% and 54 is
        // about 49.1%, and both get 3. 32 (about 29.1%) and 55 (50%) fall back to 1.
        int[][] hpBonus = {{32, 1}, {33, 3}, {54, 3}, {55, 1}};
        for (int[] c : hpBonus) {
            Pokemon pika = poke("Pikachu");
            pika.getIVs().setStat(BattleStatsType.HP, 31);
            pika.setLevel(50);
            // Pins max HP at 110 so that the percentages in hpBonus hold.
            assertEquals(110, pika.getMaxHealth());
            pika.setHealth(c[0]);
            assertEquals(c[1], bonus(p, "balance_ball", pika), c[0] + " HP");
        }
    }

    /**
     * Starts a battle between the player and the wild entity. Throws made afterwards at that
     * entity are judged against this battle.
     */
    static BattleController battle(ServerPlayerEntity p, PixelmonEntity e) {
        return BattleRegistry.startBattle(new PlayerParticipant(p), new WildPixelmonParticipant(e));
    }

    /** Level 30 Pikachu with HP IV 31 has 70 HP. */
    @Test
    void questAndTruceBallsReadTheBattle() {
        ServerPlayerEntity p = server.join("Quester");
        Pokemon pika = poke("Pikachu");
        pika.getIVs().setStat(BattleStatsType.HP, 31);
        pika.setLevel(30);
        pika.setHealth(15);
        PixelmonEntity e = wild(pika, p.field_70170_p);
        // Outside a battle, quest_ball gives 1 and truce_ball 3. Once the thrower is in battle
        // with it, quest_ball gives 3 at 15 of 70 HP.
        assertEquals(1, toss(p, "quest_ball", e).getCatchBonus());
        assertEquals(3, toss(p, "truce_ball", e).getCatchBonus());
        battle(p, e);
        assertEquals(3, toss(p, "quest_ball", e).getCatchBonus());
        // Raising HP to 16, or the level to 31 with 15 HP, each drops quest_ball back to 1.
        pika.setHealth(16);
        assertEquals(1, toss(p, "quest_ball", e).getCatchBonus());
        pika.setLevel(31);
        pika.setHealth(15);
        assertEquals(1, toss(p, "quest_ball", e).getCatchBonus());

        // truce_ball gives a legendary 0.5 outside battle and 1 while that Pokemon is in another
        // player's battle.
        Pokemon legend = poke("Mewtwo");
        assertEquals(0.5, bonus(p, "truce_ball", legend));
        PixelmonEntity inBattle = wild(legend, p.field_70170_p);
        battle(server.join("Truce"), inBattle);
        assertEquals(1, toss(p, "truce_ball", inBattle).getCatchBonus());
    }

    @Test
    void newBallOnlyForSpeciesNotCaughtYet() {
        ServerPlayerEntity p = server.join("Newbie");
        // new_ball gives 3 while this player has no Squirtle, and 1 after the master_ball catch.
        assertEquals(3, bonus(p, "new_ball", poke("Squirtle")));
        capture(p, "master_ball", poke("Squirtle"));
        assertEquals(1, bonus(p, "new_ball", poke("Squirtle")));
    }

    @Test
    void placeBallsSkyEndNetherAndBlind() {
        ServerPlayerEntity p = server.join("Hiker");
        PixelmonEntity high = wild(poke("Pikachu"), p.field_70170_p);
        // With 110 as the middle argument sky_ball gives 3, and with 109.9 it gives 1.
        high.func_70107_b(0, 110, 0);
        assertEquals(3, toss(p, "sky_ball", high).getCatchBonus());
        high.func_70107_b(0, 109.9, 0);
        assertEquals(1, toss(p, "sky_ball", high).getCatchBonus());

        // end_ball and nether_ball give 0.5 at first. After the player is added to the End,
        // end_ball gives 3 and nether_ball stays at 0.5. Once the player is in the Nether,
        // nether_ball gives 3.
        assertEquals(0.5, bonus(p, "end_ball", poke("Pikachu")));
        assertEquals(0.5, bonus(p, "nether_ball", poke("Pikachu")));
        server.getEnd().func_217376_c(p);
        assertEquals(3, bonus(p, "end_ball", poke("Pikachu")));
        assertEquals(0.5, bonus(p, "nether_ball", poke("Pikachu")));
        server.getNether().func_217376_c(p);
        assertEquals(3, bonus(p, "nether_ball", poke("Pikachu")));

        ServerPlayerEntity blind = server.join("Blind");
        PixelmonEntity far = wild(poke("Pikachu"), blind.field_70170_p);
        far.func_70107_b(6.5, 0, 0);
        // Without the effect, blind_ball gives 0.6. With a duration of 201 and 6.5 as the first
        // argument it gives 15. At 6.4 it gives 0.6 again, and so does a duration of 200 at 7, so
        // both the distance and the duration limit apply.
        assertEquals(0.6, toss(blind, "blind_ball", far).getCatchBonus(), 1e-9);
        blind.func_195064_c(new EffectInstance(Effects.field_76440_q, 201, 0, false, false));
        assertEquals(15, toss(blind, "blind_ball", far).getCatchBonus());
        far.func_70107_b(6.4, 0, 0);
        assertEquals(0.6, toss(blind, "blind_ball", far).getCatchBonus(), 1e-9);
        blind.func_195064_c(new EffectInstance(Effects.field_76440_q, 200, 0, false, false));
        far.func_70107_b(7, 0, 0);
        assertEquals(0.6, toss(blind, "blind_ball", far).getCatchBonus(), 1e-9);
    }

    @Test
    void microAndGigaBallsScaleBySize() {
        ServerPlayerEntity p = server.join("Scaler");
        // The JSON bonus is 4. micro_ball scales it to 4.0, 3.6, 3.0 and 2.0 from Microscopic down
        // to Small, and to 0.4 for Ordinary. giga_ball mirrors this from Ginormous down to Huge.
        Object[][] cases = {
            {"micro_ball", EnumGrowth.Microscopic, 4.0}, {"micro_ball", EnumGrowth.Pygmy, 3.6}, {"micro_ball", EnumGrowth.Runt, 3.0},
            {"micro_ball", EnumGrowth.Small, 2.0}, {"micro_ball", EnumGrowth.Ordinary, 0.4}, {"giga_ball", EnumGrowth.Ginormous, 4.0},
            {"giga_ball", EnumGrowth.Enormous, 3.6}, {"giga_ball", EnumGrowth.Giant, 3.0}, {"giga_ball", EnumGrowth.Huge, 2.0},
            {"giga_ball", EnumGrowth.Small, 0.4},
        };
        for (Object[] c : cases) {
            Pokemon pika = poke("Pikachu");
            pika.setGrowth((EnumGrowth) c[1]);
            assertEquals((double) c[2], bonus(p, (String) c[0], pika), c[0] + " " + c[1]);
        }
    }

    @Test
    void shinySilphAndEggBalls() {
        ServerPlayerEntity p = server.join("Collector");
        Pokemon shiny = poke("Pikachu");
        shiny.setShiny();
        // shiny_ball gives 255 to a Pokemon that is already shiny, and a normal Pikachu caught
        // with it comes out shiny.
        assertEquals(255, bonus(p, "shiny_ball", shiny));
        assertTrue(capture(p, "shiny_ball", poke("Pikachu")).isShiny());

        // silph_ball gives 0.5 on a plain throw. A nicknamed Pikachu caught with it shows the
        // species name again.
        assertEquals(0.5, bonus(p, "silph_ball", poke("Pikachu")));
        Pokemon silph = poke("Pikachu");
        silph.setNickname(new StringTextComponent("?"));
        capture(p, "silph_ball", silph);
        assertEquals("Pikachu", silph.getDisplayName());

        // egg_ball gives 0.1 to Mewtwo and to a Pokemon with the unbreedable flag. A level 30
        // Pikachu caught with it becomes an egg at level 1 with one egg cycle.
        assertEquals(0.1, bonus(p, "egg_ball", poke("Mewtwo")));
        Pokemon unbreedable = poke("Pikachu");
        unbreedable.addFlag("unbreedable");
        assertEquals(0.1, bonus(p, "egg_ball", unbreedable));
        Pokemon egg = poke("Pikachu");
        egg.setLevel(30);
        capture(p, "egg_ball", egg);
        assertTrue(egg.isEgg());
        assertEquals(1, egg.getPokemonLevel());
        assertEquals(1, egg.getEggCycles());
    }

    @Test
    void waifuBallsSetPaletteAndForm() {
        ServerPlayerEntity p = server.join("Stylist");
        Pokemon pika = poke("Pikachu");
        // waifu_ball gives 255 to a plain Pikachu and 511 once its palette is waifu. A Gengar
        // caught with it keeps the palette none.
        assertEquals(255, bonus(p, "waifu_ball", pika));
        capture(p, "waifu_ball", pika);
        assertEquals("waifu", pika.getPalette().getName());
        assertEquals(511, bonus(p, "waifu_ball", pika));
        Pokemon gengar = capture(p, "waifu_ball", poke("Gengar"));
        assertEquals("none", gengar.getPalette().getName());

        Pokemon vulpix = poke("Vulpix");
        // After an alolan_ball catch, Vulpix has the alolan form and moves only from iceMoves, and
        // it then scores 511.
        assertEquals(255, bonus(p, "alolan_ball", vulpix));
        capture(p, "alolan_ball", vulpix);
        assertEquals("alolan", vulpix.getForm().getName());
        Set<String> iceMoves = Set.of("Powder Snow", "Ice Shard", "Aurora Beam");
        vulpix.getMoveset().forEach(a -> assertTrue(iceMoves.contains(a.getName()), a.getName()));
        assertEquals(511, bonus(p, "alolan_ball", vulpix));
    }

    @Test
    void statBallsChangeIvsEvsNatureAndGender() {
        ServerPlayerEntity p = server.join("Breeder");
        Pokemon iv = poke("Pikachu");
        // The IVs start at all zero, so the IV ball's catch leaves a total of exactly 31.
        iv.getIVs().copyIVs(new IVStore(new int[6]));
        capture(p, "iv_ball", iv);
        assertEquals(31, Arrays.stream(iv.getIVs().getArray()).sum());
        Pokemon ev = capture(p, "ev_ball", poke("Pikachu"));
        // The EVs of the EV ball's catch add up to 252 across all stats.
        assertEquals(252, Arrays.stream(BattleStatsType.values()).mapToInt(s -> ev.getEVs().getStat(s)).sum());

        Set<Nature> natures = new HashSet<>();
        // Six catches that all start as HARDY must give more than one distinct nature.
        for (int i = 0; i < 6; i++) {
            Pokemon n = poke("Pikachu");
            n.setNature(Nature.HARDY);
            natures.add(capture(p, "nature_ball", n).getNature());
        }
        assertTrue(natures.size() > 1);

        // gender_ball swaps male and female and leaves a genderless Pokemon as it is. Eighty
        // gender_plus_ball catches of a male must produce all three genders.
        assertEquals(Gender.FEMALE, capture(p, "gender_ball", ofGender("Pikachu", Gender.MALE)).getGender());
        assertEquals(Gender.MALE, capture(p, "gender_ball", ofGender("Pikachu", Gender.FEMALE)).getGender());
        assertEquals(Gender.NONE, capture(p, "gender_ball", ofGender("Ditto", Gender.NONE)).getGender());
        Set<Gender> plus = new HashSet<>();
        for (int i = 0; i < 80; i++) {
            plus.add(capture(p, "gender_plus_ball", ofGender("Pikachu", Gender.MALE)).getGender());
        }
        assertEquals(Set.of(Gender.MALE, Gender.FEMALE, Gender.NONE), plus);
        assertEquals(1, capture(p, "mark_ball", poke("Pikachu")).getRibbons().size());
    }

    @Test
    void cloneDittoBossAndChainBalls() {
        ServerPlayerEntity p = server.join("Cloner");
        Pokemon original = capture(p, "clone_ball", poke("Pikachu"));
        List<Pokemon> team = StorageProxy.getParty(p).getTeam();
        // A clone_ball catch puts a second Pikachu in the party. It has a new UUID, the
        // unbreedable, untradeable and cloneball marks, no gender, 1 HP and ??? as its trainer.
        assertEquals(2, team.size());
        Pokemon clone = team.get(1);
        assertEquals("Pikachu", clone.getSpecies().getName());
        assertNotEquals(original.getUUID(), clone.getUUID());
        assertTrue(clone.isUnbreedable() && clone.isUntradeable() && clone.hasFlag("cloneball"));
        assertEquals(Gender.NONE, clone.getGender());
        assertEquals(1, clone.getHealth());
        assertEquals("???", clone.getOriginalTrainer());

        // Twenty Mewtwo catches stay Mewtwo. Within 300 tries a level 33 shiny Pikachu turns into
        // a Ditto that keeps its level and shininess, and the player is told.
        for (int i = 0; i < 20; i++) {
            assertEquals("Mewtwo", capture(p, "ditto_ball", poke("Mewtwo")).getSpecies().getName());
        }
        Pokemon ditto = null;
        for (int i = 0; i < 300 && ditto == null; i++) {
            Pokemon pika = poke("Pikachu");
            pika.setLevel(33);
            pika.setShiny();
            capture(p, "ditto_ball", pika);
            ditto = pika.getSpecies().getName().equals("Ditto") ? pika : null;
        }
        assertNotNull(ditto);
        assertEquals(33, ditto.getPokemonLevel());
        assertTrue(ditto.isShiny());
        assertTrue(p.messages.contains("Your pokemon was revealed to be a Ditto!"));

        PixelmonEntity target = wild(poke("Gengar"), p.field_70170_p);
        // The boss spawned by boss_ball is found by its non-null boss tier. It is a level 50
        // Gengar with the AIR spawn location, 65.5 against the 64 given to the target, and within
        // 2 of the target's 10.
        target.func_70107_b(10, 64, 10);
        toss(p, "boss_ball", target);
        PixelmonEntity boss = (PixelmonEntity) server.func_241755_D_().getEntities()
                .filter(e -> e instanceof PixelmonEntity pe && pe.getBossTier() != null).findFirst().orElseThrow();
        assertEquals("Gengar", boss.getSpecies().getName());
        assertEquals(50, boss.getPokemon().getPokemonLevel());
        assertEquals(SpawnLocationType.AIR, boss.getSpawnLocation());
        assertEquals(65.5, boss.func_226278_cu_());
        assertTrue(Math.abs(boss.func_226277_ct_() - 10) <= 2);

        ServerPlayerEntity chain = server.join("Chainer");
        capture(chain, "chain_ball", poke("Pikachu"));
        // After a chain_ball catch, the stack checked here reads as chain_ball.
        assertEquals("chain_ball", PokeBallPart.getPokeBall(chain.field_71071_by.func_70448_g()).orElseThrow().getName());
    }

    @Test
    void partyBallsCopyTheCatchToOtherPlayers() {
        ServerPlayerEntity host = server.join("Host");
        ServerPlayerEntity guest = server.join("Guest");
        ServerPlayerEntity full = server.join("FullParty");
        // Six Ditto fill FullParty's party, so its copy of the catch has to land in the PC.
        for (int i = 0; i < 6; i++) {
            StorageProxy.getParty(full).add(poke("Ditto"));
        }
        Pokemon caught = capture(host, "party_ball", poke("Pikachu"));
        // Another player's copy is a Pikachu with its own UUID, the partyball mark, PartyBall:Host
        // as trainer and the host's UUID. The host keeps just its one catch.
        Pokemon copy = StorageProxy.getParty(guest).getTeam().get(0);
        assertEquals("Pikachu", copy.getSpecies().getName());
        assertNotEquals(caught.getUUID(), copy.getUUID());
        assertTrue(copy.hasFlag("partyball"));
        assertEquals("PartyBall:Host", copy.getOriginalTrainer());
        assertEquals(host.func_110124_au(), copy.getOriginalTrainerUUID());
        assertEquals("Pikachu", StorageProxy.getPCForPlayer(full.func_110124_au()).getAll()[0].getSpecies().getName());
        assertEquals(1, StorageProxy.getParty(host).getTeam().size());
        assertTrue(guest.messages.contains("§6Party-Ball: §bHost §ecaught an Pikachu for everyone!"));

        ServerPlayerEntity near = server.join("Near");
        ServerPlayerEntity away = server.join("Away");
        // The areal ball reaches Near at 48 on the first argument, but not Away at 48.1.
        near.func_70107_b(48, 0, 0);
        away.func_70107_b(48.1, 0, 0);
        capture(host, "party_areal_ball", poke("Gengar"));
        assertEquals("Gengar", StorageProxy.getParty(near).getTeam().get(0).getSpecies().getName());
        assertTrue(StorageProxy.getParty(away).getTeam().isEmpty());
        assertTrue(near.messages.contains("§6Party-Ball: §bHost §ecaught an Gengar for everyone nearby!"));
    }

    @Test
    void cmdBallRunsItsDatapackFunctionAsTheThrower() {
        ServerPlayerEntity p = server.join("Commander");
        capture(p, "cmd_ball", poke("Pikachu"));
        assertTrue(p.func_184216_O().contains("cmd_ball_caught"));
    }

    @Test
    void areaBallsNeedTheirMarkerBlockAtYZeroInTheChunk() {
        ServerPlayerEntity p = server.join("Ranger");
        Object[][] areas = {
            {"emerald_ball", Blocks.field_150475_bE}, {"gold_ball", Blocks.field_150340_R},
            {"ruby_ball", com.pixelmonmod.pixelmon.api.registries.PixelmonBlocks.ruby_block},
            {"sapphire_ball", com.pixelmonmod.pixelmon.api.registries.PixelmonBlocks.sapphire_block},
            {"silver_ball", com.pixelmonmod.pixelmon.api.registries.PixelmonBlocks.silver_block},
        };
        // Each marker goes at y 0 in the far corner of its own chunk: x 175, 207, 239, 271 and 303
        // with z 15, which lie in chunks 10, 12, 14, 16 and 18.
        for (int i = 0; i < areas.length; i++) {
            p.field_70170_p.func_175656_a(new BlockPos(160 + i * 32 + 15, 0, 15), ((Block) areas[i][1]).func_176223_P());
        }
        for (int i = 0; i < areas.length; i++) {
            int chunkX = 160 + i * 32;
            PixelmonEntity inside = wild(poke("Pikachu"), p.field_70170_p);
            // At chunkX+3, z 3 the target shares the marker's chunk and gets 3. At z 16 it is in
            // the next chunk and gets 0. Moving 32 blocks lands on another ball's marker chunk and
            // also gives 0.
            inside.func_70107_b(chunkX + 3, 64, 3);
            assertEquals(3, toss(p, (String) areas[i][0], inside).getCatchBonus(), (String) areas[i][0]);
            PixelmonEntity outside = wild(poke("Pikachu"), p.field_70170_p);
            outside.func_70107_b(chunkX + 3, 64, 16);
            assertEquals(0, toss(p, (String) areas[i][0], outside).getCatchBonus(), (String) areas[i][0]);
            PixelmonEntity otherMarker = wild(poke("Pikachu"), p.field_70170_p);
            otherMarker.func_70107_b(chunkX + 3 + (i == 0 ? 32 : -32), 64, 3);
            assertEquals(0, toss(p, (String) areas[i][0], otherMarker).getCatchBonus(), (String) areas[i][0]);
        }
    }

    @Test
    void packedBonusesDecodeRateAndTarget() {
        ServerPlayerEntity p = server.join("Packer");
        // spec_ball gives Pikachu 2 and Bulbasaur 1. spec_plus_ball gives Mewtwo 5 and Pikachu 0
        // with a message, and the checked stack then reads as spec_plus_ball.
        assertEquals(2, bonus(p, "spec_ball", poke("Pikachu")));
        assertEquals(1, bonus(p, "spec_ball", poke("Bulbasaur")));
        assertEquals(5, bonus(p, "spec_plus_ball", poke("Mewtwo")));
        assertEquals(0, bonus(p, "spec_plus_ball", poke("Pikachu")));
        assertEquals("This Poké Ball can only catch Mewtwo.", p.messages.get(p.messages.size() - 1));
        assertEquals("spec_plus_ball", PokeBallPart.getPokeBall(p.field_71071_by.func_70448_g()).orElseThrow().getName());
        // type_ball gives Gengar 2 and Pikachu 0.7. type_dual_ball gives Charizard 6, Rowlet and
        // Victini 3, and Pikachu 0.8.
        assertEquals(2, bonus(p, "type_ball", poke("Gengar")));
        assertEquals(0.7, bonus(p, "type_ball", poke("Pikachu")));
        assertEquals(6, bonus(p, "type_dual_ball", poke("Charizard")));
        assertEquals(3, bonus(p, "type_dual_ball", poke("Rowlet")));
        assertEquals(3, bonus(p, "type_dual_ball", poke("Victini")));
        assertEquals(0.8, bonus(p, "type_dual_ball", poke("Pikachu")));

        PixelmonEntity e = wild(poke("Pikachu"), p.field_70170_p);
        assertEquals(1, toss(p, "timer_plus_ball", e).getCatchBonus());
        BattleController bc = battle(server.join("Timer"), e);
        // In battle the bonus starts at 1 and rises by 4/3 each turn until it holds at 4 from turn
        // 3. Outside battle it is 1, and Nihilego gets 0.1.
        double[] byTurn = {1, 1 + 4 / 3.0, 1 + 8 / 3.0, 4, 4};
        for (int turn = 0; turn < byTurn.length; turn++) {
            // Setting battleTurn directly tests each turn without playing any turns.
            bc.battleTurn = turn;
            assertEquals(byTurn[turn], toss(p, "timer_plus_ball", e).getCatchBonus(), 1e-5, "turn " + turn);
        }
        assertEquals(0.1, bonus(p, "timer_plus_ball", poke("Nihilego")), 1e-6);
    }

    @Test
    void halloweenBallWindowAndTrickOrTreat() {
        ServerPlayerEntity p = server.join("Witch");
        int today = ModFile.monthday;
        // Rows are monthday and whether that day is inside the window, which runs from 1026 to
        // 1101. Inside it Gengar gets 9.6 instead of 2.4 and Pikachu 2.4 instead of 0.6, four
        // times the outside value.
        int[][] window = {{1025, 0}, {1026, 1}, {1031, 1}, {1101, 1}, {1102, 0}};
        for (int[] w : window) {
            ModFile.monthday = w[0];
            assertEquals(w[1] == 1 ? 9.6 : 2.4, bonus(p, "halloween_ball", poke("Gengar")), 1e-9, "Ghost " + w[0]);
            assertEquals(w[1] == 1 ? 2.4 : 0.6, bonus(p, "halloween_ball", poke("Pikachu")), 1e-9, "Electric " + w[0]);
        }
        World world = p.field_70170_p;
        // Removes earlier drops so the drop checks below see only this test's catches.
        drops(world).forEach(Entity::func_70106_y);
        // Outside the window, a caught Gengar has Curse as its fourth move and nothing drops.
        ModFile.monthday = 1102;
        Pokemon early = poke("Gengar");
        early.setHealth(1);
        capture(p, "halloween_ball", early);
        assertEquals("Curse", early.getMoveset().get(3).getName());
        assertTrue(drops(world).isEmpty());

        // On 1031, with the player in creative and the item in the off hand, the catch yields a
        // shiny Gengar with Trick-or-Treat as the fourth of four moves. It also sends a message to
        // another player and drops 64 candies from ModFile.candies, all owned by the thrower.
        ModFile.monthday = 1031;
        p.setGameType(GameType.CREATIVE);
        p.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_221747_dJ));
        ServerPlayerEntity other = server.join("Ghost");
        Pokemon gengar = poke("Gengar");
        gengar.setHealth(1);
        capture(p, "halloween_ball", gengar);
        ModFile.monthday = today;
        assertTrue(gengar.isShiny());
        // The delta of 1 accepts four to six IVs at 31.
        assertEquals(5, Arrays.stream(gengar.getIVs().getArray()).filter(v -> v == 31).count(), 1);
        assertEquals("Trick-or-Treat", gengar.getMoveset().get(3).getName());
        assertEquals(4, gengar.getMoveset().size());
        assertTrue(other.messages.get(0).contains("with the Lucky Number 13! §a5 IV SHINY!"));
        List<ItemEntity> candy = drops(world);
        assertEquals(64, candy.size());
        assertTrue(candy.stream().allMatch(i -> p.func_110124_au().equals(i.getOwnerId())
                && ModFile.candies.contains(i.func_92059_d().func_77973_b())));
        candy.forEach(Entity::func_70106_y);
    }

    @Test
    void winterBallSeasonBiomeAndPresents() {
        ServerPlayerEntity p = server.join("Yeti");
        // These checks run in the Nether world, and the player is added to it first.
        World world = server.getNether();
        world.func_217376_c(p);
        int today = ModFile.monthday;
        // The season runs from 1201 through 106 across the new year. On the ordinary biome in use
        // here, the bonus is 2.1 inside it and 0.7 outside.
        int[][] season = {{1130, 0}, {1201, 1}, {1231, 1}, {101, 1}, {106, 1}, {107, 0}};
        for (int[] s : season) {
            ModFile.monthday = s[0];
            assertEquals(s[1] == 1 ? 2.1 : 0.7, bonus(p, "winter_ball", poke("Pikachu")), 1e-9, "plains " + s[0]);
        }
        ModFile.monthday = 1224;
        // A snowy biome on 1224 gives 6, rain raises that to 9, and the same place on 1130 gives
        // 3.
        world.setBiome(new BlockPos(0, 0, 0), new Biome("minecraft:snowy_tundra", Biome.RainType.SNOW));
        assertEquals(6, bonus(p, "winter_ball", poke("Pikachu")), 1e-9);
        world.setRaining(true);
        assertEquals(9, bonus(p, "winter_ball", poke("Pikachu")), 1e-9);
        ModFile.monthday = 1130;
        assertEquals(3, bonus(p, "winter_ball", poke("Pikachu")), 1e-9);

        drops(world).forEach(Entity::func_70106_y);
        // On 101, with the player in creative and the item in the off hand, the catch is shiny
        // with at least three IVs at 31. It drops 13 to 16 items and tells the player about a
        // present.
        ModFile.monthday = 101;
        p.setGameType(GameType.CREATIVE);
        p.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_221747_dJ));
        Pokemon present = capture(p, "winter_ball", poke("Pikachu"));
        ModFile.monthday = today;
        assertTrue(present.isShiny());
        assertTrue(Arrays.stream(present.getIVs().getArray()).filter(v -> v == 31).count() >= 3);
        int dropped = drops(world).size();
        assertTrue(dropped >= 13 && dropped <= 16, dropped + " presents");
        assertTrue(p.messages.contains("§9A seasonal present §7(3200 g)§9 was dropped onto the floor."));
    }

    @Test
    void devBallShowsAndRemovesTheTargetForCreativeThrowers() {
        ServerPlayerEntity p = server.join("Janna");
        Pokemon survival = poke("Pikachu");
        // With a survival thrower, dev_ball gives 1 and leaves the target's health above 0.
        assertEquals(1, bonus(p, "dev_ball", survival));
        assertTrue(survival.getHealth() > 0);
        // With a creative thrower, the target's health drops to 0 and no owner is set.
        p.setGameType(GameType.CREATIVE);
        Pokemon pika = poke("Pikachu");
        PokeBallEntity devThrow = toss(p, "dev_ball", wild(pika, p.field_70170_p));
        assertEquals(1, devThrow.getCatchBonus());
        assertEquals(0, pika.getHealth());
        assertFalse(devThrow.func_70089_S());
        assertNull(pika.getOwnerPlayerUUID());
    }
}
