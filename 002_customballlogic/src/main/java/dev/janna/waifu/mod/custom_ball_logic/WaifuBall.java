/*
 * Ball logic built around palettes: getCatchBonus rewards Pokemon that already carry a palette
 * other than "none" and are not shiny, and doAfterEffect gives a caught Pokemon with palette
 * "none" the palette named after the ball.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class WaifuBall implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {

        double defaultbonusfromfile = type.getCatchBonus();

        int fixer = 1;
        // fixer lifts low bonuses further: 0.5 gives 0.5*2+2 = 3.0, while 1.5 gives 1.5*2+1 = 4.0;
        // Pokemon without the bonus get the plain configured value.
        if (defaultbonusfromfile < 1.0) {
            fixer = 2;
        }

        return !pokemon.isPalette("none") && !pokemon.isShiny()?defaultbonusfromfile*2.0 + fixer:defaultbonusfromfile;

    }

    @Override
    public void doAfterEffect(PokeBall type, PokeBallEntity entity, PixelmonEntity pixelmon) {
        if (pixelmon.getPokemon().isPalette("none")) {
            // Removes a "_ball" or "-ball" piece from the lowercased ball name, so a ball named
            // Gold_Ball looks for palette gold; a missing palette is only logged and nothing
            // changes.
            String palettename = type.getName().toLowerCase().replaceAll("[_-](ball)","");
            if (pixelmon.getPokemon().hasPalette(palettename)) {
                pixelmon.getPokemon().setPalette(palettename);
            } else {
                ModFile.LOGGER.info("WaifuBall ("+type.getName()+") §c"+pixelmon.getPokemon().getSpecies().getName()+" doesn't have palette: "+palettename);
            }
        }
    }


}
