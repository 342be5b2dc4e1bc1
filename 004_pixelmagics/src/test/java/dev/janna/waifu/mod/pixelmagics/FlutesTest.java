/*
 * Checks flutes that the mod's command "pixelmagics <player> <item>" hands to a player. Used on
 * the Arc Chalice placed once at CHALICE, flutes summon wild Pokemon of one generation or trade
 * for another flute. A statue flute wakes a statue tagged flute into a battle at a cost in power,
 * and a permanent flute comes from claiming a Master Ball poke chest. give joins or reuses a
 * player and runs the command, wild lists Pixelmon with no owner, and statue spawns a tagged
 * statue. All tests share one world, so the tests that count summons first remove every Pixelmon
 * entity.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.PokeLootEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.battles.BattleRegistry;
import com.pixelmonmod.pixelmon.blocks.ArcChaliceBlock;
import com.pixelmonmod.pixelmon.blocks.enums.EnumPokeChestType;
import com.pixelmonmod.pixelmon.blocks.tileentity.PokeChestTileEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.StatueEntity;
import com.pixelmonmod.pixelmon.init.registry.EffectRegistration;
import com.pixelmonmod.pixelmon.spawning.PixelmonSpawning;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** The flutes (BlowerListener) of 004's ModFile started in the stand-in server. */
class FlutesTest {
    static MinecraftServer server;
    static ServerWorld world;
    /**
     * The flute clicks use this block, and a click one block higher is shown to do nothing.
     */
    static final BlockPos CHALICE = new BlockPos(5, 64, 5);

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(Path.of("config/nova/PIXELMAGICS.waifu.toml"));
        server = StandInServer.start(ModFile.class);
        world = server.func_241755_D_();
        world.func_175656_a(CHALICE, new ArcChaliceBlock("pixelmon:arc_chalice").func_176223_P());
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    static ServerPlayerEntity give(String name, String item) {
        // Looks the player up first so that a second give for the same name, as in the magic flute
        // test, reuses that player instead of joining another.
        ServerPlayerEntity p = server.func_184103_al().func_152612_a(name);
        p = p != null ? p : server.join(name);
        server.runCommand("pixelmagics " + name + " " + item);
        return p;
    }

    static List<PixelmonEntity> wild() {
        // Leaves out owned Pixelmon, so only summoned wild ones are counted.
        return world.getEntities().filter(e -> e instanceof PixelmonEntity).map(e -> (PixelmonEntity) e)
                .filter(e -> !e.hasOwner()).collect(Collectors.toList());
    }

    /**
     * Adds a Pikachu to the player's party, and the statue tests call this before a statue wakes
     * into a battle.
     */
    static Pokemon partner(ServerPlayerEntity p) {
        Pokemon pokemon = PokemonFactory.create(PixelmonSpecies.get("Pikachu").get());
        StorageProxy.getParty(p).add(pokemon);
        return pokemon;
    }

    static StatueEntity statue(String species, String... tags) {
        StatueEntity statue = new StatueEntity(world, PokemonFactory.create(PixelmonSpecies.get(species).get()));
        // Tags are added before the statue joins the world.
        for (String tag : tags) {
            statue.func_184211_a(tag);
        }
        world.func_217376_c(statue);
        return statue;
    }

    @Test
    void jumpPartySummonsItsGenerationOnJumpsUntilTheEnd() {
        ServerPlayerEntity p = give("Party", "globalflute:sinnoh");
        // Removes all Pixelmon left by earlier tests so the count below covers only this party's
        // summons.
        world.getEntities().filter(e -> e instanceof PixelmonEntity).forEach(e -> e.func_70106_y());
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(p, CHALICE));
        assertTrue(p.func_184614_ca().func_190926_b());
        // The Sinnoh party flute is used up and gives the player an effect at amplifier 14. It
        // also turns natural spawning off and sets world time to 15000.
        assertEquals(14, p.func_70660_b(EffectRegistration.AVOIDANCE.get()).func_76458_c());
        assertFalse(PixelmonSpawning.coordinator.getActive());
        assertEquals(15000L, world.func_72820_D());

        // Jumps until the effect ends. The 2000 limit means a listener that never removes it fails
        // the assert below instead of looping forever.
        for (int i = 0; i < 2000 && p.func_70644_a(EffectRegistration.AVOIDANCE.get()); i++) {
            MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(p));
        }
        assertFalse(p.func_70644_a(EffectRegistration.AVOIDANCE.get()));
        // Each player in the world adds ten summons.
        assertEquals(10 * server.func_184103_al().func_181057_v().size(), wild().size());
        // Generation 4 matches the Sinnoh flute.
        assertTrue(wild().stream().allMatch(e -> e.getSpecies().getGeneration() == 4), wild().toString());
        // The player ends the party at 4 health.
        assertEquals(4F, p.func_110143_aJ());
    }

    @Test
    void jumpPartyTurnsNaturalSpawningBackOnAfterItsCountdown() {
        ServerPlayerEntity p = give("Pause", "globalflute:kanto");
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(p, CHALICE));
        assertFalse(PixelmonSpawning.coordinator.getActive());
        // Natural spawning stays off through 2499 ticks and comes back on at tick 2500.
        server.tick(2499);
        assertFalse(PixelmonSpawning.coordinator.getActive());
        server.tick(1);
        assertTrue(PixelmonSpawning.coordinator.getActive());
    }

    @Test
    void magicFluteSummonsThreeOfItsGenerationAndIsUsedUpOutsideCreative() {
        ServerPlayerEntity p = give("Magic", "flute:kanto");
        world.getEntities().filter(e -> e instanceof PixelmonEntity).forEach(e -> e.func_70106_y());
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(p, CHALICE));
        // Outside creative mode one Kanto flute summons 3 Pokemon of generation 1 and is used up.
        assertEquals(3, wild().size());
        assertTrue(wild().stream().allMatch(e -> e.getSpecies().getGeneration() == 1));
        assertTrue(p.func_184614_ca().func_190926_b());

        give("Magic", "flute:kanto");
        p.setGameType(GameType.CREATIVE);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(p, CHALICE));
        // In creative mode the same flute summons 3 more, 6 in all, and the moon flute stays in
        // hand.
        assertEquals(6, wild().size());
        assertEquals(PixelmonItems.moon_flute, p.func_184614_ca().func_77973_b());
        // The skin flute summons Pokemon with a skin.
        give("Magic", "flute:skin");
        // The kept Kanto flute still fills the first slot, so the value 1 here moves the click to
        // the slot where the skin flute landed.
        p.field_71071_by.field_70461_c = 1;
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(p, CHALICE));
        assertEquals(9, wild().size());
        // Only the 3 from the skin flute have a palette other than the default without being
        // shiny.
        assertEquals(3, wild().stream().filter(e -> !e.getPokemon().isDefaultPalette() && !e.getPokemon().isShiny()).count());
        // Elsewhere than on an Arc Chalice the flute does nothing.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(p, new BlockPos(5, 65, 5)));
        assertEquals(9, wild().size());
    }

    @Test
    void rngFluteNeedsRoomAndGivesOneFlutePerClick() {
        ServerPlayerEntity p = give("Lucky", "flute:random");
        p.setSneaking(true);
        // Fills slots 1 to 35, so apart from the flute the inventory has no room.
        for (int i = 1; i < 36; i++) {
            p.field_71071_by.func_70299_a(i, new ItemStack(PixelmonItems.nugget));
        }
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, Hand.MAIN_HAND, CHALICE));
        // With no free slot the click gives nothing, and the flute count stays at 1.
        assertEquals(1, p.func_184614_ca().func_190916_E());
        // Ten ticks clear the per-click guard before the next attempt.
        server.tick(10);

        p.field_71071_by.func_70299_a(1, ItemStack.field_190927_a);
        // One free slot and 2 flutes: the click puts a moon flute in slot 1 and takes one RNG
        // flute.
        p.func_184614_ca().func_190920_e(2);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, Hand.MAIN_HAND, CHALICE));
        ItemStack got = p.field_71071_by.func_70301_a(1);
        assertEquals(PixelmonItems.moon_flute, got.func_77973_b());
        // The reward must not carry the lvl:11s enchantment entry.
        assertFalse(got.func_77986_q().toString().contains("lvl:11s"), got.func_77986_q().toString());
        assertEquals(1, p.func_184614_ca().func_190916_E());
        // The same click again before the guard clears gives nothing.
        p.field_71071_by.func_70299_a(1, ItemStack.field_190927_a);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, Hand.MAIN_HAND, CHALICE));
        assertTrue(p.field_71071_by.func_70301_a(1).func_190926_b());
        server.tick(10);
        // After the guard clears, the last flute is clicked.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, Hand.MAIN_HAND, CHALICE));
        // The last RNG flute is used up and its reward takes the freed hand slot.
        assertFalse(p.func_184614_ca().func_77986_q().toString().contains("lvl:11s"));
    }

    @Test
    void statueFluteCostsPowerByCatchRate() {
        ServerPlayerEntity p = give("Waker", "statueflute:mid");
        partner(p);
        p.setSneaking(true);
        AttackEntityEvent hit = new AttackEntityEvent(p, statue("Pikachu", "flute"));
        // Sneaking with the statue flute, a hit on the statue is cancelled and starts a battle
        // against its Pikachu.
        MinecraftForge.EVENT_BUS.post(hit);
        assertTrue(hit.isCanceled());
        assertEquals("Pikachu", BattleRegistry.getBattle(p).participants.get(1).allPokemon[0].getPokemon().getSpecies().getName());
        // Pikachu (catch rate 190) costs 1: the flute of power 5 becomes one of power 4.
        assertEquals("[{lvl:4s,id:\"minecraft:power\"}]", p.func_184614_ca().func_77986_q().toString());
        // Ended so the next statue can start a new battle for the same player.
        BattleRegistry.getBattle(p).endBattle();
        // A statue with a skin costs 2 more, and the woken Pokemon keeps the skin.
        StatueEntity summer = statue("Pikachu", "flute");
        summer.getPokemon().setPalette("summer");
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, summer));
        assertEquals("summer", BattleRegistry.getBattle(p).participants.get(1).allPokemon[0].getPokemon().getPalette().getName());
        // The skin statue costs 1 + 2 = 3, so power goes from 4 to 1, and the battle Pokemon keeps
        // the summer palette.
        assertEquals("[{lvl:1s,id:\"minecraft:power\"}]", p.func_184614_ca().func_77986_q().toString());
        BattleRegistry.getBattle(p).endBattle();

        // Mewtwo (catch rate 3) costs 5: too much; not sneaking, no statue wakes.
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, statue("Mewtwo", "flute")));
        // The cost of 5 is more than the power of 1 left, so no battle starts and the power stays
        // at 1.
        assertNull(BattleRegistry.getBattle(p));
        assertEquals("[{lvl:1s,id:\"minecraft:power\"}]", p.func_184614_ca().func_77986_q().toString());
        p.setSneaking(false);
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, statue("Pikachu", "flute")));
        // Pikachu would cost only 1, but a player who is not sneaking wakes nothing.
        assertNull(BattleRegistry.getBattle(p));
    }

    @Test
    void permanentFluteComesFromAMasterChestAndWakesEachFormOnce() {
        ServerPlayerEntity p = server.join("Perm");
        partner(p);
        PokeChestTileEntity chest = new PokeChestTileEntity(EnumPokeChestType.MASTERBALL);
        chest.setCustomDrops(new ItemStack(PixelmonItems.poke_flute));
        world.func_175690_a(new BlockPos(9, 64, 9), chest);
        // Claiming the Master Ball chest is cancelled, marks it claimed for this player and puts a
        // flute of power 99 in hand.
        assertTrue(Pixelmon.EVENT_BUS.post(new PokeLootEvent.Claim(p, chest)));
        assertFalse(chest.canClaim(p.func_110124_au()));
        assertEquals("[{lvl:99s,id:\"minecraft:power\"}]", p.func_184614_ca().func_77986_q().toString());
        // A second claim of the same chest is not handled again.
        assertFalse(Pixelmon.EVENT_BUS.post(new PokeLootEvent.Claim(p, chest)));

        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, statue("Mewtwo", "flute")));
        // Power 99 is enough for Mewtwo, which costs 5.
        assertNotNull(BattleRegistry.getBattle(p));
        BattleRegistry.getBattle(p).endBattle();
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, statue("Mewtwo", "flute")));
        // A second Mewtwo statue does not wake for this player, while the flute stays in hand.
        assertNull(BattleRegistry.getBattle(p));
        assertEquals(PixelmonItems.poke_flute, p.func_184614_ca().func_77973_b());
    }
}
