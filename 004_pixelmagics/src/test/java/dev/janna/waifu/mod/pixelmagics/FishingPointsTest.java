/*
 * Checks points stored in a fishing rod's tag. Reeling in a hooked wild Pokemon adds points worked
 * out from that Pokemon to the rod in the player's hand. A rod at 100000 points lets an NPC named
 * with Drowned send the player to the pixelmon:drowned_world dimension, spending the points. reel
 * builds the same Goldeen each time so the points it scores can be repeated, and
 * ItemDistributionererer.getFishingRod builds rods already holding a given number of points for a
 * given owner. The tests share one server, and each uses its own players.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.events.FishingEvent;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.util.helpers.DimensionHelper;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** Fishing points on the super rod and the Drowned World pass. */
class FishingPointsTest {
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(Path.of("config/nova/PIXELMAGICS.waifu.toml"));
        Files.deleteIfExists(Path.of("config/mira/lang.waifu.toml"));
        server = StandInServer.start(ModFile.class);
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    /** A wild Goldeen (level 5, all IVs 31, Ordinary) hooked and reeled in by the player. */
    static void reel(ServerPlayerEntity p, boolean shiny) {
        Pokemon fish = PokemonFactory.create(PixelmonSpecies.GOLDEEN);
        fish.setLevel(5);
        fish.setIVs(new IVStore(new int[] {31, 31, 31, 31, 31, 31}));
        fish.setGrowth(EnumGrowth.Ordinary);
        fish.setShiny(shiny);
        // Made in the player's world, added to the shared world and only then reeled, so the
        // listener sees a live entity.
        PixelmonEntity hooked = fish.getOrCreatePixelmon(p.field_70170_p, 3, 62, 3);
        server.func_241755_D_().func_217376_c(hooked);
        Pixelmon.EVENT_BUS.post(new FishingEvent.Reel(p, hooked));
    }

    static int points(ItemStack rod) {
        // Needs the rod to have a tag, since func_77978_p is called on it directly. The test that
        // expects no points checks for a null tag instead of calling this.
        return rod.func_77978_p().func_74762_e("points");
    }

    @Test
    void reeledFishFillTheRodAndAFullRodBuysTheDrownedWorld() {
        ServerPlayerEntity p = server.join("Angler");
        p.field_71071_by.func_70299_a(0, new ItemStack(PixelmonItems.super_rod));
        reel(p, false);
        ItemStack rod = p.func_184614_ca();
        // Goldeen, no spawn data (rarity -1.404): (979 + 160 egg cycles + 650 IVs) * 1 * 1.5 + 50
        assertEquals(2733, points(rod));
        // The first reel also marks the plain rod and binds it to the player, as isSoulbound_match
        // checks.
        assertTrue(rod.func_77948_v() && ItemDistributionererer.isSoulbound_match(p, rod));
        reel(p, false);
        // A second identical reel adds the same 2733, giving 5466: points add up.
        assertEquals(2 * 2733, points(p.func_184614_ca()));

        // With 100 000 points the Drowned NPC offers the pass; taking it spends the points.
        p.field_71071_by.func_70299_a(5, ItemDistributionererer.getFishingRod(p, 100000));
        NPCChatting npc = new NPCChatting(server.func_241755_D_());
        npc.setName("Drowned Fisher");
        assertTrue(Pixelmon.EVENT_BUS.post(new NPCChatEvent(npc, p)));
        // Choice 2 takes the pass.
        assertTrue(Dialogue.choose(p, 2));
        assertEquals("pixelmon:drowned_world", p.func_71121_q().func_234923_W_().func_240901_a_().toString());
        // The pass also applies an effect at amplifier 4.
        assertEquals(4, p.func_70660_b(Effects.field_205136_C).func_76458_c());
        // The full rod in slot 5 ends with no tag, so the 100000 points were spent.
        assertFalse(p.field_71071_by.func_70301_a(5).func_77942_o());
        server.tick(40);
        // After 40 ticks in the Drowned World a player who has the pass still has 20 health.
        assertEquals(20f, p.func_110143_aJ());
    }

    @Test
    void othersRodsUnfishablePokemonAndTheCapScoreNoMore() {
        ServerPlayerEntity owner = server.join("RodOwner");
        ServerPlayerEntity thief = server.join("RodThief");
        thief.field_71071_by.func_70299_a(0, ItemDistributionererer.getFishingRod(owner, 500));
        reel(thief, false);
        // The owner's rod stays at 500 when someone else reels with it, and instead the two states
        // checked next become true for the thief.
        assertEquals(500, points(thief.func_184614_ca()));
        assertTrue(thief.func_70027_ad() && thief.func_70644_a(Effects.field_76421_d));

        owner.field_71071_by.func_70299_a(0, new ItemStack(PixelmonItems.super_rod));
        Pokemon statue = PokemonFactory.create(PixelmonSpecies.GOLDEEN);
        // These two flags mark a Pokemon the rod does not score for.
        statue.addFlag("unbattleable");
        statue.addFlag("uncatchable");
        Pixelmon.EVENT_BUS.post(new FishingEvent.Reel(owner, statue.getOrCreatePixelmon(owner.field_70170_p, 0, 62, 0)));
        // A reel event with no hooked entity must also score nothing and not throw.
        Pixelmon.EVENT_BUS.post(new FishingEvent.Reel(owner, null));
        // The new rod still has no tag, so neither reel wrote any points.
        assertNull(owner.func_184614_ca().func_77978_p());

        owner.field_71071_by.func_70299_a(0, ItemDistributionererer.getFishingRod(owner, 99000));
        reel(owner, true);
        // Starting from 99000, one shiny reel stops at 100000 and does not go past it.
        assertEquals(100000, points(owner.func_184614_ca()));
    }

    @Test
    void theDrownedWorldHurtsWithoutThePassAndOnlyAFullRodOpensIt() {
        ServerPlayerEntity p = server.join("Diver");
        NPCChatting drowned = new NPCChatting(server.func_241755_D_());
        drowned.setName("Drowned");
        NPCChatting other = new NPCChatting(server.func_241755_D_());
        other.setName("Fisher");
        p.field_71071_by.func_70299_a(0, ItemDistributionererer.getFishingRod(p, 99999));
        // 99999 is one point short, so the Drowned NPC makes no offer.
        assertFalse(Pixelmon.EVENT_BUS.post(new NPCChatEvent(drowned, p)));
        p.field_71071_by.func_70299_a(0, ItemDistributionererer.getFishingRod(p, 100000));
        // With a full rod, an NPC named Fisher makes no offer and opens no dialogue, so the name
        // decides.
        assertFalse(Pixelmon.EVENT_BUS.post(new NPCChatEvent(other, p)));
        assertNull(Dialogue.getOpen(p));
        assertTrue(Pixelmon.EVENT_BUS.post(new NPCChatEvent(drowned, p)));
        // Choice 1 declines, and the rod keeps all 100000 points.
        assertTrue(Dialogue.choose(p, 1));
        assertEquals(100000, points(p.func_184614_ca()));

        // In the Drowned World without the pass: 5 damage every 2 s, then 1 every 0.5 s below 8.
        p.func_200619_a(DimensionHelper.getWorld("pixelmon:drowned_world").get(), 0, 90, 0, 0, 0);
        server.tick(130);
        // Worked through 130 ticks from 20 health: 15 at tick 40, 10 at tick 80 and 5 at tick 120.
        // Health is now below 8, so the step becomes 1 every 10 ticks, leaving 4 at tick 130.
        assertEquals(4f, p.func_110143_aJ());
    }
}
