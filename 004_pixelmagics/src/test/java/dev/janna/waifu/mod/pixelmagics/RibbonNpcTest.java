/*
 * Checks three NPCs matched by name (Friend Lady, Mr Effort, IV-Maniac) through their chat event
 * and the second dialogue choice. lead puts an Eevee with given level, IVs and EVs into party slot
 * 0, the Pokemon these NPCs act on. The results are read back from that same object. One test
 * meets every condition, and the other falls short by one friendship point, one EV or a low level,
 * and then shows that a ribbon is not given twice or to a non-empty hand.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.RibbonRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** The Friend and Effort ribbon NPCs and the IV-Maniac. */
class RibbonNpcTest {
    /**
     * Shared by both tests and stopped in stop. Players differ per test, but their leads are set
     * fresh each time.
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

    /** The player right-clicks an NPC of that name; true when its own chat was cancelled. */
    static boolean talk(ServerPlayerEntity p, String npcName) {
        // A new NPC is made for each call, so no dialogue state is kept between talks.
        NPCChatting npc = new NPCChatting(server.func_241755_D_());
        npc.setName(npcName);
        return Pixelmon.EVENT_BUS.post(new NPCChatEvent(npc, p));
    }

    static Pokemon lead(ServerPlayerEntity p, int level, int[] ivs, int[] evs) {
        Pokemon mon = PokemonFactory.create(PixelmonSpecies.EEVEE);
        mon.setLevel(level);
        mon.setIVs(new IVStore(ivs));
        mon.getEVs().fillFromArray(evs);
        // The Eevee replaces whatever held slot 0, so each call sets a fresh lead.
        StorageProxy.getParty(p).set(0, mon);
        return mon;
    }

    @Test
    void friendEffortAndIvNpcsGiveTheirRibbonsAndTraining() {
        ServerPlayerEntity p = server.join("Trainer");
        // EVs 252 + 252 + 6 = 510 with friendship 255 meet both ribbon conditions. The failing
        // test uses 509 EVs and 250 friendship.
        Pokemon mon = lead(p, 60, new int[] {10, 10, 10, 10, 10, 10}, new int[] {252, 252, 6, 0, 0, 0});
        mon.setFriendship(255);
        assertTrue(talk(p, "Friend Lady"));
        assertTrue(Dialogue.choose(p, 2));
        assertTrue(mon.hasRibbon(RibbonRegistry.BEST_FRIENDS.getValueUnsafe()));
        assertTrue(talk(p, "Mr Effort"));
        assertTrue(Dialogue.choose(p, 2));
        assertTrue(mon.hasRibbon(RibbonRegistry.EFFORT.getValueUnsafe()));

        // Level 70 for the IV-Maniac. At 51 in the other test it keeps its own chat.
        mon.setLevel(70);
        assertTrue(talk(p, "IV-Maniac"));
        assertTrue(Dialogue.choose(p, 2));
        // The two stats with 252 EVs each gain 2 IVs (10 to 12) and lose all their EVs. The 6 EVs
        // in the third stat stay, and the level falls from 70 to 5.
        assertArrayEquals(new int[] {12, 12, 10, 10, 10, 10}, mon.getIVs().getArray());
        assertArrayEquals(new int[] {0, 0, 6, 0, 0, 0}, mon.getEVs().getArray());
        assertEquals(5, mon.getPokemonLevel());
    }

    @Test
    void npcsRefuseWhatDoesNotQualify() {
        ServerPlayerEntity p = server.join("Novice");
        // IVs total 31 * 5 + 30 = 185 and EVs total 509, one short of 510.
        Pokemon mon = lead(p, 51, new int[] {31, 31, 31, 31, 30, 31}, new int[] {252, 252, 5, 0, 0, 0});
        mon.setFriendship(250);
        // Friend and Effort answer without choices when the lead falls short (250 friendship, 509 EVs).
        assertTrue(talk(p, "Friend Lady"));
        // The dialogue has no choice 1, so choose returns false.
        assertFalse(Dialogue.choose(p, 1));
        assertTrue(talk(p, "Mr Effort"));
        assertFalse(Dialogue.choose(p, 1));
        // The IV-Maniac keeps its own chat: 185 IVs, 509 EVs but level 51.
        assertFalse(talk(p, "IV-Maniac"));
        mon.setLevel(70);
        assertTrue(talk(p, "IV-Maniac"));
        assertTrue(Dialogue.choose(p, 2));
        // At level 70 the trade goes through, but the IVs must come out unchanged: {31, 31, 31,
        // 31, 30, 31}.
        assertArrayEquals(new int[] {31, 31, 31, 31, 30, 31}, mon.getIVs().getArray());
        // A ribbon is given once, and only to an empty hand.
        mon.setFriendship(255);
        mon.addRibbon(RibbonRegistry.BEST_FRIENDS.getValueUnsafe());
        assertTrue(talk(p, "Friend Lady"));
        // With the ribbon already present, the dialogue has no second choice.
        assertFalse(Dialogue.choose(p, 2));
        // An item in slot 0 makes the Friend Lady keep her own chat, so the test expects a false
        // result.
        p.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151034_e));
        assertFalse(talk(p, "Friend Lady"));
    }
}
