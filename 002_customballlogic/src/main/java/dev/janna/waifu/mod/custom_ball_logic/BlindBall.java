/*
 * Rewards blinded throws: with a long enough blindness effect, a distance of at least 6.5 and no
 * running battle, it plays a sound and multiplies the configured bonus by five, while every other
 * case divides it by five.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;

public class BlindBall implements BallLogic {

    @Override
    public double getCatchBonus(
        PokeBall type,
        PokeBallEntity entity,
        PlayerEntity thrower,
        Pokemon pokemon,
        PokeBallMode mode
    ) {
        double defaultbonusfromfile = type.getCatchBonus();
        // The && short-circuit reads the effect's details only after confirming the effect is
        // present; that value must exceed 200.
        boolean isBlind = thrower.func_70644_a(Effects.field_76440_q)
            && thrower.func_70660_b(Effects.field_76440_q).func_76459_b() > 200;
        boolean farEnough = thrower.func_70032_d(entity) >= 6.5;
        // A battle counts only in BATTLE mode with a live entity whose battle controller exists at
        // turn 0 or later; an absent entity maps to false.
        boolean inbattle =
            mode == PokeBallMode.BATTLE &&
            pokemon
                .getPixelmonEntity()
                .map(
                    pe ->
                        pe.battleController != null &&
                        pe.battleController.battleTurn >= 0
                )
                .orElse(false);

        if (isBlind && farEnough) {
            if (!inbattle) {
                thrower.func_213823_a(
                    SoundEvents.field_187750_dc,
                    SoundCategory.MASTER,
                    0.6f,
                    1.2f
                );
                return defaultbonusfromfile * 5;
            }
        }

        // With a configured bonus of 2, success gives 10 and this path gives 0.4.
        return defaultbonusfromfile / 5;
    }
}
