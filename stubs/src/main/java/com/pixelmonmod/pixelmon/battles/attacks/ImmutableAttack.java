// Stand-in for the host's Pixelmon move data, not the host itself: a move as the registry knows
// it; ofMutable() gives a move a Pokemon can hold.
package com.pixelmonmod.pixelmon.battles.attacks;

import com.pixelmonmod.pixelmon.api.battles.AttackCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class ImmutableAttack {
    private final String name;
    private final AttackCategory category;
    private final int pp;

    public ImmutableAttack(String name, AttackCategory category, int pp) {
        this.name = name;
        this.category = category;
        this.pp = pp;
    }

    public String getAttackName() {
        return name;
    }

    public AttackCategory getAttackCategory() {
        return category;
    }

    public int getPPBase() {
        return pp;
    }

    public Attack ofMutable() {
        return new Attack(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImmutableAttack a && a.name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }

    /** The name as players read it; the stand-in has no translations. */
    public ITextComponent getTranslatedName() {
        return new StringTextComponent(name);
    }
}
