/*
 * After a throw, runs a server command calling a datapack function picked by the ball's name,
 * executed as and at the thrower; the catch bonus is passed through unchanged.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.command.Commands;
import net.minecraft.entity.player.PlayerEntity;

public class CMDBall implements BallLogic {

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
     * One dispatcher per logic instance, built with EnvironmentType.ALL and reused on every throw.
     */
    Commands commands = new Commands(Commands.EnvironmentType.ALL);

    @Override
    public void doAfterEffect(
        PokeBall type,
        PokeBallEntity entity,
        PixelmonEntity pixelmon
    ) {
        // For a ball named FireBall thrown by player P, the command reads "execute as P at @s run
        // function cmdball:fireball"; toLowerCase() uses the default locale.
        String ballName = type.getName();

        // With no ball entity, no command runs.
        if (entity != null) {
            // Runs the datapack function named after the ball as the thrower
            commands.func_197059_a(
                entity.field_70170_p.func_73046_m().func_195573_aM(),
                "execute as " +
                entity
                    .func_234616_v_()
                    .func_200200_C_()
                    .getString() +
                " at @s run function cmdball:" +
                ballName.toLowerCase()
            );
        }
    }
}
