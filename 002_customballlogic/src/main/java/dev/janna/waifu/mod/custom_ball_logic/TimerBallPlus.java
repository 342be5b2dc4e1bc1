/*
 * Catch modifier whose rate grows with battle turns up to a cap, with both packed into the
 * configured bonus. Ultra Beasts always get 0.1, and targets without a battle controller get 1.0.
 * In battle, the rate starts at 1.0 and rises linearly each turn until it reaches the cap.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.Optional;

import net.minecraft.entity.player.PlayerEntity;

public class TimerBallPlus implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        // catch bonus encodes the maximum rate in its integer part and the turns to reach it in two decimal places
        double cr = 1.0;
        double whole = type.getCatchBonus();
        double turn = -1;
        int rate = (int) Math.floor(whole);
        // Two decimal places hold the turn count: 4.05 gives a cap of 4 over 5 turns, so
        // ratePerTurn is 0.8.
        int round = (int) Math.round((whole - rate) * 100);
        // The tiny addend keeps the division defined when the turn count is 0: with 4.00,
        // ratePerTurn is huge, turn 0 still yields 1.0 and every later turn hits the cap.
        double ratePerTurn = rate / (round + 0.0000001F);
        if (pokemon.isUltraBeast()) {
            // 0.1F is a float literal, so cr holds its widened value, slightly above 0.1.
            cr = 0.1F;
        } else {
            Optional<PixelmonEntity> o = pokemon.getPixelmonEntity();
            if (o.isPresent() && o.get().battleController != null) {
                turn = o.get().battleController.battleTurn;
                // With a cap of 4 and 0.8 per turn, turn 2 gives 2.6 and turn 5 gives 5.0, which
                // is clipped to 4.
                cr = Math.min(rate, 1.0 + (turn * ratePerTurn));
            }
        }
        // Debug output is printed only when func_184812_l_() holds for the thrower.
        if (thrower.func_184812_l_())
            System.out.println("<" + thrower.func_200200_C_().getString() + "> " + whole + " (cr @round:" + round + "=" + rate + " ratePerTurn=" + ratePerTurn + " | -> currentCR=" + cr + " (turn:" + turn + ")");
        return cr;
    }

}
