package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.api.events.PokeLootEvent;
import com.pixelmonmod.pixelmon.api.registries.PixelmonBlocks;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.blocks.enums.EnumPokeChestType;
import com.pixelmonmod.pixelmon.blocks.enums.EnumPokechestVisibility;
import com.pixelmonmod.pixelmon.blocks.tileentity.PokeChestTileEntity;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** PokéLoot coins in the coin case, the Coinmaster and the chest reset (UniversalPokeloot). */
class PokeLootTest {
    /**
     * Shared by every test: set once in start and closed in stop, so state left in the world by
     * one test is visible to the next.
     */
    static MinecraftServer server;
    static ServerWorld world;

    @BeforeAll
    static void start() throws Exception {
        // The config file is removed before the server starts, so a file left on disk by an
        // earlier run is not there at start.
        Files.deleteIfExists(Path.of("config/nova/PIXELMAGICS.waifu.toml"));
        server = StandInServer.start(ModFile.class);
        world = server.func_241755_D_();
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    /**
     * Places an ultra chest block at (x, 64, 9) and then attaches a fresh tile entity of the given
     * type, whatever the block would have made. Each call site passes its own x (1 to 5), because
     * reusing an x would replace a chest another assertion still relies on.
     */
    static PokeChestTileEntity chest(EnumPokeChestType type, int x) {
        BlockPos pos = new BlockPos(x, 64, 9);
        world.func_175656_a(pos, PixelmonBlocks.ultra_chest.func_176223_P());
        PokeChestTileEntity chest = new PokeChestTileEntity(type);
        world.func_175690_a(pos, chest);
        return chest;
    }

    /**
     * Reads the int "coins" from the tag of inventory slot 0. It assumes the coin case sits in
     * that slot and already carries a tag, which the first server tick in the coin test provides.
     */
    static int coins(ServerPlayerEntity p) {
        return p.field_71071_by.func_70301_a(0).func_77978_p().func_74762_e("coins");
    }

    @Test
    void claimedChestsFillTheCoinCase() {
        ServerPlayerEntity p = server.join("Looter");
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(PixelmonItems.coin_case, 3));
        // After one tick the stack of 3 cases in hand has shrunk to a single case holding 0 coins.
        server.tick();
        assertEquals(1, p.func_184614_ca().func_190916_E());
        assertEquals(0, coins(p));

        PokeChestTileEntity chest = chest(EnumPokeChestType.ULTRABALL, 1);
        Pixelmon.EVENT_BUS.post(new PokeLootEvent.Claim(p, chest));
        // An Ultra Ball chest is expected to pay 6 to 12 coins. The message shows the real count
        // if the check fails.
        assertTrue(coins(p) >= 6 && coins(p) <= 12, "" + coins(p));
        int before = coins(p);
        PokeChestTileEntity hidden = chest(EnumPokeChestType.POKEBALL, 2);
        hidden.setVisibility(EnumPokechestVisibility.Hidden);
        Pixelmon.EVENT_BUS.post(new PokeLootEvent.Claim(p, hidden));
        // A hidden Poké Ball chest is checked by the difference from before: it must add 22 to 25
        // coins on top of what the first claim gave.
        assertTrue(coins(p) - before >= 22 && coins(p) - before <= 25);

        // A chest's own drops give no coins; a case soulbound to someone else is not filled.
        before = coins(p);
        // The chest with its own nugget drop pays nothing, so the running total must still equal
        // before.
        PokeChestTileEntity custom = chest(EnumPokeChestType.MASTERBALL, 3);
        custom.setCustomDrops(new ItemStack(PixelmonItems.nugget));
        Pixelmon.EVENT_BUS.post(new PokeLootEvent.Claim(p, custom));
        ServerPlayerEntity other = server.join("Thief");
        // The thief is handed the very stack object that the looter holds. Any coins it gained
        // would therefore show up in coins(p) and break the final equality.
        other.func_184611_a(Hand.MAIN_HAND, p.func_184614_ca());
        Pixelmon.EVENT_BUS.post(new PokeLootEvent.Claim(other, chest(EnumPokeChestType.MASTERBALL, 4)));
        assertEquals(before, coins(p));
    }

    @Test
    void theCoinmasterTradesAFullCaseForAMoneyRainAndGholdengo() {
        ServerPlayerEntity p = server.join("Rich");
        // The command fills the case to its maximum, so the trade condition holds without claiming
        // chests.
        server.runCommand("pixelmagics Rich pokelootcoins:full");
        NPCChatting npc = new NPCChatting(world);
        npc.func_200203_b(new StringTextComponent("Coinmaster"));
        // post returns true only when a listener cancelled the event, which is how this test sees
        // that the Coinmaster took over the chat.
        assertTrue(Pixelmon.EVENT_BUS.post(new NPCChatEvent(npc, p)));
        // Choice 2 is the trade. Afterwards the case must be gone from the hand and the player's
        // health must be exactly 3.
        assertTrue(Dialogue.choose(p, 2));
        assertFalse(p.func_184614_ca().func_77973_b().equals(PixelmonItems.coin_case));
        assertEquals(3F, p.func_110143_aJ());
        // 140 ticks let the timed effects run out. After them the effect checked below must be
        // gone, and at least 9 * 12 = 108 dropped item entities must lie in the world.
        server.tick(140);
        assertFalse(p.func_70644_a(Effects.field_76439_r));
        assertTrue(world.getEntities().filter(e -> e instanceof ItemEntity).count() >= 9 * 12);
        // This takes the first Pixelmon entity in the world and expects it to be the level 42
        // Gholdengo. It fails if any other Pixelmon entity stands earlier in the world's entity
        // list.
        PixelmonEntity golden = (PixelmonEntity) world.getEntities().filter(e -> e instanceof PixelmonEntity).findFirst().get();
        assertEquals("Gholdengo", golden.getSpecies().getName());
        assertEquals(42, golden.getPokemon().getPokemonLevel());
    }

    @Test
    void aPokeblockCaseResetsTheClaimOnAChest() {
        ServerPlayerEntity p = server.join("Admin");
        PokeChestTileEntity chest = chest(EnumPokeChestType.ULTRABALL, 5);
        chest.addClaimer(p.func_110124_au());
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(PixelmonItems.pokeblock_case));
        // The right-click must be cancelled, and the player's earlier claim must be lifted so that
        // canClaim is true again.
        assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, Hand.MAIN_HAND, chest.func_174877_v())));
        assertTrue(chest.canClaim(p.func_110124_au()));

        // Opening a chest in "one claim for all" mode clears its one-time flag.
        chest.setChestMode(true);
        chest.setChestOneTime(true);
        // A plain open event is posted here, not a Claim, so this checks the opening path on its
        // own.
        Pixelmon.EVENT_BUS.post(new PokeLootEvent(p, chest));
        assertFalse(chest.isChestOneTime());
    }
}
