// Stand-in for the host's Pixelmon ball kind, not the host itself: known by its name
// ("poke_ball", "great_ball"); its item is a poke_ball item whose tag names the kind.
package com.pixelmonmod.pixelmon.api.pokemon.item.pokeball;

import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import net.minecraft.item.ItemStack;

public class PokeBall {
    /** The item tag key that names the ball kind. */
    public static final String TAG = "PokeBallID";
    private final String name;

    public PokeBall(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** One ball item of this kind. */
    public ItemStack getBallItem() {
        ItemStack stack = new ItemStack(PixelmonItems.poke_ball);
        stack.func_196082_o().func_74778_a(TAG, name);
        return stack;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PokeBall b && b.name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
