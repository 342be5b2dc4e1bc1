// Stand-in for the host's Forge registries, not the host itself.
package net.minecraftforge.registries;

import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import java.util.Objects;
import net.minecraft.item.Item;

public class ForgeRegistries {
    /** Items by registry name; an unknown name gives air. */
    public static final IForgeRegistry<Item> ITEMS = key -> {
        // Pixelmon's items register themselves when their class loads.
        Objects.requireNonNull(PixelmonItems.rare_candy);
        return Item.byName(key.toString());
    };
}
