// Stand-in for the host's Pixelmon moveset, not the host itself: up to four moves.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Moveset implements Iterable<Attack> {
    private final List<Attack> attacks = new ArrayList<>();

    public Moveset(Attack... attacks) {
        for (Attack a : attacks) {
            add(a);
        }
    }

    public boolean add(Attack attack) {
        return attacks.size() < 4 && attacks.add(attack);
    }

    public Attack get(int index) {
        return attacks.get(index);
    }

    public int size() {
        return attacks.size();
    }

    @Override
    public Iterator<Attack> iterator() {
        return attacks.iterator();
    }
}
