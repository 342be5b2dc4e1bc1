/*
 * Gives legendary Pokémon the ball's configured catch bonus and every non-legendary a fixed
 * multiplier of 1.5, whatever the configured value is.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class LegendBallGreat implements BallLogic {
    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        double defaultbonusfromfile = type.getCatchBonus();
        // Example: a configured 4 yields 4 for a legendary and 1.5 otherwise; a configured value
        // under 1.5 would favour non-legendaries.
        return pokemon.isLegendary() ? defaultbonusfromfile : 1.5;
    }
}
