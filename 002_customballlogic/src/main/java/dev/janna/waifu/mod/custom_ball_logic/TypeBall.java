/*
 * Catch modifier that unpacks a rate and a type index from the configured bonus and returns the
 * rate when the target's form has that type. number2type turns the index into an Element, and any
 * index outside 1 to 18 yields MYSTERY. Matching targets get the rate; others get 0.7.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Element;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.List;

import net.minecraft.entity.player.PlayerEntity;

public class TypeBall implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        // catch bonus encodes the rate in its integer part and the type index in two decimal places
        double whole = type.getCatchBonus();
        // Types come from the form, so alternate forms with different typing are judged by their
        // own types.
        List<Element> types = pokemon.getForm().getTypes();
        int rate = (int) Math.floor(whole);
        // Two decimal places hold the type index: 3.12 gives rate 3 and index 12, which maps to
        // GRASS, so a Grass-type target returns 3.0.
        int typeindex = (int) Math.round((whole - rate) * 100);
        Element encodedType = number2type(typeindex);
        // contains matches either slot of a dual-typed target.
        boolean hasType = types.contains(encodedType);
        // Debug output, including the decoded type's name, is printed only when func_184812_l_()
        // holds for the thrower.
        if (thrower.func_184812_l_())
            System.out.println("<" + thrower.func_200200_C_().getString() + "> " + whole + " (cr=" + rate + ")? §6-> §7type:§f" + typeindex + "(" + encodedType.getName() + ") = " + hasType);
        // 0.7 is below neutral, so a wrong type makes the catch harder rather than simply
        // unboosted.
        return hasType ? rate : 0.7;
    }

    /**
     * Maps indexes 1 to 18 onto Elements in the fixed order below; 0 and anything above 18 keep
     * the default.
     */
    Element number2type(int index) {
        // MYSTERY is returned for every index that matches no case, so a bonus with .00 or .19 to
        // .99 decodes to it.
        Element type = Element.MYSTERY;
        switch (index) {
            case 1:
                type = Element.NORMAL;
                break;
            case 2:
                type = Element.FIGHTING;
                break;
            case 3:
                type = Element.FLYING;
                break;
            case 4:
                type = Element.POISON;
                break;
            case 5:
                type = Element.GROUND;
                break;
            case 6:
                type = Element.ROCK;
                break;
            case 7:
                type = Element.BUG;
                break;
            case 8:
                type = Element.GHOST;
                break;
            case 9:
                type = Element.STEEL;
                break;
            case 10:
                type = Element.FIRE;
                break;
            case 11:
                type = Element.WATER;
                break;
            case 12:
                type = Element.GRASS;
                break;
            case 13:
                type = Element.ELECTRIC;
                break;
            case 14:
                type = Element.PSYCHIC;
                break;
            case 15:
                type = Element.ICE;
                break;
            case 16:
                type = Element.DRAGON;
                break;
            case 17:
                type = Element.DARK;
                break;
            case 18:
                type = Element.FAIRY;
                break;
        }
        return type;
    }

}
