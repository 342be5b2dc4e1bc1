// Stand-in for the host's Pixelmon block constants, not the host itself.
package com.pixelmonmod.pixelmon.api.registries;

import com.pixelmonmod.pixelmon.blocks.machines.HealerBlock;
import net.minecraft.block.Block;

public class PixelmonBlocks {
    public static final Block healer = new HealerBlock("pixelmon:healer");
    public static final Block ruby_block = new Block("pixelmon:ruby_block");
    public static final Block sapphire_block = new Block("pixelmon:sapphire_block");
    public static final Block silver_block = new Block("pixelmon:silver_block");
    public static final Block poke_chest = new Block("pixelmon:poke_chest");
    public static final Block ultra_chest = new Block("pixelmon:ultra_chest");
    public static final Block master_chest = new Block("pixelmon:master_chest");
    public static final Block beast_chest = new Block("pixelmon:beast_chest");
    public static final Block legendary_pokestop = new Block("pixelmon:legendary_pokestop");
}
