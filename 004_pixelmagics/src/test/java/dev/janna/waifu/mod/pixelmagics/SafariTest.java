/*
 * Checks the Safari: a Safari NPC sells shoes for money, and Safari Balls and rocks act on Pokemon
 * whose original trainer is named "Safari". safariPokemon spawns such a Meowth at 1 HP and
 * safariThrow throws one Safari Ball at it. The first test buys and catches, the second runs
 * without shoes or money, and the third throws rocks until the Pokemon is scared off. All three
 * share one server and world and join their own players.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.economy.BankAccountProxy;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBallRegistry;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.SnowballEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.STitlePacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** The Safari NPC, safari shoes, safari Pokemon, balls and rocks (safarishoes). */
class SafariTest {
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

    /** A Safari spawner's Pokemon (original trainer "Safari") joins the world at 1 HP. */
    static PixelmonEntity safariPokemon() {
        Pokemon pokemon = PokemonFactory.create(PixelmonSpecies.get("Meowth").get());
        pokemon.setOriginalTrainer(UUID.randomUUID(), "Safari");
        pokemon.setHealth(1);
        PixelmonEntity entity = pokemon.getOrCreatePixelmon(world, 4, 64, 4);
        world.func_217376_c(entity);
        return entity;
    }

    static boolean safariThrow(ServerPlayerEntity p, PixelmonEntity target) {
        // The result is whether this one throw caught the target.
        return new PokeBallEntity(p, PokeBallRegistry.SAFARI_BALL.getValueUnsafe()).throwAt(target);
    }

    @Test
    void boughtShoesLetThePlayerCatchSafariPokemon() {
        ServerPlayerEntity p = server.join("Ranger");
        // Worn running boots are on the player's feet before the NPC is spoken to.
        p.func_184201_a(EquipmentSlotType.FEET, new ItemStack(PixelmonItems.old_running_boots));
        BankAccountProxy.getBankAccountUnsafe(p).add(30000);
        NPCChatting npc = new NPCChatting(world);
        npc.func_200203_b(new StringTextComponent("Safari Sarah"));
        assertTrue(Pixelmon.EVENT_BUS.post(new NPCChatEvent(npc, p)));
        assertTrue(Dialogue.choose(p, 1));
        // The balance falls from 30000 to 5000, so the shoes cost 25000.
        assertEquals(5000, BankAccountProxy.getBankAccountUnsafe(p).getBalance().intValue());
        assertTrue(safarishoes.inSafariShoes(p));
        // The rocks go into inventory slot 1, 16 of them.
        assertEquals(16, p.field_71071_by.func_70301_a(1).func_190916_E()); // the rocks

        PixelmonEntity wild = safariPokemon();
        assertTrue(wild.isUnbattleable());
        boolean caught = false;
        // Catching is left to chance, so up to 100 balls are thrown. The loop stops at the first
        // catch.
        for (int i = 0; i < 100 && !caught; i++) {
            caught = safariThrow(p, wild);
        }
        assertTrue(caught);
        Pokemon mine = StorageProxy.getParty(p).get(0);
        // After the catch the Pokemon is tagged with cause "SAFARI" and can be battled again.
        assertEquals("SAFARI", mine.getPersistentData().func_74779_i("cause"));
        assertFalse(mine.isUnbattleable());
    }

    @Test
    void withoutShoesOrMoneyTheSafariIsClosed() {
        ServerPlayerEntity p = server.join("Tourist");
        NPCChatting npc = new NPCChatting(world);
        npc.func_200203_b(new StringTextComponent("Safari"));
        Pixelmon.EVENT_BUS.post(new NPCChatEvent(npc, p));
        // With no money and no boots the choice goes through, but no shoes are granted.
        Dialogue.choose(p, 1);
        assertFalse(safarishoes.inSafariShoes(p));

        // A ball thrown at a safari Pokemon without the shoes is given back.
        assertFalse(safariThrow(p, safariPokemon()));
        // The ball comes back into slot 0, with "safari_ball" as its PokeBallID tag.
        assertEquals("safari_ball", p.field_71071_by.func_70301_a(0).func_77978_p().func_74779_i("PokeBallID"));

        // In the Safari world without the shoes the player is told so by a title (not an action bar).
        String safariWorld = WaifuLoader.safarizoneworld.get();
        // The Safari world setting is pointed at the End while the player is moved there, and
        // restored before the assertion so that a failure leaves it as it was.
        WaifuLoader.safarizoneworld.set("minecraft:the_end");
        p.func_200619_a(server.getEnd(), 0, 64, 0, 0, 0);
        // 40 ticks give the check time to run. The title must be sent as the TITLE type, carrying
        // exactly this text.
        server.tick(40);
        WaifuLoader.safarizoneworld.set(safariWorld);
        assertTrue(p.field_71135_a.sent.stream().anyMatch(t -> t instanceof STitlePacket title
                && title.getType() == STitlePacket.Type.TITLE && title.getMessage().getString().equals("§2Your Shoes broke! Safari will end soon!")));
    }

    @Test
    void rocksScareSafariPokemonAwayAndFledOnesVanish() {
        ServerPlayerEntity p = server.join("Thrower");
        // The rocks are read from slot 0 in each throw, so they are expected there.
        ItemDistributionererer.getSafariRock(p);
        PixelmonEntity wild = safariPokemon();
        // Up to 200 rocks. The loop ends as soon as the Pokemon is uncatchable, and each impact
        // must be cancelled.
        for (int i = 0; i < 200 && !wild.getPokemon().isUncatchable(); i++) {
            SnowballEntity rock = new SnowballEntity(world, p.field_71071_by.func_70301_a(0));
            assertTrue(MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent.Throwable(rock, new EntityRayTraceResult(wild))));
        }
        // The Pokemon that fled has an empty nickname, and 40 ticks later its entity is no longer
        // alive.
        assertEquals("", wild.getPokemon().getNickname());
        server.tick(40);
        assertFalse(wild.func_70089_S());
    }
}
