package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.moveskills.UseMoveSkillEvent;
import com.pixelmonmod.pixelmon.api.moveskills.MoveSkill;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** HM Fly takes the player to the room under the overworld's border centre. */
class FlyRoomTest {
    static MinecraftServer server;
    static final MoveSkill FLY = new MoveSkill("fly");

    @BeforeAll
    static void start() throws Exception {
        // Removes any lang file left from an earlier run, so each run starts without one.
        Files.deleteIfExists(Path.of("config/mira/lang.waifu.toml"));
        Files.createDirectories(Path.of("config/nova"));
        // Sets the FLY badge threshold to one, so the single badge tag given in the first test is
        // enough to fly.
        Files.writeString(Path.of("config/nova/PIXELMAGICS.waifu.toml"), "[Gym-Module]\nMin-Badges-for-FLY = 1\n");
        server = StandInServer.start(ModFile.class);
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    /** The player's party Pokemon, sent out next to the player, uses the move skill. */
    static boolean use(ServerPlayerEntity p, RegistryValue<Species> species, MoveSkill skill) {
        Pokemon mon = PokemonFactory.create(species);
        StorageProxy.getParty(p).add(mon);
        // The Pokemon is placed at 1, 64, 1 in the player's world. post returns the event's
        // cancelled flag, which the tests read as the mod having taken the skill use.
        return Pixelmon.EVENT_BUS.post(new UseMoveSkillEvent(mon.getOrCreatePixelmon(p.field_70170_p, 1, 64, 1), skill));
    }

    @Test
    void flyingWithABadgeLandsInTheClearedRoom() {
        ServerWorld overworld = server.func_241755_D_();
        // Puts the border centre at x 100, z 200; the room and the expected landing spot are
        // measured from this point.
        overworld.func_175723_af().func_177739_c(100, 200);
        // inRoom is three blocks west of and one south of the centre at y 9, and outside is two
        // blocks east of the centre at y 8; both start as the same block so the test can see which
        // one the flight replaces.
        BlockPos inRoom = new BlockPos(97, 9, 201);
        BlockPos outside = new BlockPos(102, 8, 200);
        overworld.func_175656_a(inRoom, Blocks.field_150340_R.func_176223_P());
        overworld.func_175656_a(outside, Blocks.field_150340_R.func_176223_P());
        ServerPlayerEntity p = server.join("Flyer");
        p.func_184211_a("boulder_badge");
        assertTrue(use(p, PixelmonSpecies.PIDGEOTTO, FLY));
        // Position is compared as one string: x 99.75, y 9.7, z 199.75, which is a quarter block
        // short of the centre on both horizontal axes.
        assertEquals("99.75 9.7 199.75", p.func_226277_ct_() + " " + p.func_226278_cu_() + " " + p.func_226281_cx_());
        // The block inside the room is replaced, while the one beyond it is left as placed.
        assertEquals(Blocks.field_189881_dj, overworld.func_180495_p(inRoom).func_177230_c());
        assertEquals(Blocks.field_150340_R, overworld.func_180495_p(outside).func_177230_c());
        // A successful flight puts a cooldown of 1900 on the Pokemon that flew.
        assertEquals(1900, FLY.getCooldown(StorageProxy.getParty(p).get(0)));
    }

    @Test
    void noFlightWithoutBadgesOrWings() {
        ServerPlayerEntity p = server.join("Walker");
        // Without a badge the event is still cancelled but no cooldown is set, so a cancelled
        // event alone does not mean a flight happened.
        assertTrue(use(p, PixelmonSpecies.PIDGEOTTO, FLY));
        assertEquals(0, FLY.getCooldown(StorageProxy.getParty(p).get(0)));
        p.func_184211_a("boulder_badge");
        // With a badge, an Eevee's use is also taken; the final height check shows it did not move
        // the player.
        assertTrue(use(p, PixelmonSpecies.EEVEE, FLY));
        // Any other skill name is left uncancelled by the mod.
        assertFalse(use(p, PixelmonSpecies.PIDGEOTTO, new MoveSkill("dig")));
        // The player's y is still 0.0 after all three uses, so none of them flew.
        assertEquals(0.0, p.func_226278_cu_());
    }
}
