/*
 * Scales the ball's configured catch bonus by the target's growth size, keeping it whole only for
 * Microscopic and reducing it for every other growth.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class MicroBall implements BallLogic {
    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        double defaultbonusfromfile = type.getCatchBonus();
        // Multipliers are Microscopic 1, Pygmy 0.9, Runt 0.75, Small 0.5, and 0.1 for any growth
        // not listed. Example: a configured bonus of 4 gives 3.0 for a Runt and 0.4 for an
        // unlisted growth.
        switch (pokemon.getGrowth()) {
        case Runt:
            defaultbonusfromfile*=0.75;
            break;
        case Small:
            defaultbonusfromfile*=0.5;
            break;
        case Microscopic:
            defaultbonusfromfile*=1;
            break;
        case Pygmy:
            defaultbonusfromfile*=0.9;
            break;
        default:
            defaultbonusfromfile*=0.1;
            break;
        }
        return defaultbonusfromfile;
    }
}
