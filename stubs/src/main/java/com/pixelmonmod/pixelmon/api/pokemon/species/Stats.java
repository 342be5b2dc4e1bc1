// Stand-in for the host's Pixelmon form of a species, not the host itself: what the species data
// gives a form.
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.battles.attack.AttackRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.Element;
import com.pixelmonmod.pixelmon.api.pokemon.ability.Abilities;
import com.pixelmonmod.pixelmon.api.pokemon.egg.EggGroup;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.GenderProperties;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BaseStats;
import com.pixelmonmod.pixelmon.api.pokemon.stats.ExperienceGroup;
import com.pixelmonmod.pixelmon.api.pokemon.stats.EVYields;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.battles.attacks.ImmutableAttack;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.util.ResourceLocation;

public class Stats {
    private final Species species;
    private final String name;
    private final Abilities abilities = new Abilities();

    Stats(Species species, String name) {
        this.species = species;
        this.name = name;
    }

    /** The form's name; "" for the unnamed default form. */
    public String getName() {
        return name;
    }

    public boolean is(Stats other) {
        return other != null && other.species.equals(species) && other.name.equalsIgnoreCase(name);
    }

    public List<Element> getTypes() {
        return species.types.stream().map(Element::parse).toList();
    }

    public BaseStats getBattleStats() {
        return new BaseStats(species.baseStats);
    }

    public int getCatchRate() {
        return species.catchRate;
    }

    public List<EggGroup> getEggGroups() {
        return species.eggGroups.stream().map(EggGroup::new).toList();
    }

    /** Percent of males; -1 for a genderless species. */
    public int getMalePercentage() {
        return species.malePercent;
    }

    /** True when the species carries any of the tags in its flags column. */
    public boolean hasTag(String... tags) {
        for (String tag : tags) {
            if (species.flags.contains(tag)) {
                return true;
            }
        }
        return false;
    }

    /** One Evolution for each species it evolves into. */
    public List<Evolution> getEvolutions() {
        return species.evolutions.stream().map(to -> new Evolution()).toList();
    }

    /** The species this one evolves from, the first stage first. */
    public List<Species> getPreEvolutions() {
        List<Species> chain = new ArrayList<>();
        Optional<Species> from = evolvesFrom(species);
        while (from.isPresent() && !chain.contains(from.get())) {
            chain.add(0, from.get());
            from = evolvesFrom(from.get());
        }
        return chain;
    }

    private static Optional<Species> evolvesFrom(Species target) {
        return PixelmonSpecies.getAll().stream()
                .filter(s -> s.evolutions.stream().anyMatch(target.getName()::equalsIgnoreCase)).findFirst();
    }

    /** The first stage of the line; the species itself when it evolves from none. */
    public Species getBaseEvolution() {
        List<Species> chain = getPreEvolutions();
        return chain.isEmpty() ? species : chain.get(0);
    }

    /** The form's level-up moves, as the move registry knows them. */
    public Moves getMoves() {
        List<ImmutableAttack> moves = new ArrayList<>();
        for (String move : species.getLevelUpMoves(name)) {
            AttackRegistry.getAttackBase(move).ifPresent(moves::add);
        }
        return new Moves(moves);
    }

    public Abilities getAbilities() {
        return abilities;
    }

    /** The species data names no experience group; every form levels medium fast. */
    public ExperienceGroup getExperienceGroup() {
        return ExperienceGroup.MediumFast;
    }

    /** Palettes "none" and "shiny", then the form's skins; every gender shares them. */
    public GenderProperties getGenderProperties(Gender gender) {
        List<PaletteProperties> palettes = new ArrayList<>();
        List<String> names = new ArrayList<>(List.of("none", "shiny"));
        names.addAll(species.getSkins(name));
        for (String palette : names) {
            palettes.add(new PaletteProperties(palette, new ResourceLocation("pixelmon:textures/pokemon/"
                    + species.getName().toLowerCase() + (name.isEmpty() ? "" : "-" + name) + "/" + palette + ".png")));
        }
        return new GenderProperties(palettes);
    }

    /** Every gender of a form looks the same here. */
    public GenderProperties getDefaultGenderProperties() {
        return getGenderProperties(Gender.NONE);
    }

    public GenderProperties getFirstGenderProperties() {
        return getGenderProperties(Gender.NONE);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Stats s && s.species.equals(species) && s.name.equals(name);
    }

    @Override
    public int hashCode() {
        return species.hashCode() * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }

    /** One evolution; the project only counts them. */
    public static final class Evolution {
    }

    /** The name as players read it; the stand-in has no translations. */
    public String getLocalizedName() {
        return name;
    }

    /** The species data has no egg cycles: 120 for legendary, mythical, ultra beast and paradox species, else 20. */
    public int getEggCycles() {
        return hasTag("legendary", "mythical", "ultrabeast", "paradox") ? 120 : 20;
    }

    /** EV yield: the highest base stat gives one EV per evolution stage (at most 3). */
    public EVYields getEVYields() {
        int[] yields = new int[6];
        int best = 0;
        for (int i = 1; i < 6; i++) {
            if (species.baseStats[i] > species.baseStats[best]) {
                best = i;
            }
        }
        yields[best] = Math.min(3, getPreEvolutions().size() + 1);
        return new EVYields(yields);
    }

    /** The species data's flags (legendary, undexable, ...) as tags. */
    public Tags getTags() {
        return new Tags();
    }

    /** Flying-type forms can fly. */
    public Movement getMovement() {
        return () -> getTypes().contains(Element.FLYING);
    }

    public class Tags {
        public boolean hasTag(String tag) {
            return Stats.this.hasTag(tag);
        }
    }

    public interface Movement {
        boolean canFly();
    }
}
