/*
 * Catch modifier that grants the configured bonus only for battle-mode throws while the thrower
 * has a registered battle. The target must also be level 30 or lower, with health of at most 21
 * percent and at least 2 points. Every other case, including non-battle throws, returns the
 * neutral 1.0.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.battles.BattleRegistry;
import com.pixelmonmod.pixelmon.battles.controller.BattleController;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class QuestBall implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        double defaultbonusfromfile = type.getCatchBonus();
        double maxhealth = pokemon.getMaxHealth();
        double currenthealth = pokemon.getHealth();
        // The percentage is rounded to a whole number before the check: 10 of 47 health is 21.28,
        // rounds to 21 and qualifies, while 11 of 50 gives 22 and fails.
        double healthPercent = Math.round((currenthealth / maxhealth) * 100);
        if (mode == PokeBallMode.BATTLE) {
            BattleController bc = BattleRegistry.getBattle(thrower);
            // With no battle registered for the thrower, the result is the neutral 1.0 even in
            // battle mode.
            if (bc == null)
                return 1.0;
            // The 2-health floor rejects a target left at 1 health even though its percentage
            // passes.
            if (pokemon.getPokemonLevel() <= 30 && healthPercent <= 21 && pokemon.getHealth() >= 2) {
                return defaultbonusfromfile;
            }
        }
        return 1.0;
    }

}
