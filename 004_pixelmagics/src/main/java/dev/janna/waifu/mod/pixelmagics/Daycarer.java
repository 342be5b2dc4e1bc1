/*
 * Changes daycare eggs when a female or Ditto parent holds Sacred Ash. At collection the ash is
 * removed from one such parent and the egg is set to zero egg cycles. It then either becomes a
 * Ditto, when that parent is a Ditto, or rolls once against the parent's palette.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.daycare.event.DayCareEvent;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class Daycarer {
    /**
     * Parent one is checked first, so when both qualify only parent one's ash is used; returns 1
     * or 2 for the parent whose ash was taken, 0 if none.
     */
    static Integer getSacredAshParent(DayCareEvent.PreCollect e) {
        if ((e.getParentOne().getSpecies().equals(PixelmonSpecies.DITTO.getValueUnsafe()) || e.getParentOne().getGender().equals(Gender.FEMALE)) && e.getParentOne().getHeldItemAsItemHeld().equals(PixelmonItems.sacredash)) {
            e.getParentOne().setHeldItem(ItemStack.field_190927_a);
            e.getPlayer().func_213823_a(SoundEvents.field_187646_bt, SoundCategory.MASTER, 0.5f, 1.2f);
            return 1;
        } else if ((e.getParentTwo().getSpecies().equals(PixelmonSpecies.DITTO.getValueUnsafe()) || e.getParentTwo().getGender().equals(Gender.FEMALE)) && e.getParentTwo().getHeldItemAsItemHeld().equals(PixelmonItems.sacredash)) {
            e.getParentTwo().setHeldItem(ItemStack.field_190927_a);
            e.getPlayer().func_213823_a(SoundEvents.field_187646_bt, SoundCategory.MASTER, 0.5f, 1.2f);
            return 2;
        }
        return 0;
    }

    @SubscribeEvent
    public void sacredashdaycare(DayCareEvent.PreCollect e) {
        // No child means getSacredAshParent is never called, so no ash is spent.
        if (e.getChildGiven() != null) {
            int parent = getSacredAshParent(e);
            // One roll from 0 to 999 serves every branch below.
            int rng = ThreadLocalRandom.current().nextInt(0, 1000);
            if (parent == 1) {
                e.getChildGiven().setEggCycles(0);
                if (e.getParentOne().getSpecies().equals(PixelmonSpecies.DITTO.getValueUnsafe())) {
                    // The moveset and ability are rerolled after the species change so they fit
                    // Ditto.
                    e.getChildGiven().setSpecies(PixelmonSpecies.DITTO, true);
                    e.getChildGiven().rerollMoveset();
                    e.getChildGiven().resetAbility();
                } else {
                    String palette = e.getParentOne().getPalette().getName();
                    // Shiny parent: rng 0..405 gives shiny, 406 of 1000 (40.6%). Palette "none":
                    // rng 0..30 gives shiny (3.1%), and rng 31..405 falls to the last branch,
                    // which sets palette "none". Any other palette is copied on rng 0..405.
                    if (palette.equalsIgnoreCase("shiny") && rng <= 405) {
                        e.getChildGiven().setShiny();
                    } else if (palette.equalsIgnoreCase("none") && rng <= 30) {
                        e.getChildGiven().setShiny();
                    } else if (rng <= 405) {
                        e.getChildGiven().setPalette(palette);
                    }
                }
            }
            // parent holds one value, so at most one of the two blocks runs.
            if (parent == 2) {
                e.getChildGiven().setEggCycles(0);
                if (e.getParentTwo().getSpecies().equals(PixelmonSpecies.DITTO.getValueUnsafe())) {
                    e.getChildGiven().setSpecies(PixelmonSpecies.DITTO, true);
                    e.getChildGiven().rerollMoveset();
                    e.getChildGiven().resetAbility();
                }
                else {
                    String palette = e.getParentTwo().getPalette().getName();
                    if (palette.equalsIgnoreCase("shiny") && rng <= 405) {
                        e.getChildGiven().setShiny();
                    } else if (palette.equalsIgnoreCase("none") && rng <= 30) {
                        e.getChildGiven().setShiny();
                    } else if (rng <= 405) {
                        e.getChildGiven().setPalette(palette);
                    }
                }
            }

        }
    }

}
