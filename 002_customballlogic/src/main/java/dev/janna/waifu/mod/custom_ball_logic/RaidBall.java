/*
 * Catch modifier that keeps the configured bonus for Pokemon with a Dynamax level of 1 or more and
 * returns 0.5 otherwise.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class RaidBall implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        double defaultbonusfromfile = type.getCatchBonus();
        // 0.5 sits below the neutral 1.0 used by the other balls, so a target at Dynamax level 0
        // is penalised rather than merely unboosted.
        return pokemon.getDynamaxLevel() >= 1 ? defaultbonusfromfile : 0.5;
    }

}
