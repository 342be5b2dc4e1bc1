// Stand-in for the host's Pixelmon abilities of a form, not the host itself. The stand-in's species
// data lists no abilities, so each form has one plain ability and one hidden ability.
package com.pixelmonmod.pixelmon.api.pokemon.ability;

public class Abilities {
    private final Ability[] abilities = {new Ability("Ability", false)};
    private final Ability[] hiddenAbilities = {new Ability("Hidden Ability", true)};

    public Ability getRandomAbility() {
        return abilities[java.util.concurrent.ThreadLocalRandom.current().nextInt(abilities.length)];
    }

    public Ability getRandomHiddenAbility() {
        return hiddenAbilities[java.util.concurrent.ThreadLocalRandom.current().nextInt(hiddenAbilities.length)];
    }

    public boolean hasHiddenAbilities() {
        return hiddenAbilities.length > 0;
    }
}
