/*
 * Checks event spawns, event coins and the coin statue. A natural spawn passed through the spawn
 * helper may come back as an uncatchable level-0 Milotic, and hitting it kills it and drops a coin
 * tagged with an event number. Hitting a statue tagged with an event name while holding enough
 * such coins takes them and hands out the loot from a shulker box three blocks below. The tests
 * also cover despawn timing, which spawns qualify, the once-per-period limit, refusals, and coins
 * from bosses and raids. All tests share one world, and drops reads only item entities owned by
 * one player, so each test uses its own player name to keep its drops separate.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.BeatWildPixelmonEvent;
import com.pixelmonmod.pixelmon.api.events.raids.RaidDropsEvent;
import com.pixelmonmod.pixelmon.api.events.spawning.SpawnEvent;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTierRegistry;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.spawning.AbstractSpawner;
import com.pixelmonmod.pixelmon.api.spawning.SpawnLocation;
import com.pixelmonmod.pixelmon.api.spawning.archetypes.entities.pokemon.SpawnActionPokemon;
import com.pixelmonmod.pixelmon.api.spawning.archetypes.entities.pokemon.SpawnInfoPokemon;
import com.pixelmonmod.pixelmon.api.world.MutableLocation;
import com.pixelmonmod.pixelmon.battles.controller.participants.WildPixelmonParticipant;
import com.pixelmonmod.pixelmon.battles.raids.RaidData;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.StatueEntity;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.block.ShulkerBoxBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.ShulkerBoxTileEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** Event spawns, event coins and the event statue (eventspawn). */
class EventSpawnTest {
    static MinecraftServer server;
    static ServerWorld world;

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(Path.of("config/nova/PIXELMAGICS.waifu.toml"));
        server = StandInServer.start(ModFile.class);
        world = server.func_241755_D_();
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    /** Natural spawning puts a wild Pokemon near the player: SpawnEvent, then the entity joins. */
    static PixelmonEntity spawn(ServerPlayerEntity cause, String species, BlockPos pos) {
        SpawnActionPokemon action = new SpawnActionPokemon(new SpawnInfoPokemon(PixelmonSpecies.get(species).get().getValueUnsafe(), 100),
                new SpawnLocation(cause, new MutableLocation(world, pos)));
        if (!Pixelmon.EVENT_BUS.post(new SpawnEvent(new AbstractSpawner(), action))) {
            world.func_217376_c(action.getOrCreateEntity());
        }
        return action.getOrCreateEntity();
    }

    /**
     * Matches on owner UUID, so drops from other players in the shared world are never counted.
     */
    static List<ItemEntity> drops(ServerPlayerEntity p) {
        return world.getEntities().filter(e -> e instanceof ItemEntity && p.func_110124_au().equals(((ItemEntity) e).getOwnerId()))
                .map(e -> (ItemEntity) e).collect(Collectors.toList());
    }

    /**
     * Returns the most recent owned drop in world iteration order. It throws an
     * IndexOutOfBoundsException when the player owns no drops, because all.size() - 1 is then -1.
     */
    static ItemStack lastDrop(ServerPlayerEntity p) {
        List<ItemEntity> all = drops(p);
        return all.get(all.size() - 1).func_92059_d();
    }

    @Test
    void eventSpawnDropsACoinThatTheStatueTradesForLoot() {
        ServerPlayerEntity p = server.join("Eve");
        PixelmonEntity event = spawn(p, "Meowth", new BlockPos(3, 64, 3));
        // Meowth was requested, but the mod swapped it for Milotic at level 0.
        assertEquals("Milotic", event.getSpecies().getName());
        assertEquals(0, event.getPokemon().getPokemonLevel());
        assertTrue(event.getPokemon().hasFlag("uncatchable"));

        // A single attack event is enough to kill the event spawn.
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, event));
        assertFalse(event.func_70089_S());
        ItemStack coin = lastDrop(p);
        assertEquals(PixelmonItems.sweet_heart, coin.func_77973_b());
        // The coin holds the number 12345 under pixelmagics_eventcoin. The statue trade later
        // records one point on the scoreboard objective eventscore_12345.
        assertEquals(12345, coin.func_77978_p().func_74762_e("pixelmagics_eventcoin"));

        // The statue (tag event1: one coin) stands on a shulker box of loot three blocks down.
        StatueEntity statue = new StatueEntity(world, PokemonFactory.create(PixelmonSpecies.get("Mew").get()));
        statue.func_70107_b(20, 70, 20);
        statue.func_184211_a("event1");
        world.func_217376_c(statue);
        BlockPos below = new BlockPos(20, 67, 20);
        world.func_175656_a(below, new ShulkerBoxBlock("minecraft:shulker_box").func_176223_P());
        ShulkerBoxTileEntity box = new ShulkerBoxTileEntity();
        // Three items go into slot 4 of the box, and the assertions below expect the same item and
        // count as the player's newest drop. The box contents are therefore handed out as drops
        // owned by the player.
        box.func_70299_a(4, new ItemStack(Items.field_151045_i, 3));
        world.func_175690_a(below, box);

        p.func_184611_a(Hand.MAIN_HAND, coin);
        // post returns true because the statue hit is cancelled while the trade goes ahead.
        assertTrue(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, statue)));
        assertTrue(p.func_184614_ca().func_190926_b());
        // Eve now has a score of 1 on the objective named after the coin's event number, one for
        // each coin spent at this event1 statue.
        assertEquals(1, server.func_200251_aP().func_96529_a("Eve", server.func_200251_aP().func_96518_b("eventscore_12345")).func_96652_c());
        assertEquals(Items.field_151045_i, lastDrop(p).func_77973_b());
        assertEquals(3, lastDrop(p).func_190916_E());
    }

    @Test
    void eventSpawnDespawnsAfterItsDespawnTime() {
        PixelmonEntity event = spawn(server.join("Waiter"), "Meowth", new BlockPos(5, 64, 5));
        // Multiplying by 20 treats the despawn setting as seconds at 20 ticks each. For example, a
        // setting of 60 keeps the spawn alive through 1200 ticks and removes it on tick 1201.
        server.tick(20 * WaifuLoader.Edespawntimer.get());
        assertTrue(event.func_70089_S());
        server.tick(1);
        assertFalse(event.func_70089_S());
        // The entity is taken out of the world, not only marked dead.
        assertFalse(world.getEntities().anyMatch(e -> e == event));
    }

    @Test
    void onlyFittingSpawnsTurnAndEachPlayerOncePerPeriod() {
        ServerPlayerEntity p = server.join("Walker");
        // Spawns inside the ocean biome set here are left alone.
        world.setBiome(new BlockPos(100, 64, 0), new Biome("minecraft:ocean", Biome.RainType.RAIN, Biome.Category.OCEAN));
        assertEquals("Meowth", spawn(p, "Meowth", new BlockPos(100, 64, 0)).getSpecies().getName());
        // A spawn at height 120 is left alone as well.
        assertEquals("Meowth", spawn(p, "Meowth", new BlockPos(0, 120, 0)).getSpecies().getName());
        // Other species are not replaced; only the Meowth spawns above are candidates.
        assertEquals("Mewtwo", spawn(p, "Mewtwo", new BlockPos(0, 64, 0)).getSpecies().getName());
        // The first fitting spawn for Walker becomes the event Milotic. Walker is a new player, so
        // the swaps done for Eve and Waiter earlier do not block it.
        assertEquals("Milotic", spawn(p, "Meowth", new BlockPos(0, 64, 0)).getSpecies().getName());
        // A second fitting spawn in the same period keeps its species.
        assertEquals("Meowth", spawn(p, "Meowth", new BlockPos(0, 64, 0)).getSpecies().getName());
        // After 3000 ticks, which is 150 seconds, the period has ended and the next fitting spawn
        // is replaced again.
        server.tick(20 * 150);
        assertEquals("Milotic", spawn(p, "Meowth", new BlockPos(0, 64, 0)).getSpecies().getName());
    }

    @Test
    void statueRefusesWithoutEnoughCoinsOfThisEvent() {
        ServerPlayerEntity p = server.join("Poor");
        StatueEntity statue = new StatueEntity(world, PokemonFactory.create(PixelmonSpecies.get("Mew").get()));
        // The tag is in upper case here and in lower case on the event1 statue, and both are read.
        // The number in the tag sets the coin price, 3 for this statue.
        statue.func_184211_a("EVENT3");
        world.func_217376_c(statue);
        assertTrue(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, statue)));
        // With no coins at all the refusal message starts with "You have no", and no coins are
        // taken.
        assertTrue(p.messages.get(p.messages.size() - 1).startsWith("§4You have no "));

        // The mod's command gives Poor 2 coins as an owned drop, which lastDrop then puts in the
        // main hand.
        server.runCommand("pixelmagics Poor event:currency 2");
        p.func_184611_a(Hand.MAIN_HAND, lastDrop(p));
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, statue));
        assertTrue(p.messages.get(p.messages.size() - 1).startsWith("§4You need §e3"));
        // Two coins fall short of 3, so the stack keeps all 2.
        assertEquals(2, p.func_184614_ca().func_190916_E());

        // Three coins but no loot box under the statue: the coins are taken and an error item given.
        p.func_184614_ca().func_190920_e(3);
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, statue));
        // Three coins are enough, so the whole stack is taken even though no box sits below this
        // statue to pay out from.
        assertTrue(p.func_184614_ca().func_190926_b());
        assertEquals("§cError - Contact a Staff member", lastDrop(p).func_200301_q().getString());

        // A coin of an earlier event does not count.
        ItemStack old = new ItemStack(PixelmonItems.sweet_heart, 3);
        // Event number 1 does not match the current event, so these 3 coins are not counted.
        old.func_196082_o().func_74768_a("pixelmagics_eventcoin", 1);
        p.func_184611_a(Hand.MAIN_HAND, old);
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, statue));
        assertEquals(3, old.func_190916_E());
    }

    @Test
    void bossesAndBigRaidsDropCoins() {
        ServerPlayerEntity p = server.join("Raider");
        // Builds an epic-tier boss and reports a win against it through BeatWildPixelmonEvent.
        PixelmonEntity boss = PokemonFactory.create(PixelmonSpecies.get("Gengar").get()).getOrCreatePixelmon(world, 0, 64, 0);
        boss.setBossTier(BossTierRegistry.getBossTierUnsafe("epic"));
        Pixelmon.EVENT_BUS.post(new BeatWildPixelmonEvent(p, new WildPixelmonParticipant(boss)));
        // Beating the epic boss drops one stack of 2 coins.
        assertEquals(2, lastDrop(p).func_190916_E());
        boss.getPokemon().addFlag("nodrops");
        Pixelmon.EVENT_BUS.post(new BeatWildPixelmonEvent(p, new WildPixelmonParticipant(boss)));
        // The nodrops flag stops a second drop, so only the earlier stack remains.
        assertEquals(1, drops(p).size());

        // RaidData built with 2 gives nothing, and RaidData built with 5 gives a stack of 2. This
        // is the split between small and big raids in the test name.
        Pixelmon.EVENT_BUS.post(new RaidDropsEvent(new RaidData(2), new RaidData.RaidPlayer(p)));
        assertEquals(1, drops(p).size());
        Pixelmon.EVENT_BUS.post(new RaidDropsEvent(new RaidData(5), new RaidData.RaidPlayer(p)));
        assertEquals(2, lastDrop(p).func_190916_E());
        assertEquals(2, drops(p).size());

        // A currency item that does not exist hurts instead of dropping.
        WaifuLoader.Eitemid.set("pixelmon:no_such_item");
        Pixelmon.EVENT_BUS.post(new RaidDropsEvent(new RaidData(5), new RaidData.RaidPlayer(p)));
        // Restored right after the post and before any assert, so a failing assert cannot leave
        // the bad id in place for the rest of the shared server.
        WaifuLoader.Eitemid.set("pixelmon:sweet_heart");
        assertEquals(2, drops(p).size());
        assertEquals(12F, p.func_110143_aJ());
    }
}
