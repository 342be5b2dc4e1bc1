// Stand-in for the host's Pixelmon Pokemon factory, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import java.util.UUID;
import net.minecraft.nbt.CompoundNBT;

public class PokemonFactory {
    public static Pokemon create(Species species) {
        return new Pokemon(species);
    }

    public static Pokemon create(RegistryValue<Species> species) {
        return create(species.getValueUnsafe());
    }

    /** A new Pokemon like the given one (what writeToNBT writes, and its held item), with its own UUID and no owner. */
    public static Pokemon copy(Pokemon p) {
        Pokemon copy = create(p.writeToNBT(new CompoundNBT()));
        copy.setUUID(UUID.randomUUID());
        copy.setHeldItem(p.getHeldItem().func_77946_l());
        return copy;
    }

    /** A new Pokemon made from what Pokemon.writeToNBT wrote. */
    public static Pokemon create(CompoundNBT nbt) {
        Pokemon pokemon = new Pokemon(PixelmonSpecies.fromDex(nbt.func_74762_e("Dex")).orElseThrow());
        pokemon.readFromNBT(nbt);
        return pokemon;
    }
}
