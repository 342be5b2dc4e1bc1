// Stand-in for the host's Pixelmon move, not the host itself.
package com.pixelmonmod.pixelmon.battles.attacks;

public class Attack {
    private final String name;
    /** Power points left. */
    public int pp;

    public Attack(String name, int pp) {
        this.name = name;
        this.pp = pp;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** The move this is, by name. */
    public ImmutableAttack getMove() {
        return new ImmutableAttack(name, pp);
    }
}
