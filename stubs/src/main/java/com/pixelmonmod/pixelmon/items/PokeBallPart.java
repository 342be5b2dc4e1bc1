// Stand-in for the host's Pixelmon ball items, not the host itself.
package com.pixelmonmod.pixelmon.items;

import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import java.util.Optional;
import net.minecraft.item.ItemStack;

public class PokeBallPart {
    /** The ball kind of a ball item (a plain poke_ball item is a poke ball); empty for other items. */
    public static Optional<PokeBall> getPokeBall(ItemStack stack) {
        if (stack.func_77973_b() != PixelmonItems.poke_ball) {
            return Optional.empty();
        }
        String name = stack.func_77978_p() == null ? "" : stack.func_77978_p().func_74779_i(PokeBall.TAG);
        return Optional.of(new PokeBall(name.isEmpty() ? "poke_ball" : name));
    }
}
