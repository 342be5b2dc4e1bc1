// Stand-in for the host's Pixelmon block constants, not the host itself.
package com.pixelmonmod.pixelmon.api.registries;

import com.pixelmonmod.pixelmon.blocks.machines.HealerBlock;
import net.minecraft.block.Block;

public class PixelmonBlocks {
    public static final Block healer = new HealerBlock("pixelmon:healer");
}
