/*
 * Drives the mod's bike-key handling by posting Forge events on a server started with ModFile. A
 * key is stamped with its holder's UUID, a main-hand right click with it adds that code and LOCKED
 * to the bike's tags, and a second click clears them. Both tests share one server that is started
 * once and stopped once. Each test joins its own players, so player names must stay distinct
 * across tests.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.entities.bikes.BikeEntity;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** Bike keys lock and unlock bikes. */
class BikeLockTest {
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        // Both config files are removed first, so the server starts without settings left by an
        // earlier run.
        Files.deleteIfExists(Path.of("config/nova/PIXELMAGICS.waifu.toml"));
        Files.deleteIfExists(Path.of("config/mira/lang.waifu.toml"));
        server = StandInServer.start(ModFile.class);
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    static BikeEntity bike() {
        // The bike is created and added to the same world, so it is live when events are posted
        // against it.
        BikeEntity bike = new BikeEntity(server.func_241755_D_());
        server.func_241755_D_().func_217376_c(bike);
        return bike;
    }

    /** True when the click is cancelled, so the bike does not take the player on. */
    static boolean rightClick(ServerPlayerEntity p, BikeEntity bike, Hand hand) {
        // post returns whether any listener cancelled the event. The hand passed in decides which
        // held stack the mod checks.
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(p, hand, bike));
    }

    @Test
    void aBikeKeyLocksItsBikeAgainstOthersAndUnlocksIt() {
        ServerPlayerEntity owner = server.join("Biker");
        // Slot 0 is the selected hotbar slot of a freshly joined player, so this plain key is the
        // main-hand stack read below.
        owner.field_71071_by.func_70299_a(0, new ItemStack(PixelmonItems.basement_key_silver));
        // The key is stamped during a tick, and the Key tag read next depends on this one tick
        // having run.
        server.tick();
        String code = owner.func_184614_ca().func_77978_p().func_74779_i("Key");
        assertEquals(owner.func_110124_au().toString(), code);

        BikeEntity bike = bike();
        // The first click by a matching key's holder locks the bike. Its tags become exactly the
        // code plus LOCKED, and both flags checked next turn on.
        rightClick(owner, bike, Hand.MAIN_HAND);
        assertEquals(Set.of(code, "LOCKED"), bike.func_184216_O());
        assertTrue(bike.func_190530_aW() && bike.func_189652_ae());

        ServerPlayerEntity other = server.join("Stranger");
        // The stranger is seated first, so the empty passenger list afterwards shows that the
        // refused click also takes the rider off.
        other.func_184220_m(bike);
        assertTrue(rightClick(other, bike, Hand.MAIN_HAND));
        assertTrue(bike.func_184188_bt().isEmpty());
        // The stranger's attack is cancelled while the bike is locked and allowed once it is
        // unlocked, so protection follows the lock.
        assertTrue(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(other, bike)));

        // A second click by the owner unlocks the bike, clearing every tag and both flags.
        rightClick(owner, bike, Hand.MAIN_HAND);
        assertTrue(bike.func_184216_O().isEmpty());
        assertFalse(bike.func_190530_aW() || bike.func_189652_ae());
        assertFalse(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(other, bike)));
    }

    @Test
    void otherKeysTheOffHandAndTheAdminKey() {
        ServerPlayerEntity owner = server.join("Owner");
        ServerPlayerEntity thief = server.join("Thief");
        // getBikeKey returns an already stamped key, so no tick is needed here before clicking.
        owner.field_71071_by.func_70299_a(0, ItemDistributionererer.getBikeKey(owner));
        thief.field_71071_by.func_70299_a(0, ItemDistributionererer.getBikeKey(thief));
        BikeEntity bike = bike();
        // An off-hand click changes nothing; only the main hand locks.
        rightClick(owner, bike, Hand.OFF_HAND);
        assertTrue(bike.func_184216_O().isEmpty());
        rightClick(owner, bike, Hand.MAIN_HAND);
        // Another player's key neither unlocks it nor adds its own lock.
        assertTrue(rightClick(thief, bike, Hand.MAIN_HAND));
        // Two tags remain, the owner's code and LOCKED; the thief's code is never added.
        assertEquals(2, bike.func_184216_O().size());
        assertTrue(bike.func_184216_O().contains(owner.func_110124_au().toString()));
        // A plain key held in hand does not open it either; the admin key does.
        thief.field_71071_by.func_70299_a(0, new ItemStack(PixelmonItems.basement_key_silver));
        rightClick(thief, bike, Hand.MAIN_HAND);
        assertTrue(bike.func_184216_O().contains("LOCKED"));
        thief.field_71071_by.func_70299_a(0, ItemStack.field_190927_a);
        // The return value is unused. Slot 0 was just emptied, so the call itself must give the
        // thief the admin key that the next main-hand click uses.
        ItemDistributionererer.getAdminBikeKey(thief);
        rightClick(thief, bike, Hand.MAIN_HAND);
        assertTrue(bike.func_184216_O().isEmpty());
    }
}
