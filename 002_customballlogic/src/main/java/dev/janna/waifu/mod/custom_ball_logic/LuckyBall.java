/*
 * Rewards species whose default form has a very low catch rate: rates 1 to 5 yield nine times the
 * rate, and any other rate falls back to the ball's configured bonus.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class LuckyBall implements BallLogic {
    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        // The rate comes from the species' default form, not from the individual Pokémon's current
        // form.
        int catchRate = pokemon.getSpecies().getDefaultForm().getCatchRate();
        double defaultbonusfromfile = type.getCatchBonus();
        // Example: rate 3 gives 27 and rate 5 gives 45, while rate 0 or 6 and above returns the
        // configured bonus.
        return (catchRate < 6 && catchRate > 0) ? catchRate * 9 : defaultbonusfromfile;
    }
}
