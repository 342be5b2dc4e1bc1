/*
 * Grants the ball's configured catch bonus only when the wild Pokémon is in a chunk that holds the
 * marker block somewhere on layer y = 0, and 0 otherwise. getCatchBonus looks up that chunk from
 * the ball entity and the Pokémon's entity, then asks markerCount to scan it.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.Optional;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;

public class AreaBall_emerald implements BallLogic {

    @Override
    public double getCatchBonus(
        PokeBall type,
        PokeBallEntity entity,
        PlayerEntity thrower,
        Pokemon pokemon,
        PokeBallMode mode
    ) {
        // Without a live entity there is no position to look up, so the result falls through to 0.
        Optional<PixelmonEntity> pixelmon = pokemon.getPixelmonEntity();
        if (pixelmon.isPresent()) {
            // markerCount only ever returns 0 or 1, so the comparison with 1 is a plain found or
            // not-found test.
            boolean specialarea =
                (
                    this.markerCount(
                            entity.field_70170_p.func_175726_f(
                                pixelmon.get().func_233580_cy_()
                            )
                        ) ==
                    1
                );
            double defaultbonusfromfile = type.getCatchBonus();
            return specialarea ? defaultbonusfromfile : 0;
        }
        return 0;
    }

    // Returns 1 if the chunk has the marker block anywhere at y = 0, otherwise 0.
    public int markerCount(Chunk chunk) {
        int count = 0;
        int maxX = chunk.func_76632_l().func_180332_e();
        int maxZ = chunk.func_76632_l().func_180330_f();
        int minX = chunk.func_76632_l().func_180334_c();
        int minZ = chunk.func_76632_l().func_180333_d();

        // Both bounds are inclusive, so the scan reads (maxX - minX + 1) * (maxZ - minZ + 1)
        // blocks and keeps going after a match.
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                if (
                    Blocks.field_150475_bE.equals(
                        chunk.func_180495_p(new BlockPos(x, 0, z)).func_177230_c()
                    )
                ) {
                    // Set rather than incremented, so several marker blocks still give 1.
                    count = 1;
                }
            }
        }

        return count;
    }
}
