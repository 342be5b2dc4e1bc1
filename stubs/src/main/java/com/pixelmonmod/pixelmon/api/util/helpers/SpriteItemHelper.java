// Stand-in for the host's Pixelmon photo helper, not the host itself.
package com.pixelmonmod.pixelmon.api.util.helpers;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

public class SpriteItemHelper {
    /** A photo of the Pokemon: a pixelmon_sprite whose tag holds ndex, form, gender and palette. */
    public static ItemStack getPhoto(Pokemon pokemon) {
        ItemStack photo = new ItemStack(PixelmonItems.pixelmon_sprite);
        CompoundNBT tag = photo.func_196082_o();
        tag.func_74777_a("ndex", (short) pokemon.getSpecies().getDex());
        tag.func_74778_a("form", pokemon.getForm().getName());
        tag.func_74774_a("gender", (byte) pokemon.getGender().ordinal());
        tag.func_74778_a("palette", pokemon.getPalette().getName());
        return photo;
    }
}
