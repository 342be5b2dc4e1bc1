// Stand-in for the host's Pixelmon move definition, not the host itself: a move by name with its
// power points; ofMutable() gives the move as a Pokemon knows it.
package com.pixelmonmod.pixelmon.battles.attacks;

public class ImmutableAttack {
    private final String name;
    private final int pp;

    public ImmutableAttack(String name, int pp) {
        this.name = name;
        this.pp = pp;
    }

    public String getAttackName() {
        return name;
    }

    public Attack ofMutable() {
        return new Attack(name, pp);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImmutableAttack a && a.name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
