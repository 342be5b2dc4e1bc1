/*
 * Form counterpart of the palette ball: getCatchBonus rewards Pokemon already in a non-default
 * form, and doAfterEffect moves a caught default-form Pokemon into the form named after the ball.
 * After the form change each move is swapped for a random level-up move of the new form.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.Optional;

import net.minecraft.entity.player.PlayerEntity;

public class WaifuFormBall implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {

        double defaultbonusfromfile = type.getCatchBonus();

        int fixer = 1;
        // A bonus of 0.8 gives 0.8*2+2 = 3.6 for non-default forms and 1.5 gives 4.0, while
        // default forms get the plain configured bonus.
        if (defaultbonusfromfile < 1.0) {
            fixer = 2;
        }

        return !pokemon.isDefaultForm()?defaultbonusfromfile*2.0 + fixer:defaultbonusfromfile;

    }

    @Override
    public void doAfterEffect(PokeBall type, PokeBallEntity entity, PixelmonEntity pixelmon) {
        if (pixelmon.getPokemon().isDefaultForm()) {
            // The form name is the lowercased ball name with any "_ball" or "-ball" removed; a
            // species without that form keeps its form and moves, and the miss is logged.
            String formname = type.getName().toLowerCase().replaceAll("[_-](ball)","");
            if (pixelmon.getPokemon().getSpecies().hasForm(formname)) {
                pixelmon.getPokemon().setForm(formname);
                // replace every move with a random level-up move of the new form
                Moveset moveset = pixelmon.getPokemon().getMoveset(); for(Attack a : moveset){
                    // The random level-up move is drawn again for each slot, so slots can get
                    // different moves.
                    moveset.replaceMove(Optional.ofNullable(a.getMove()), RandomHelper.getRandomElementFromList(pixelmon.getPokemon().getForm().getMoves().getAllLevelUpMoves()).ofMutable());
                }
            } else {
                ModFile.LOGGER.info("WaifuFormBall ("+type.getName()+") §c"+pixelmon.getPokemon().getSpecies().getName()+" doesn't have form: "+formname);
            }
        }
    }


}
