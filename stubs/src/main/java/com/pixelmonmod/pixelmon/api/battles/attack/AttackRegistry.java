// Stand-in for the host's Pixelmon move registry, not the host itself: the moves the mods name.
package com.pixelmonmod.pixelmon.api.battles.attack;

import com.pixelmonmod.pixelmon.battles.attacks.ImmutableAttack;
import java.util.function.Supplier;

public class AttackRegistry {
    public static final Supplier<ImmutableAttack> TRICK_OR_TREAT = () -> new ImmutableAttack("Trick-or-Treat", 20);
}
