/*
 * Catch-rate logic for a ball whose configured bonus packs a base rate and two type numbers into
 * one decimal: the integer part is the rate, and the first two and the next two decimals each name
 * a type through number2type. getCatchBonus decodes both types, counts how many the Pokemon's form
 * carries, and returns the rate, double the rate, or a flat 0.8 when neither matches.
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

public class TypeBallDual implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        double whole = type.getCatchBonus();
        List<Element> types = pokemon.getForm().getTypes();

        //separate integer dec and fractional dec
        int rate = (int) Math.floor(whole);
        // First two decimals: for 3.0412 the subtraction gives about 0.0412, times 100 is about
        // 4.12, which rounds to 4, Poison; the rounding absorbs the float error left by the
        // subtraction.
        int typeindex= (int) Math.round((whole-rate) *100);
        // The last two of the four decimals, so 3.0412 gives 12, Grass.
        int typeindex2= (int) Math.round((whole-rate) *10000)%100;

        // Numbers 0 and anything outside 1 to 18 decode to MYSTERY, so a bonus with no decimals,
        // like 3.0, looks for MYSTERY in both slots.
        Element encodedType = number2type(typeindex);
        Element encodedType2 = number2type(typeindex2);

        // count how many of the encoded types the Pokemon has;
        // one match gives the base rate, two matches double it.
        int matchCount = 0;
        if (types.contains(encodedType)) {
            matchCount += 1;
        }
        // The equality check keeps a repeated type from counting twice: 3.0404 encodes Poison
        // twice, and a Poison Pokemon gets only the base rate 3.
        if (types.contains(encodedType2) && !encodedType2.equals(encodedType)) {
            matchCount += 1;
        }
        // With 3.0412 a Poison/Grass Pokemon gets 6, a Poison-only one gets 3, and one with
        // neither type gets 0.8 whatever the encoded rate.
        double finalrate = matchCount == 1 ? rate : matchCount == 2 ? rate * 2 : 0.8;
        // Debug trace to standard output, printed only when the thrower's func_184812_l_ check
        // holds; it does not change the returned rate.
        if (thrower.func_184812_l_()) {
            System.out.println("<"+thrower.func_200200_C_().getString()+"> "+whole+ " (cr="+rate+")? §6-> §7type:§f" + typeindex + "," + typeindex2 + "(" + encodedType.getName() + "," + encodedType2.getName() + ") = " + matchCount + " finalrate:"+finalrate);
        }

        return finalrate;
    }

    // maps a type number to its Element
    Element number2type(int index) {
        Element type = Element.MYSTERY;
        switch (index) {
            case 18:
                type = Element.FAIRY;
                break;
            case 17:
                type = Element.DARK;
                break;
            case 16:
                type = Element.DRAGON;
                break;
            case 15:
                type = Element.ICE;
                break;
            case 14:
                type = Element.PSYCHIC;
                break;
            case 13:
                type = Element.ELECTRIC;
                break;
            case 12:
                type = Element.GRASS;
                break;
            case 11:
                type = Element.WATER;
                break;
            case 10:
                type = Element.FIRE;
                break;
            case 9:
                type = Element.STEEL;
                break;
            case 8:
                type = Element.GHOST;
                break;
            case 7:
                type = Element.BUG;
                break;
            case 6:
                type = Element.ROCK;
                break;
            case 5:
                type = Element.GROUND;
                break;
            case 4:
                type = Element.POISON;
                break;
            case 3:
                type = Element.FLYING;
                break;
            case 2:
                type = Element.FIGHTING;
                break;
            case 1:
                type = Element.NORMAL;
                break;
            case 0:
            default:
                break;
        }
        return type;
    }

}
