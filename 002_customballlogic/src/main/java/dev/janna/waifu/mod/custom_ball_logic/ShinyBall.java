/*
 * Ball logic that favours shiny targets and makes every Pokemon it catches shiny. getCatchBonus
 * returns the configured bonus for shiny Pokemon and 0.5 for others; doAfterEffect then turns a
 * non-shiny catch shiny.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class ShinyBall implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        double defaultbonusfromfile = type.getCatchBonus();
        // A non-shiny target gets 0.5, below neutral, yet if caught it is still made shiny below.
        return pokemon.isShiny() ? defaultbonusfromfile : 0.5;
    }

    @Override
    public void doAfterEffect(PokeBall type, PokeBallEntity entity, PixelmonEntity pixelmonEntity) {
        // The isShiny check skips setShiny when the Pokemon is already shiny.
        if (!pixelmonEntity.getPokemon().isShiny())
            pixelmonEntity.getPokemon().setShiny();
    }

}
