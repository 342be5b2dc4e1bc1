/*
 * Checks how the mod scales experience and EV gains once its EXP/EV module is switched on by a
 * config file written before the server starts. gain posts an ExperienceGainEvent for a Pokemon in
 * slot 0 of a shared player's party and reads back the amount the listener left on the event. EV
 * checks post an EVsGainedEvent and read the EVYields object that the listener changed in place.
 * Both tests share the one player, so party slot 0 and the player's tags carry over from test to
 * test.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.enums.ExperienceGainType;
import com.pixelmonmod.pixelmon.api.events.ExperienceGainEvent;
import com.pixelmonmod.pixelmon.api.events.pokemon.EVsGainedEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Nature;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBallRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.stats.EVYields;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** The EXP and EV rates of LevelNerf. */
class ExpEvRatesTest {
    static MinecraftServer server;
    static ServerPlayerEntity player;

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(Path.of("config/mira/lang.waifu.toml"));
        Files.createDirectories(Path.of("config/nova"));
        // The ball rate differs from the skin rate (1.5) so that each is seen.
        Files.writeString(Path.of("config/nova/PIXELMAGICS.waifu.toml"), "[Exp-Module]\nEXP_EV-Module = true\nEXP-BallRate = 3.0\n");
        server = StandInServer.start(ModFile.class);
        player = server.join("Breeder");
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    /** A party Pokemon of the player, in a plain Poke Ball, caught by the player. */
    static Pokemon mon(RegistryValue<Species> species, int level) {
        Pokemon mon = PokemonFactory.create(species);
        mon.setLevel(level);
        // Each call overwrites party slot 0, so a gain only ever involves the Pokemon built most
        // recently.
        StorageProxy.getParty(player).set(0, mon);
        return mon;
    }

    /** The experience the Pokemon gets when it would gain exp of that type. */
    static int gain(Pokemon mon, int exp, ExperienceGainType type) {
        ExperienceGainEvent e = new ExperienceGainEvent(new PixelmonWrapper(mon), exp, type);
        // The listener rewrites the amount on the event object, and the return value of post is
        // not used.
        Pixelmon.EVENT_BUS.post(e);
        return e.getExperience();
    }

    static int gain(Pokemon mon) {
        // A base of 100 battle experience means each expected value reads directly as a
        // percentage. For example, 150 means a rate of 1.5.
        return gain(mon, 100, ExperienceGainType.BATTLE);
    }

    @Test
    void battleExpFollowsTheBallRateAndEvsTheBraceAndNature() {
        Pokemon mon = mon(PixelmonSpecies.EEVEE, 10);
        // A plain Eevee at level 10 keeps the full 100.
        assertEquals(100, gain(mon));
        mon.setBall(PokeBallRegistry.PREMIER_BALL.getValueUnsafe());
        // The premier ball gives 100 × 3.0 = 300, the ball rate set in the config.
        assertEquals(300, gain(mon));

        mon.setNature(Nature.ADAMANT);
        mon.setHeldItem(new ItemStack(PixelmonItems.macho_brace));
        EVYields yields = new EVYields(0, 1, 0, 0, 0, 0);
        Pixelmon.EVENT_BUS.post(new EVsGainedEvent(mon, mon.getEVs(), yields));
        // A yield of 1 in the second stat becomes 10 with an Adamant nature and a macho brace
        // held.
        assertArrayEquals(new int[] {0, 10, 0, 0, 0, 0}, yields.toArray());
    }

    @Test
    void eachRateAppliesInItsOwnCase() {
        // The level bands: 100 at level 49, half at level 50, and a fifth at level 90.
        assertEquals(100, gain(mon(PixelmonSpecies.EEVEE, 49)));
        assertEquals(50, gain(mon(PixelmonSpecies.EEVEE, 50)));
        assertEquals(20, gain(mon(PixelmonSpecies.EEVEE, 90)));
        // Rare candy experience is not cut even at level 90.
        assertEquals(100, gain(mon(PixelmonSpecies.EEVEE, 90), 100, ExperienceGainType.RARE_CANDY));
        // Curry experience at level 49 is multiplied by 5, from 100 to 500.
        assertEquals(500, gain(mon(PixelmonSpecies.EEVEE, 49), 100, ExperienceGainType.CURRY_KOFFING));
        Pokemon premier = mon(PixelmonSpecies.EEVEE, 50);
        premier.setBall(PokeBallRegistry.PREMIER_BALL.getValueUnsafe());
        // At level 50 in a premier ball, curry experience comes out at 100.
        assertEquals(100, gain(premier, 100, ExperienceGainType.CURRY_KOFFING));
        // Mewtwo gets half at level 10, where an Eevee would get the full amount.
        assertEquals(50, gain(mon(PixelmonSpecies.get("Mewtwo").get(), 10)));
        // Built by hand instead of through mon, so that an original trainer other than the player
        // is set before the Pokemon goes into the party.
        Pokemon traded = PokemonFactory.create(PixelmonSpecies.EEVEE);
        traded.setLevel(10);
        traded.setOriginalTrainer(UUID.randomUUID(), "Someone");
        StorageProxy.getParty(player).set(0, traded);
        // A Pokemon from another trainer gets half.
        assertEquals(50, gain(traded));
        Pokemon shiny = mon(PixelmonSpecies.EEVEE, 10);
        shiny.setShiny(true);
        // Shiny gives 1.5 times.
        assertEquals(150, gain(shiny));
        Pokemon friend = mon(PixelmonSpecies.EEVEE, 10);
        friend.setFriendship(220);
        // Friendship 220 doubles the experience to 200.
        assertEquals(200, gain(friend));
        player.func_184211_a("boulder_badge");
        player.func_184211_a("cascade_badge");
        // Two badge tags on the player give 120.
        assertEquals(120, gain(mon(PixelmonSpecies.EEVEE, 10)));
        // Clears the player's tags so the badge bonus does not carry into later gains on the
        // shared player.
        player.func_184216_O().clear();

        // The nature's lowered stat loses 6 EVs only while it yields 6 and the total is under 500.
        Pokemon lead = mon(PixelmonSpecies.EEVEE, 10);
        lead.setNature(Nature.ADAMANT);
        EVYields yields = new EVYields(0, 0, 0, 8, 0, 0);
        Pixelmon.EVENT_BUS.post(new EVsGainedEvent(lead, lead.getEVs(), yields));
        // Adamant with a yield of 8 in the fourth stat: 6 of it moves onto the second stat and 2
        // stay, giving {0, 6, 0, 2, 0, 0}.
        assertArrayEquals(new int[] {0, 6, 0, 2, 0, 0}, yields.toArray());
        // The EVs are filled to 252 + 252 = 504, which is not under 500.
        lead.getEVs().fillFromArray(new int[] {252, 252, 0, 0, 0, 0});
        yields = new EVYields(0, 0, 0, 8, 0, 0);
        Pixelmon.EVENT_BUS.post(new EVsGainedEvent(lead, lead.getEVs(), yields));
        // At a total of 504 the fourth stat keeps its full 8, while the second stat still shows 6.
        assertArrayEquals(new int[] {0, 6, 0, 8, 0, 0}, yields.toArray());
        lead.setNature(Nature.HARDY);
        yields = new EVYields(0, 0, 0, 8, 0, 0);
        Pixelmon.EVENT_BUS.post(new EVsGainedEvent(lead, lead.getEVs(), yields));
        // Hardy leaves the yield as it is.
        assertArrayEquals(new int[] {0, 0, 0, 8, 0, 0}, yields.toArray());
    }
}
