/*
 * Catch-rate logic that returns the ball's configured bonus for female Pokemon and a neutral 1.0
 * for all others.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class VenusBall implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {

        double defaultbonusfromfile = type.getCatchBonus();

        // Male and genderless Pokemon both fall to 1.0, since only a gender equal to FEMALE takes
        // the configured value.
        return pokemon.getGender().equals(Gender.FEMALE)?defaultbonusfromfile:1.0;
    }
}
