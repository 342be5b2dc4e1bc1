/*
 * Scales the configured catch bonus by the target's growth. Ginormous keeps it, Enormous
 * multiplies by 0.9, Giant by 0.75, Huge by 0.5, and every other growth by 0.1. No after-effect is
 * defined.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class GigaBall implements BallLogic {
	@Override
	public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon,
			PokeBallMode mode) {
		double defaultbonusfromfile = type.getCatchBonus();
		switch (pokemon.getGrowth()) {
			case Ginormous -> defaultbonusfromfile *= 1.0;
			case Enormous -> defaultbonusfromfile *= 0.9;
			case Giant -> defaultbonusfromfile *= 0.75;
			case Huge -> defaultbonusfromfile *= 0.5;
			// The default branch covers all remaining growth values. With a configured bonus of
			// 2.0 it yields 0.2, while Huge yields 1.0.
			default -> defaultbonusfromfile *= 0.1;
		}
		return defaultbonusfromfile;
	}
}
