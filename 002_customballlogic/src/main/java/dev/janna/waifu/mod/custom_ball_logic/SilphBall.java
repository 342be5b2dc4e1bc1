/*
 * Ball logic that gives the configured bonus only when the target's formatted nickname renders
 * exactly as "?", returns 0.5 otherwise, and clears the nickname of whatever it catches.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class SilphBall implements BallLogic {
    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        double defaultbonusfromfile = type.getCatchBonus();
        // The comparison uses the rendered string of the formatted nickname; ignoring case makes
        // no difference for the single character "?", and any other text takes the 0.5 branch.
        return pokemon.getFormattedNickname().getString().equalsIgnoreCase("?") ? defaultbonusfromfile : 0.5;
    }

    @Override
    public void doAfterEffect(PokeBall type, PokeBallEntity entity, PixelmonEntity pixelmonEntity) {
        // This runs for every catch with this ball, including targets that failed the nickname
        // test.
        pixelmonEntity.getPokemon().removeNickname();
    }
}
