/*
 * Gives the ball's configured catch bonus only to species with dex numbers 650 through 721, and a
 * neutral multiplier of 1 to all other species.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class KalosBall implements BallLogic {
    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        double defaultbonusfromfile = type.getCatchBonus();
        // Both bounds are inclusive, so dex 650 and 721 get the configured bonus while 649 and 722
        // get 1.
        return (pokemon.getSpecies().getDex() >= 650 && pokemon.getSpecies().getDex() <= 721) ? defaultbonusfromfile : 1;
    }
}
