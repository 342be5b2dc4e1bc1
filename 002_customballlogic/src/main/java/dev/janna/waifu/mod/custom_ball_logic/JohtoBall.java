/*
 * Gives the ball's configured catch bonus only to species with dex numbers 152 through 251, and a
 * neutral multiplier of 1 to all other species.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class JohtoBall implements BallLogic {
    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        double defaultbonusfromfile = type.getCatchBonus();
        // Both bounds are inclusive, so dex 152 and 251 get the configured bonus while 151 and 252
        // get 1.
        return (pokemon.getSpecies().getDex() >= 152 && pokemon.getSpecies().getDex() <= 251) ? defaultbonusfromfile : 1;
    }
}
