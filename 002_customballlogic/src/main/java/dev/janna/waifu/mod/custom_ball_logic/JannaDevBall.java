/*
 * Does all its work inside getCatchBonus, so it acts whenever the catch rate is asked for. It
 * returns 1 whether or not it acted and ignores the configured bonus. It defines no after-effect.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.Arrays;

import net.minecraft.entity.player.PlayerEntity;

/**
 * Dev Ball: when thrown by a creative-mode player outside an active battle, logs the
 * target's values to the console, removes the ball and sets the pokemon's health to 0.
 */
public class JannaDevBall implements BallLogic {
	@Override
	public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
		// A throw in any mode other than BATTLE passes. In BATTLE mode it passes only when the
		// pokemon has no entity, no battle controller, or a battleTurn below 0. orElse(false)
		// turns a missing entity into a pass.
		if (thrower.func_184812_l_() && (mode != PokeBallMode.BATTLE || !pokemon.getPixelmonEntity().map(pe -> pe.battleController != null && pe.battleController.battleTurn >= 0).orElse(false))) {
			String spec = pokemon.getSpecies().getName();
			int level = pokemon.getPokemonLevel();
			String palette = pokemon.getPalette().getName();
			String growth = pokemon.getGrowth().toString();
			int generation = pokemon.getSpecies().getGeneration();
			String ivs = Arrays.toString(pokemon.getIVs().getArray());
			StringBuilder moves = new StringBuilder("|");
			// Moves are joined between pipes, as in |Tackle|Growl|. An empty moveset leaves just
			// "|".
			for (int i = 0; i < pokemon.getMoveset().size(); i++) moves.append(pokemon.getMoveset().get(i).getMove().getAttackName()).append("|");
			String ability = pokemon.getAbilityName();
			String form = pokemon.getForm().getName();
			// One INFO line through ModFile.LOGGER, in this order: thrower name, species, level,
			// generation, unbreedable/untradeable flags, growth, palette, form, IV array, quoted
			// ability, then moves.
			ModFile.LOGGER.info("§5{Dev Ball} §e[" + thrower.getEntity().func_200200_C_().getString() + "]§f " + spec + " Lv." + level + " Gen" + generation + " UBr/UTr:" + pokemon.isUnbreedable() + "/" + pokemon.isUntradeable() + " " + growth + " " + palette + " " + form + " IV:" + ivs + " '" + ability + "' " + moves);
			entity.func_70106_y();
			pokemon.setHealth(0);
		}
		return 1;
	}
}
