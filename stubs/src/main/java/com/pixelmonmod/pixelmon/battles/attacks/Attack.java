// Stand-in for the host's Pixelmon move, not the host itself.
package com.pixelmonmod.pixelmon.battles.attacks;

import com.pixelmonmod.pixelmon.api.battles.AttackCategory;
import com.pixelmonmod.pixelmon.api.battles.attack.AttackRegistry;
import com.pixelmonmod.api.registry.RegistryValue;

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

    private ImmutableAttack move;

    public Attack(ImmutableAttack move) {
        this(move.getAttackName(), move.getPPBase());
        this.move = move;
    }

    /** The registry's move of this name (null for a name the registry lacks). */
    public ImmutableAttack getActualMove() {
        return move != null ? move : AttackRegistry.getAttackBase(name).orElse(null);
    }

    public ImmutableAttack getMove() {
        return getActualMove();
    }

    public AttackCategory getAttackCategory() {
        ImmutableAttack base = getActualMove();
        return base == null ? AttackCategory.STATUS : base.getAttackCategory();
    }

    @SafeVarargs
    public final boolean isAttack(RegistryValue<ImmutableAttack>... attacks) {
        for (RegistryValue<ImmutableAttack> a : attacks) {
            if (a.getKey().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /** PP Ups used on it, 0 to 3. */
    public int ppLevel;
}
