/*
 * Catch modifier that applies the configured bonus to species whose dex number lies from 387 to
 * 493, and returns the neutral 1.0 for all others.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class SinnohBall implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        double defaultbonusfromfile = type.getCatchBonus();
        // Both bounds are inclusive: dex 387 and 493 get the bonus, while 386 and 494 get 1.0.
        return pokemon.getSpecies().getDex() >= 387 && pokemon.getSpecies().getDex() <= 493 ? defaultbonusfromfile : 1.0;
    }

}
