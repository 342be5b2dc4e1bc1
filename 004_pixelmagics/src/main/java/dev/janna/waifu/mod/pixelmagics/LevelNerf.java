/*
 * Rescales experience and EV gains for Pokémon through two low-priority event handlers that
 * rewrite the event's values in place. Experience from rare candy and sodas passes through
 * untouched, and curry experience gets a single multiplier below level 50. All other experience is
 * multiplied in turn by level band, ownership, legendary status, palette, ball, friendship and
 * badge factors taken from the loader's config. EV handling multiplies Macho Brace yields, adds
 * configured bonuses and subtracts a nature-based malus when the yield can cover it.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.enums.ExperienceGainType;
import com.pixelmonmod.pixelmon.api.events.ExperienceGainEvent;
import com.pixelmonmod.pixelmon.api.events.pokemon.EVsGainedEvent;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;

import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class LevelNerf {

    @SubscribeEvent(priority = EventPriority.LOW)
    public void leveler(ExperienceGainEvent e) {
        //Note: Not nerfing rare candies and other exp items. As long pokemon becomes exp shared everything is fine
        //To do this we return from the event and do nothing
        if (e.getType().equals(ExperienceGainType.RARE_CANDY) ||
                e.getType().equals(ExperienceGainType.RARE_SODA) ||
                e.getType().equals(ExperienceGainType.ULTRA_RARE_SODA)
        ) {
            return;
        }
        if (e.getType().equals(ExperienceGainType.CURRY_CHARIZARD) ||
                e.getType().equals(ExperienceGainType.CURRY_COPPERAJAH) ||
                e.getType().equals(ExperienceGainType.CURRY_KOFFING) ||
                e.getType().equals(ExperienceGainType.CURRY_MILCERY) ||
                e.getType().equals(ExperienceGainType.CURRY_WOBBUFFET)
        ) {
            // Curry experience is scaled only below level 50 and then the method returns, so none
            // of the later multipliers apply to it; at level 50 or above it is left as it is.
            if (e.pokemon.getPokemonLevel() < 50) {
                e.setExperience((int) (e.getExperience() * WaifuLoader.expratecurry.get()));
            }
            return;
        }
        // Each multiplier below casts to int straight away, so truncation compounds: 100
        // experience at level 60 with a post-50 rate of 0.5 gives 50, and a further 0.33 factor
        // gives 16, not 16.5.
        int exp = e.getExperience();

            // The level bands are below 50, 50 to 89, and 90 or above, and exactly one of the
            // three rates applies.
            if (e.pokemon.getPokemonLevel() < 50) {
                exp = (int) (exp * WaifuLoader.expratepre50.get());
            } else if (e.pokemon.getPokemonLevel() < 90) {
                exp = (int) (exp * WaifuLoader.expratepost50.get());
            } else {
                exp = (int) (exp * WaifuLoader.expratepost90.get());
            }
            // Applies only when an owner exists and the original trainer string differs from the
            // owner's func_200200_C_ string.
            if (e.pokemon.getPlayerOwner() != null && !e.pokemon.getOriginalTrainer().equals(e.pokemon.getPlayerOwner().func_200200_C_().getString())) {
                exp = (int) (exp * WaifuLoader.exprateNOOT.get());
            }
            if (e.pokemon.getSpecies().isLegendary() || e.pokemon.getSpecies().isMythical()) {
                exp = (int) (exp * WaifuLoader.exprateLegs.get());
            }
            if (aGlobal.SkinEXPList.contains(e.pokemon.getPokemon().getPalette().getName().toLowerCase())) {
                exp = (int) (exp * WaifuLoader.exprateskin.get());
            }
            if (aGlobal.BallEXPList.contains(e.pokemon.getPokemon().getBall().getName().toLowerCase())) {
                exp = (int) (exp * WaifuLoader.exprateball.get());
            }
            // Friendship of 220 or more counts as high.
            if (e.pokemon.getFriendship() > 219) {
                exp = (int) (exp * WaifuLoader.expratehappinesshigh.get());
            }
            // Exp bonus from badges
            if (WaifuLoader.gyms.get() && e.pokemon.getPlayerOwner() != null) {
                int badges = GymTrainers.getBadgeCount(e.pokemon.getPlayerOwner());
                // Each badge adds the configured rate to a base of 1; for example, 4 badges at a
                // rate of 0.05 give a factor of 1.2.
                double factor = 1.0 + (badges * WaifuLoader.expratebadge.get());
                exp = (int) (exp * factor);
            }

            e.setExperience(exp);
        }


    /**
     * Edits the pending EV yields in order; the random and nature bonuses are added before the
     * malus check reads the yield of the decreased stat.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public void evGainer(EVsGainedEvent e) {

        // EV yield
        if (e.pokemon.getHeldItem().func_77973_b().equals(PixelmonItems.macho_brace)) {
            // EV yield multiplier for Macho Brace
            e.evYields.doubleYields();
            // Doubling is applied twice, so the brace's effect is compounded.
            e.evYields.doubleYields();
        }
        // Add the configured EV yield to a random stat if under 500 EV
        if (e.evStore.getTotal() < 500) {
            // Applies only while the stored total is under 500; because the stat is picked at
            // random each time, it can land on the nature's decreased stat and raise the yield
            // that the malus check reads.
            e.evYields.addToYield(BattleStatsType.getRandomBattleMutableStat(), WaifuLoader.randomEVspreader.get());
        }
        // Add the configured EV bonus to the pokemons nature up stat
        e.evYields.addToYield(e.pokemon.getNature().getIncreasedStat(), WaifuLoader.evnaturebonus.get());
        // If natures down stat will not put it below 0 remove the configured EV malus
        if (e.evStore.getTotal() < 500 && e.evYields.getYield(e.pokemon.getNature().getDecreasedStat()) >= WaifuLoader.evnaturmalus.get()) {
            // The nature's increased stat always gets its bonus first. The malus is subtracted
            // only when the stored total is under 500 and that stat's yield already covers it, so
            // a yield of 1 with a malus of 2 stays at 1 instead of going negative.
            e.evYields.addToYield(e.pokemon.getNature().getDecreasedStat(), -WaifuLoader.evnaturmalus.get());
        }
    }

}
