/*
 * Checks that orange card keys held by a player become PokeStop VIP tickets after a server tick. A
 * ticket is spent only when a claimed PokeStop would otherwise put the player on cooldown. Each
 * test goes through use, which posts the cooldown Pre event and reads back whether the cooldown is
 * still to be checked. Config and language files are deleted before the single shared server
 * starts.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.PokeStopEvent;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.blocks.tileentity.PokeStopTileEntity;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** Orange card keys become PokeStop VIP tickets, which skip a PokeStop's cooldown. */
class PokeStopTicketTest {
    /**
     * One server for both tests, created in start and stopped in stop. Each test joins a player
     * under its own name.
     */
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

    /** The player uses the PokeStop: true when its cooldown is to be checked. */
    static boolean use(ServerPlayerEntity p, PokeStopTileEntity stop) {
        // The Pre event is posted on the Pixelmon bus. Listeners can clear its flag, and a false
        // result here means a ticket let the player skip the cooldown.
        PokeStopEvent.CooldownCheck.Pre pre = new PokeStopEvent.CooldownCheck.Pre(p, stop);
        Pixelmon.EVENT_BUS.post(pre);
        return pre.shouldCheckCooldown();
    }

    @Test
    void cardKeysTurnIntoTicketsAndOneSkipsTheCooldown() {
        ServerPlayerEntity p = server.join("Visitor");
        p.field_71071_by.func_70299_a(0, new ItemStack(PixelmonItems.card_key_orange, 3));
        // One tick is needed: without it the keys stay plain. The second test relies on exactly
        // that when it puts keys in slot 0 without ticking.
        server.tick();
        // The converted stack must read as enchanted and keep its count of 3, so the conversion
        // changes the item's look without spending keys.
        assertTrue(p.func_184614_ca().func_77948_v());
        assertEquals(3, p.func_184614_ca().func_190916_E());
        PokeStopTileEntity stop = new PokeStopTileEntity();
        // Claiming puts the stop on cooldown for this player, so the next use must spend one
        // ticket: the count goes from 3 to 2 and the result is false.
        stop.claim(p);
        assertFalse(use(p, stop));
        assertEquals(2, p.func_184614_ca().func_190916_E());
    }

    @Test
    void aTicketIsKeptWhileTheStopIsReadyAndAPlainKeySkipsNothing() {
        ServerPlayerEntity p = server.join("Saver");
        // ItemDistributionererer hands over a stack of 2 tickets directly, skipping the key
        // conversion.
        p.field_71071_by.func_70299_a(0, ItemDistributionererer.getPokeStopKey(p, 2));
        PokeStopTileEntity stop = new PokeStopTileEntity();
        // The stop has not been claimed yet, so the cooldown is checked as usual and no ticket is
        // taken: the count stays 2.
        assertTrue(use(p, stop));
        assertEquals(2, p.func_184614_ca().func_190916_E());
        stop.claim(p);
        // Plain orange keys replace the tickets with no tick in between. On the claimed stop they
        // skip nothing and keep their count of 2.
        p.field_71071_by.func_70299_a(0, new ItemStack(PixelmonItems.card_key_orange, 2));
        assertTrue(use(p, stop));
        assertEquals(2, p.func_184614_ca().func_190916_E());
    }
}
