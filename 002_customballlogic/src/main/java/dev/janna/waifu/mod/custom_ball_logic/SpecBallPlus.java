/*
 * Catch modifier that decodes a rate and a target dex number from the configured bonus and refuses
 * other species outright. On a mismatch it returns 0.0 and messages the thrower with the required
 * species name. It also gives the ball item back to the thrower unless func_184812_l_() holds.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;

public class SpecBallPlus implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        // catch bonus encodes the rate in its integer part and the dex number in four decimal places
        double whole = type.getCatchBonus();
        int targetDex = pokemon.getSpecies().getDex();
        int rate = (int) Math.floor(whole);
        // Four decimal places hold the dex number: 2.0151 decodes to rate 2 and dex 151.
        int specie = (int) Math.round((whole - rate) * 10000);
        // An unknown dex number falls back to MISSINGNO, so the message below still has a name to
        // show.
        String name = PixelmonSpecies.fromDex(specie).orElse(PixelmonSpecies.MISSINGNO.getValueUnsafe()).getName();
        boolean spectest = targetDex == specie;
        if (thrower.func_184812_l_())
            System.out.println("<" + thrower.func_200200_C_().getString() + "> " + whole + " §6-> §7dex:§f" + specie + "§7=" + targetDex + "? §6->§f" + spectest + "§7:" + rate);
        if (!spectest) {
            thrower.func_145747_a(new StringTextComponent("This Poké Ball can only catch " + name + "."), Util.field_240973_b_);
            // The ball item is handed back only when func_184812_l_() does not hold for the
            // thrower.
            if (!thrower.func_184812_l_())
                thrower.func_191521_c(type.getBallItem());
        }
        // A mismatch gives 0.0 here rather than the 1.0 that SpecBall returns, so the wrong
        // species is not boosted at all.
        return spectest ? rate : 0.0;
    }
}
