/*
 * Checks the NPC trade that moves a held pickaxe's enchantments onto a dropped item. A chat with
 * an NPC whose name starts the offer, followed by dialogue choice 2, should clear the pickaxe,
 * drop the result for the player and take the price. A player with too few levels, a renamed or
 * plain pickaxe, or a different NPC name should get no offer and no drop. Each test builds its
 * player with withPickaxe, opens the chat through talk and reads the results through books. All of
 * these share one server that is started once for the class.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.StringTextComponent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** The Extractor NPC moves a tool's enchantments onto a book, for a price. */
class EnchantExtractorTest {
    /**
     * Shared by both tests and never reset, so the refusal test counts item entities before and
     * after instead of expecting none.
     */
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        // Both config files are removed before the server starts, so no settings left from an
        // earlier run are read back in.
        Files.deleteIfExists(Path.of("config/nova/PIXELMAGICS.waifu.toml"));
        Files.deleteIfExists(Path.of("config/mira/lang.waifu.toml"));
        server = StandInServer.start(ModFile.class);
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    /**
     * Joins a new player with the given value stored as levels and puts into inventory slot 0 a
     * pickaxe with three enchantments at levels 3, 1 and 6. The expected result keeps only the
     * level-3 one, which shows as fortune. The level-1 curse and the level-6 enchantment, which is
     * above 5, both come back as empty entries.
     */
    static ServerPlayerEntity withPickaxe(String name, int levels) {
        ServerPlayerEntity p = server.join(name);
        p.field_71068_ca = levels;
        ItemStack pick = new ItemStack(Items.field_151039_o);
        pick.func_77966_a(Enchantments.field_185308_t, 3);
        pick.func_77966_a(Enchantments.field_190941_k, 1);
        pick.func_77966_a(Enchantments.field_185309_u, 6);
        p.field_71071_by.func_70299_a(0, pick);
        return p;
    }

    /**
     * Places a chatting NPC with the given name at 5, 64, 5 and posts a chat event. The return
     * value of post is true when a listener cancelled the event, and the tests take that as the
     * mod having opened its offer.
     */
    static boolean talk(ServerPlayerEntity p, String npcName) {
        NPCChatting npc = new NPCChatting(server.func_241755_D_());
        npc.setName(npcName);
        npc.func_70107_b(5, 64, 5);
        return Pixelmon.EVENT_BUS.post(new NPCChatEvent(npc, p));
    }

    /**
     * Collects every item entity in the shared world, from any player and of any kind, so callers
     * either take the first one or compare counts.
     */
    static List<ItemEntity> books() {
        return server.func_241755_D_().getEntities().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList();
    }

    @Test
    void theExtractorDropsABookOfTheAllowedEnchantmentsAndTakesItsPrice() {
        ServerPlayerEntity p = withPickaxe("Miner", 10);
        assertTrue(talk(p, "Extractor Hex"));
        assertTrue(Dialogue.choose(p, 2));
        assertFalse(p.func_184614_ca().func_77948_v());
        // Taking index 0 works whichever test runs first, because the refusal test asserts that it
        // adds no drops.
        ItemEntity drop = books().get(0);
        // Binding curse and levels above 5 stay behind as empty entries.
        assertEquals("[{lvl:3s,id:\"minecraft:fortune\"},{},{}]", drop.func_92059_d().func_77978_p().func_74781_a("StoredEnchantments").toString());
        assertEquals(p.func_110124_au(), drop.getOwnerId());
        assertEquals(66.0, drop.func_226278_cu_());
        assertEquals(9f, p.func_110143_aJ());
        // withPickaxe set 10 levels and 5 are left, so the trade cost 5 levels.
        assertEquals(5, p.field_71068_ca);
    }

    @Test
    void renamedPlainOrLowLevelHandsAndOtherNpcsGetNoOffer() {
        // Baseline count, because the world may already hold the drop from the other test.
        int drops = books().size();
        // With 9 levels the player gets no offer even from an NPC named exactly Extractor, while
        // 10 levels were enough above.
        assertFalse(talk(withPickaxe("Novice", 9), "Extractor"));
        ServerPlayerEntity p = withPickaxe("Adept", 30);
        // Hex Maniac gets no offer although Extractor Hex did, so the name check depends on
        // Extractor and not on Hex.
        assertFalse(talk(p, "Hex Maniac"));
        // A pickaxe that carries a custom name is refused even though it keeps its enchantments.
        p.func_184614_ca().func_200302_a(new StringTextComponent("Digger"));
        assertFalse(talk(p, "Extractor"));
        // A new pickaxe with no enchantments is refused as well.
        p.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151039_o));
        assertFalse(talk(p, "Extractor"));
        // None of the four refused chats dropped anything.
        assertEquals(drops, books().size());
    }
}
