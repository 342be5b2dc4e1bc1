/*
 * Catch modifier based on the height of the target's entity: it returns the configured bonus when
 * the func_226278_cu_() value, converted to int, is 110 or more, and the neutral 1.0 below that. A
 * Pokemon with no entity gets 0.0.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.Optional;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.MathHelper;

public class SkyBall implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        double defaultbonusfromfile = type.getCatchBonus();
        Optional<PixelmonEntity> e = pokemon.getPixelmonEntity();
        if (e.isPresent()) {
            // The coordinate passes through func_76128_c to become an int before the comparison
            // with 110.
            int y = MathHelper.func_76128_c(e.get().func_226278_cu_());
            return y >= 110 ? defaultbonusfromfile : 1.0;
        } else
            return 0.0;
    }

}
