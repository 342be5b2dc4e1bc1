/*
 * Tests the training camp with the feature on, a price of 1000 and a Happiny chance of 0, all
 * written to config before the server starts. A Pokemon whose original trainer is TRAINING becomes
 * a marked, uncatchable camp Pokemon. battle returns null for it until the player buys the tunic
 * from the Training Coach with dialogue choice 1. After that the battle starts and the tunic takes
 * damage. trainer gives each player an Eevee to lead battles and a starting balance, and the
 * Happiny chance is changed at run time through WaifuLoader.tcamp_happiny.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.economy.BankAccountProxy;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.battles.BattleRegistry;
import com.pixelmonmod.pixelmon.battles.controller.BattleController;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.WildPixelmonParticipant;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** The training camp NPC, its tunic and the camp Pokemon. */
class TrainingCampTest {
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        // The lang file is removed so defaults apply. writeString truncates any PIXELMAGICS file
        // left by ShowoffTest and replaces it with these camp settings.
        Files.deleteIfExists(Path.of("config/mira/lang.waifu.toml"));
        Files.createDirectories(Path.of("config/nova"));
        Files.writeString(Path.of("config/nova/PIXELMAGICS.waifu.toml"), "[Training-Camp-and-Safari]\n"
                + "Training-Camp-Flag = true\nTCamp-Price = 1000\nHappiny-TCAMPBuff-Spawnchance-per1000 = 0\n");
        server = StandInServer.start(ModFile.class);
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    /** A spawner sets out a wild Pokemon whose original trainer is TRAINING. */
    static PixelmonEntity campSpawn() {
        Pokemon mon = PokemonFactory.create(PixelmonSpecies.MEOWTH);
        // The trainer id is null and only the name TRAINING is set.
        mon.setOriginalTrainer(null, "TRAINING");
        PixelmonEntity e = mon.getOrCreatePixelmon(server.func_241755_D_(), 10, 64, 10);
        server.func_241755_D_().func_217376_c(e);
        return e;
    }

    static BattleController battle(ServerPlayerEntity p, PixelmonEntity wild) {
        // Party slot 0, the Eevee from trainer, leads the battle. The tests expect null when the
        // battle is not allowed.
        return BattleRegistry.startBattle(new PlayerParticipant(p, StorageProxy.getParty(p).get(0)), new WildPixelmonParticipant(wild));
    }

    static ServerPlayerEntity trainer(String name, int money) {
        ServerPlayerEntity p = server.join(name);
        StorageProxy.getParty(p).add(PokemonFactory.create(PixelmonSpecies.EEVEE));
        // The money is added on top of the starting balance, and the assertions assume that
        // balance is 0: 1500 − 1000 = 500.
        BankAccountProxy.getBankAccountUnsafe(p).add(money);
        return p;
    }

    static boolean talkToCamp(ServerPlayerEntity p) {
        NPCChatting npc = new NPCChatting(server.func_241755_D_());
        npc.setName("Training Coach");
        return Pixelmon.EVENT_BUS.post(new NPCChatEvent(npc, p));
    }

    @Test
    void aBoughtTunicLetsThePlayerBattleCampPokemonAndWears() {
        ServerPlayerEntity p = trainer("Camper", 1500);
        PixelmonEntity camp = campSpawn();
        assertTrue(camp.isUncatchable() && camp.getPokemon().hasNoDrops());
        assertTrue(camp.getNickname().endsWith("⚑§r"));
        // Its chunk unloads and loads again: it joins the world once more and keeps its one mark.
        String name = camp.getNickname();
        server.func_241755_D_().removeEntity(camp);
        server.func_241755_D_().func_217376_c(camp);
        assertEquals(name, camp.getNickname());
        // Without the tunic, the camp Pokemon cannot be battled.
        assertNull(battle(p, camp));

        assertTrue(talkToCamp(p));
        // Choice 1 buys the tunic into the chest slot, leaving 1500 − 1000 = 500.
        assertTrue(Dialogue.choose(p, 1));
        assertEquals(500, BankAccountProxy.getBankAccountUnsafe(p).getBalance().intValue());
        ItemStack tunic = p.func_184582_a(EquipmentSlotType.CHEST);
        assertTrue(trainingcamp.inTrainingTunic(p));
        assertNotNull(battle(p, camp));
        // The stack was fetched before the battle, so its Damage tag of 1 shows that the worn
        // tunic itself took one point from the battle.
        assertEquals(1, tunic.func_77978_p().func_74762_e("Damage"));
    }

    @Test
    void noTunicWithoutMoneyOrWithAChestplateAndWildPokemonStayPlain() {
        // 999 is one short of the 1000 price, so choice 1 gives nothing. A player whose chest slot
        // already holds the stack from ItemDistributionererer.getDevon also gets no tunic and
        // keeps all 5000.
        ServerPlayerEntity poor = trainer("Poor", 999);
        assertTrue(talkToCamp(poor));
        assertTrue(Dialogue.choose(poor, 1));
        assertTrue(poor.func_184582_a(EquipmentSlotType.CHEST).func_190926_b());
        ServerPlayerEntity dressed = trainer("Dressed", 5000);
        dressed.func_184201_a(EquipmentSlotType.CHEST, ItemDistributionererer.getDevon(dressed));
        assertTrue(talkToCamp(dressed));
        assertTrue(Dialogue.choose(dressed, 1));
        assertEquals(5000, BankAccountProxy.getBankAccountUnsafe(dressed).getBalance().intValue());

        Pokemon wild = PokemonFactory.create(PixelmonSpecies.MEOWTH);
        PixelmonEntity plain = wild.getOrCreatePixelmon(server.func_241755_D_(), 0, 64, 0);
        server.func_241755_D_().func_217376_c(plain);
        // Without a TRAINING trainer, a Pokemon stays catchable and battles even a player with no
        // tunic.
        assertFalse(plain.isUncatchable());
        assertNotNull(battle(poor, plain));

        // With the Happiny chance at 1001 per 1000 every camp spawn is the EXP/EV Happiny.
        WaifuLoader.tcamp_happiny.set(1001);
        PixelmonEntity happiny = campSpawn();
        assertEquals("Happiny", happiny.getPokemonName());
        assertTrue(happiny.isUnbattleable() && happiny.getNickname().contains("EXP/EV-Buff"));
        // Set back to 0 so later camp spawns are plain Meowth again.
        WaifuLoader.tcamp_happiny.set(0);
    }
}
