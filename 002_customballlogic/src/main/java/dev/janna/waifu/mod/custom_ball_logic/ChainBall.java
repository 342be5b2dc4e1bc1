/*
 * Keeps the configured catch bonus and, after the throw, returns one ball item to the thrower when
 * the thrower is a server-side player.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.Objects;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class ChainBall implements BallLogic {

    @Override
    public double getCatchBonus(
        PokeBall type,
        PokeBallEntity entity,
        PlayerEntity thrower,
        Pokemon pokemon,
        PokeBallMode mode
    ) {
        return type.getCatchBonus();
    }

    /**
     * A null ball entity makes requireNonNull throw NullPointerException; an owner that is not a
     * ServerPlayerEntity, including a missing one, receives nothing.
     */
    @Override
    public void doAfterEffect(
        PokeBall type,
        PokeBallEntity entity,
        PixelmonEntity pixelmon
    ) {
        // Gives the thrower the ball back
        if (Objects.requireNonNull(entity).func_234616_v_() instanceof
            ServerPlayerEntity) {
            ServerPlayerEntity player = (ServerPlayerEntity) entity.func_234616_v_();
            // The item comes from type.getBallItem(), so the player gets back the same kind of
            // ball that was thrown.
            player.func_191521_c(type.getBallItem());
        }
    }
}
