// Stand-in for the host's Pixelmon moveset, not the host itself: up to four moves.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.pixelmonmod.pixelmon.api.battles.AttackCategory;
import com.pixelmonmod.pixelmon.battles.attacks.ImmutableAttack;
import java.util.Optional;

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

    /** Removes the move at index; an index with no move removes nothing and gives null. */
    public Attack remove(int index) {
        return index >= 0 && index < attacks.size() ? attacks.remove(index) : null;
    }

    /** Learns the move when a slot is free. */
    public boolean addImmutable(ImmutableAttack attack) {
        return attack != null && add(attack.ofMutable());
    }

    /** Puts replacement in the slot of the first move named like old. */
    public void replaceMove(Optional<ImmutableAttack> old, Attack replacement) {
        old.ifPresent(o -> {
            for (int i = 0; i < attacks.size(); i++) {
                if (attacks.get(i).getName().equals(o.getAttackName())) {
                    attacks.set(i, replacement);
                    return;
                }
            }
        });
    }

    public boolean hasAttackCategory(AttackCategory category) {
        for (Attack a : attacks) {
            if (a.getAttackCategory() == category) {
                return true;
            }
        }
        return false;
    }
}
