/*
 * Passes a ball's configured catch bonus through only for species whose dex number falls inside a
 * fixed range, and returns a neutral multiplier of 1 for every other species.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class AlolaBall implements BallLogic {

    @Override
    public double getCatchBonus(
        PokeBall type,
        PokeBallEntity entity,
        PlayerEntity thrower,
        Pokemon pokemon,
        PokeBallMode mode
    ) {
        double defaultbonusfromfile = type.getCatchBonus();
        // Both ends of the range count: dex 722 or 809 gets the configured bonus, while 721 or 810
        // gets 1.
        return pokemon.getSpecies().getDex() >= 722 && pokemon.getSpecies().getDex() <= 809
            ? defaultbonusfromfile
            : 1;
    }
}
