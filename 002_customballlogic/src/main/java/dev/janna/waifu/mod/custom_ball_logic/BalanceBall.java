/*
 * Applies the configured catch bonus only when the target's health, as a rounded whole percentage,
 * lies in a middle band, and returns 1 otherwise.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class BalanceBall implements BallLogic {

    @Override
    public double getCatchBonus(
        PokeBall type,
        PokeBallEntity entity,
        PlayerEntity thrower,
        Pokemon pokemon,
        PokeBallMode mode
    ) {
        double defaultbonusfromfile = type.getCatchBonus();
        double maxhealth = pokemon.getMaxHealth();
        double currenthealth = pokemon.getHealth();
        // Rounding yields whole numbers, so 49.6% becomes 50 and misses the band; a maximum of 0
        // gives Infinity or NaN, which round outside it.
        double healthPercent = Math.round((currenthealth / maxhealth) * 100);

        // Only 30 through 49 pass, so 45 of 100 health earns the bonus.
        return healthPercent >= 30 && healthPercent <= 49.9 ? defaultbonusfromfile : 1;
    }
}
