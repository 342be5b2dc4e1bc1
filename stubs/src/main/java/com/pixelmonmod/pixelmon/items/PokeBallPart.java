// Stand-in for the host's Pixelmon ball item helper, not the host itself.
package com.pixelmonmod.pixelmon.items;

import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBallRegistry;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import java.util.Optional;
import net.minecraft.item.ItemStack;

public class PokeBallPart {
    /** The ball a poke_ball stack is: its PokeBallID, a plain poke ball when it has none. */
    public static Optional<PokeBall> getPokeBall(ItemStack stack) {
        if (!stack.func_77973_b().equals(PixelmonItems.poke_ball)) {
            return Optional.empty();
        }
        String id = stack.func_77942_o() ? stack.func_77978_p().func_74779_i("PokeBallID") : "";
        return PokeBallRegistry.getPokeBall(id.isEmpty() ? "poke_ball" : id);
    }
}
