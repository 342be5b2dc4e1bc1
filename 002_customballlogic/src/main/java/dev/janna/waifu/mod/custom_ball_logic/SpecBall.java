/*
 * Catch modifier that reads a rate and a target dex number packed into the ball's configured
 * bonus. It returns the rate only when the target's dex number matches; any other species gets the
 * neutral 1.0.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class SpecBall implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        // catch bonus encodes the rate in its integer part and the dex number in four decimal places
        double whole = type.getCatchBonus();
        int targetDex = pokemon.getSpecies().getDex();
        int rate = (int) Math.floor(whole);
        // Example: 3.0025 gives rate 3, and specie is round(0.0025 × 10000) = 25. Rounding absorbs
        // floating-point error in the fraction; four decimal places fit dex numbers up to 9999.
        int specie = (int) Math.round((whole - rate) * 10000);
        String name = PixelmonSpecies.fromDex(specie).orElse(PixelmonSpecies.MISSINGNO.getValueUnsafe()).getName();
        boolean spectest = targetDex == specie;
        // A debug line goes to standard output only when func_184812_l_() holds for the thrower.
        // It shows the raw bonus, the decoded dex number, the target's dex number, the match
        // result and the rate.
        if (thrower.func_184812_l_())
            System.out.println("<" + thrower.func_200200_C_().getString() + "> " + whole + " §6-> §7dex:§f" + specie + "§7=" + targetDex + "? §6->§f" + spectest + "§7:" + rate);
        // The int rate is widened to double, so with 3.0025 a dex-25 target returns 3.0.
        return spectest ? rate : 1.0;
    }

}
