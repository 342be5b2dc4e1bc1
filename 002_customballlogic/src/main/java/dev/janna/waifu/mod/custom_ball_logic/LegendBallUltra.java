/*
 * Gives legendary Pokémon the ball's configured catch bonus and every non-legendary a fixed
 * multiplier of 2, whatever the configured value is.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class LegendBallUltra implements BallLogic {
    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        double defaultbonusfromfile = type.getCatchBonus();
        // Example: a configured 5 yields 5 for a legendary and 2 otherwise; a configured value
        // under 2 would favour non-legendaries.
        return pokemon.isLegendary() ? defaultbonusfromfile : 2;
    }
}
