/*
 * Penalises unbreedable targets and turns every catch into an egg. The catch bonus drops to 0.1
 * when the target can't breed and is the configured value otherwise. The after-effect always
 * resets the pokemon to level 1, makes it an egg and sets one egg cycle.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.egg.EggGroup;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class EggBall implements BallLogic {
	@Override
	public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
		double defaultbonusfromfile = type.getCatchBonus();
		// An empty egg-group list counts as unbreedable on its own. A pokemon flagged unbreedable
		// counts too. The loop only has to find a group whose key matches "undiscovered", ignoring
		// case.
		boolean unbreedable = pokemon.getSpecies().getDefaultForm().getEggGroups().isEmpty() || pokemon.isUnbreedable();
		for (EggGroup eggGroup : pokemon.getSpecies().getDefaultForm().getEggGroups()) {
			if (eggGroup.getKey().equalsIgnoreCase("undiscovered")) {
				unbreedable = true;
				break;
			}
		}
		// 0.1 replaces the configured bonus outright rather than scaling it.
		return unbreedable ? 0.1 : defaultbonusfromfile;
	}

	@Override
	public void doAfterEffect(PokeBall type, PokeBallEntity entity, PixelmonEntity pixelmon) {
		// Runs on every catch with no condition, in this order: level 1, conversion to an egg,
		// then an egg-cycle count of 1.
		pixelmon.getPokemon().setLevel(1);
		pixelmon.getPokemon().makeEgg();
		pixelmon.getPokemon().setEggCycles(1);
	}
}
