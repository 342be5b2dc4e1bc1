/*
 * Gives the ball its configured catch bonus unchanged. After the catch, one of the six EV stats is
 * picked uniformly at random and set to 252.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.player.PlayerEntity;

public class EVBall implements BallLogic {
	@Override
	public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon,
			PokeBallMode mode) {
		return type.getCatchBonus();
	}

	@Override
	public void doAfterEffect(PokeBall type, PokeBallEntity entity, PixelmonEntity pixelmon) {
		// nextInt(1, 7) has an exclusive upper bound, so it yields 1 to 6, one case per stat, and
		// no default is needed. For example, a draw of 4 sets the SPECIAL_ATTACK EV to 252. The
		// other five EVs keep their values.
		switch (ThreadLocalRandom.current().nextInt(1, 7)) {
			case 1 -> pixelmon.getPokemon().getEVs().setStat(BattleStatsType.HP, 252);
			case 2 -> pixelmon.getPokemon().getEVs().setStat(BattleStatsType.ATTACK, 252);
			case 3 -> pixelmon.getPokemon().getEVs().setStat(BattleStatsType.DEFENSE, 252);
			case 4 -> pixelmon.getPokemon().getEVs().setStat(BattleStatsType.SPECIAL_ATTACK, 252);
			case 5 -> pixelmon.getPokemon().getEVs().setStat(BattleStatsType.SPECIAL_DEFENSE, 252);
			case 6 -> pixelmon.getPokemon().getEVs().setStat(BattleStatsType.SPEED, 252);
		}
	}

}
