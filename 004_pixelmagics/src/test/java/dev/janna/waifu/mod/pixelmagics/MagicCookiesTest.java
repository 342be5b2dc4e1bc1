/*
 * Checks the MagicCookies features with the default config. A level cookie consumed through
 * LivingEntityUseItemEvent.Finish should pull nearby wild Pokémon that are weaker than the
 * player's partner. An NPCTrader's AcceptTrade events should reshape the traded Pokémon and hand
 * out a cookie. wild spawns level-set Pokémon on the x axis, so their distance to the player at
 * the origin equals x.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.npc.NPCTraderEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.api.trading.TradePair;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrader;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** Magic cookies and the Christmas trader (MagicCookies). */
class MagicCookiesTest {
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        // Removing the file that LegendExchangeTest writes to the same path lets this server start
        // from defaults.
        Files.deleteIfExists(Path.of("config/nova/PIXELMAGICS.waifu.toml"));
        server = StandInServer.start(ModFile.class);
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    static PixelmonEntity wild(String species, int level, double x) {
        PixelmonEntity e = PokemonFactory.create(PixelmonSpecies.get(species).get()).getOrCreatePixelmon(server.func_241755_D_(), x, 64, 0);
        e.getPokemon().setLevel(level);
        server.func_241755_D_().func_217376_c(e);
        return e;
    }

    @Test
    void aLevelCookiePullsWeakerWildPokemonNear() {
        ServerPlayerEntity p = server.join("Baker");
        p.func_70107_b(0, 64, 0);
        Pokemon partner = PokemonFactory.create(PixelmonSpecies.get("Pikachu").get());
        partner.setLevel(30);
        StorageProxy.getParty(p).add(partner);
        // The partner is level 30: weak (5) is lower and near, strong (35) is higher, and far is
        // low but 45 blocks off; only weak should move.
        PixelmonEntity weak = wild("Meowth", 5, 30);
        PixelmonEntity strong = wild("Meowth", 35, 30);
        PixelmonEntity far = wild("Meowth", 5, 45);

        server.runCommand("pixelmagics Baker pokeshake:lvl");
        ItemStack cookie = p.func_184614_ca();
        // The result stack starts as a copy of the cookie, so an empty result after the post means
        // the cookie was used up.
        LivingEntityUseItemEvent.Finish drink = new LivingEntityUseItemEvent.Finish(p, cookie, cookie.func_77946_l());
        MinecraftForge.EVENT_BUS.post(drink);
        assertTrue(drink.getResultStack().func_190926_b());
        // The distance is passed as the message so a failing run shows where the Meowth ended up.
        assertTrue(weak.func_70032_d(p) < 4, "" + weak.func_70032_d(p));
        // Distances unchanged within 0.01 show that the strong and far Meowth were left where they
        // spawned.
        assertEquals(30, strong.func_70032_d(p), 0.01);
        assertEquals(45, far.func_70032_d(p), 0.01);
    }

    @Test
    void theChristmasTraderGivesAFestiveLevel30PokemonAndStays() {
        ServerPlayerEntity p = server.join("Santa");
        NPCTrader trader = new NPCTrader(server.func_241755_D_());
        trader.setTextureIndex(1);
        TradePair pair = new TradePair(PixelmonSpecies.get("Eevee").get().getValueUnsafe(), PixelmonSpecies.get("Pikachu").get().getValueUnsafe());
        NPCTraderEvent.AcceptTrade.Pre pre = new NPCTraderEvent.AcceptTrade.Pre(p, trader, pair,
                PokemonFactory.create(PixelmonSpecies.get("Pikachu").get()), true);
        // The Pre event is changed in place, so the traded Pokémon and the remove flag are read
        // back from it after the post.
        Pixelmon.EVENT_BUS.post(pre);
        Pokemon got = pre.getTradedPokemon();
        assertFalse(pre.isRemoveNPC());
        assertEquals(30, got.getPokemonLevel());
        assertEquals("christmas_ball", got.getBall().getName());
        assertEquals("Santa-Trader", got.getOriginalTrainer());
        // At least four perfect IVs are expected, and exactly two ribbons.
        assertTrue(Arrays.stream(got.getIVs().getArray()).filter(iv -> iv == 31).count() >= 4);
        assertEquals(2, got.getRibbons().size());

        // A trader who leaves after the trade hands out a cookie.
        int before = (int) p.field_71071_by.field_70462_a.stream().filter(s -> !s.func_190926_b()).count();
        Pixelmon.EVENT_BUS.post(new NPCTraderEvent.AcceptTrade.Post(p, new NPCTrader(server.func_241755_D_()), pair, got, true));
        assertEquals(before + 1, p.field_71071_by.field_70462_a.stream().filter(s -> !s.func_190926_b()).count());
    }
}
