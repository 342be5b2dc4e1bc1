// Stand-in for the host's Pixelmon move, not the host itself.
package com.pixelmonmod.pixelmon.battles.attacks;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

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

    /** PP Ups used on it, 0 to 3. */
    public int ppLevel;

    /** getMove: the move itself */
    public Attack getMove() {
        return this;
    }

    public ITextComponent getTranslatedName() {
        return new StringTextComponent(name);
    }
}
