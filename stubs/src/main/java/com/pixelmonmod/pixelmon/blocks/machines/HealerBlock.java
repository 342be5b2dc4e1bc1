// Stand-in for the host's Pixelmon healer block, not the host itself.
package com.pixelmonmod.pixelmon.blocks.machines;

import net.minecraft.block.Block;

public class HealerBlock extends Block {
    public HealerBlock(String registryName) {
        super(registryName);
    }
}
