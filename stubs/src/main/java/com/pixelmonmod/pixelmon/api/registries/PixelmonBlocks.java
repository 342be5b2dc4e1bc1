// Stand-in for the host's Pixelmon block constants, not the host itself.
package com.pixelmonmod.pixelmon.api.registries;

import net.minecraft.block.Block;

public class PixelmonBlocks {
    public static final Block poke_chest = new Block("pixelmon:poke_chest");
    public static final Block ultra_chest = new Block("pixelmon:ultra_chest");
    public static final Block master_chest = new Block("pixelmon:master_chest");
    public static final Block beast_chest = new Block("pixelmon:beast_chest");
    public static final Block legendary_pokestop = new Block("pixelmon:legendary_pokestop");
}
