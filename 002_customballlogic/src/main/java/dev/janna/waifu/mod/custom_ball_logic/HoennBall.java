/*
 * Uses the configured catch bonus for species with national dex numbers from 252 to 386. Every
 * other species gets a flat 1. No after-effect is defined.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class HoennBall implements BallLogic {
	@Override
	public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon,
			PokeBallMode mode) {
		double defaultbonusfromfile = type.getCatchBonus();
		// Both ends are inclusive: dex 252 and 386 get the configured bonus, while 251 and 387 get
		// 1.
		return (pokemon.getSpecies().getDex() >= 252 && pokemon.getSpecies().getDex() <= 386) ? defaultbonusfromfile : 1;
	}

}
