/*
 * Catch modifier that starts from the configured bonus and drops it to 0.5 for legendary or
 * Dynamaxed targets. It then replaces any value with 1.0 for a battle-mode throw at a Pokemon
 * whose entity has a battle controller at turn 0 or later.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class TruceBall implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        double defaultbonusfromfile = type.getCatchBonus();
        // The legendary and Dynamax checks both set the same 0.5, so a target that is both still
        // gets 0.5, not less.
        if (pokemon.isLegendary())
            defaultbonusfromfile = 0.5;
        if (pokemon.getDynamaxLevel() >= 1)
            defaultbonusfromfile = 0.5;
        // This check runs last, so in battle it overrides the 0.5 penalties: a legendary at
        // battleTurn 0 ends at 1.0. A missing entity maps to false and keeps the earlier value.
        if (mode == PokeBallMode.BATTLE)
            if (pokemon.getPixelmonEntity().map(pe -> pe.battleController != null && pe.battleController.battleTurn >= 0).orElse(false))
                defaultbonusfromfile = 1.0;
        return defaultbonusfromfile;
    }

}
