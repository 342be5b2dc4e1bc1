/*
 * Leaves the catch multiplier at the ball's configured value and instead attaches a random ribbon
 * in its after-effect hook. The after-effect draws a uniform integer from 1 to 32 and maps each
 * value to one ribbon from RibbonRegistry, so each of the 32 ribbon types has a 1 in 32 chance per
 * call. The two methods share no state: the catch bonus does not depend on the ribbon roll, and
 * the roll does not depend on the thrower, the mode or the target's traits.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.RibbonRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.type.RibbonType;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.player.PlayerEntity;

public class MarkBall implements BallLogic {
    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        // No condition is applied, so this ball catches exactly as well as its configured bonus;
        // the pokemon, thrower and mode arguments are ignored.
        return type.getCatchBonus();
    }
    
    /**
     * Works only on the PixelmonEntity passed in, changing its Pokemon's ribbons; the PokeBall and
     * PokeBallEntity arguments are not used.
     */
    @Override
    public void doAfterEffect(PokeBall type, PokeBallEntity entity, PixelmonEntity p) {
        // The upper bound of nextInt is exclusive, so 32 + 1 makes 32 a possible result, and the
        // range 1..32 matches the 32 case labels one to one. ThreadLocalRandom gives each thread
        // its own generator. Example: a roll of 7 adds CHARISMATIC, and a roll of 32 adds DAWN.
        switch(ThreadLocalRandom.current().nextInt(1, 32 + 1)) {
        // Each ribbon has exactly one case, so none is weighted more than another; the order of
        // the cases only fixes which roll value picks which ribbon.
        case 1:
            // Each case fetches the ribbon from its registry entry with getValueUnsafe and casts
            // it to RibbonType before handing it to the Pokemon. To add or remove a ribbon, change
            // the case list and the 32 bound together so that every roll still maps to one ribbon.
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.UNCOMMON.getValueUnsafe());
            break;
        case 2:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.RARE.getValueUnsafe());
            break;
        case 3:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.ROWDY.getValueUnsafe());
            break;
        case 4:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.ABSENT_MINDED.getValueUnsafe());
            break;
        case 5:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.JITTERY.getValueUnsafe());
            break;
        case 6:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.EXCITED.getValueUnsafe());
            break;
        case 7:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.CHARISMATIC.getValueUnsafe());
            break;
        case 8:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.CALMNESS.getValueUnsafe());
            break;
        case 9:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.INTENSE.getValueUnsafe());
            break;
        case 10:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.ZONED_OUT.getValueUnsafe());
            break;
        case 11:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.JOYFUL.getValueUnsafe());
            break;
        case 12:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.ANGRY.getValueUnsafe());
            break;
        case 13:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.SMILEY.getValueUnsafe());
            break;
        case 14:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.TEARY.getValueUnsafe());
            break;
        case 15:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.UPBEAT.getValueUnsafe());
            break;
        case 16:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.PEEVED.getValueUnsafe());
            break;
        case 17:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.INTELLECTUAL.getValueUnsafe());
            break;
        case 18:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.FEROCIOUS.getValueUnsafe());
            break;
        case 19:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.CRAFTY.getValueUnsafe());
            break;
        case 20:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.SCOWLING.getValueUnsafe());
            break;
        case 21:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.KINDLY.getValueUnsafe());
            break;
        case 22:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.FLUSTERED.getValueUnsafe());
            break;
        case 23:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.PUMPED_UP.getValueUnsafe());
            break;
        case 24:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.ZERO_ENERGY.getValueUnsafe());
            break;
        case 25:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.PRIDEFUL.getValueUnsafe());
            break;
        case 26:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.UNSURE.getValueUnsafe());
            break;
        case 27:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.HUMBLE.getValueUnsafe());
            break;
        case 28:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.THORNY.getValueUnsafe());
            break;
        case 29:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.VIGOR.getValueUnsafe());
            break;
        case 30:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.SLUMP.getValueUnsafe());
            break;
        case 31:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.DUSK.getValueUnsafe());
            break;
        case 32:
            p.getPokemon().addRibbon((RibbonType) RibbonRegistry.DAWN.getValueUnsafe());
            break;
        default:
        }

    }
}
