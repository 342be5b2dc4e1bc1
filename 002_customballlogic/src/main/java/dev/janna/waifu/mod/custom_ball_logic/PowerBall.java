/*
 * Catch modifier that applies the ball's configured bonus only to Pokemon at level 49 or higher
 * with at least 2 health; any other target gets a neutral 1.0.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class PowerBall implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        double defaultbonusfromfile = type.getCatchBonus();
        // Both conditions are needed: a level 50 target at 1 health returns 1.0, and so does a
        // level 48 target at full health.
        return pokemon.getPokemonLevel() >= 49 && pokemon.getHealth() >= 2 ? defaultbonusfromfile : 1.0;
    }

}
