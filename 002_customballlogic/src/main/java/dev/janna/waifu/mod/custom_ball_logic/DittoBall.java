/*
 * Gives the ball its configured catch bonus unchanged. After the catch, a non-legendary pokemon
 * becomes a Ditto one time in ten, and it keeps the level and shininess it had before.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.InitializeCategory;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;

public class DittoBall implements BallLogic {
	@Override
	public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon,
			PokeBallMode mode) {
		return type.getCatchBonus();
	}

	@Override
	public void doAfterEffect(PokeBall type, PokeBallEntity entity, PixelmonEntity pixelmon) {
		// nextInt(0,10) draws 0 to 9, and only a draw of 1 goes on, which is a 1-in-10 chance.
		// Legendaries always return here before any roll matters.
		if (pixelmon.getPokemon().isLegendary() || ThreadLocalRandom.current().nextInt(0,10) != 1)
			return;
		// requireNonNull throws a NullPointerException if func_234616_v_ returns null, and this
		// happens before any change is made to the pokemon.
		Objects.requireNonNull(entity.func_234616_v_()).func_145747_a(new StringTextComponent("Your pokemon was revealed to be a Ditto!"), Util.field_240973_b_);
		// Level and shininess are saved before the species swap and written back after initialize,
		// so whatever the re-initialisation does to them is undone.
		int level = pixelmon.getPokemon().getPokemonLevel();
		boolean isShiny = pixelmon.getPokemon().isShiny();
		pixelmon.getPokemon().setSpecies(PixelmonSpecies.DITTO, true);
		pixelmon.getPokemon().initialize(InitializeCategory.INTRINSIC_FORCEFUL, InitializeCategory.SPECIES);
		pixelmon.getPokemon().setLevel(level);
		pixelmon.getPokemon().setShiny(isShiny);
	}
}
