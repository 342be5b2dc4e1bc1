/*
 * Catch-rate logic that returns the ball's configured bonus only for species with dex number 494
 * through 649 and a neutral 1.0 for every other species.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class UnovaBall implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {

        double defaultbonusfromfile = type.getCatchBonus();

        // Both ends count: dex 494 and 649 get the configured bonus, while 493 and 650 get 1.0.
        return pokemon.getSpecies().getDex() >= 494 && pokemon.getSpecies().getDex() <= 649 ? defaultbonusfromfile : 1.0;
    }
}
