// Stand-in for the host's Pixelmon PC block, not the host itself.
package com.pixelmonmod.pixelmon.blocks.machines;

import net.minecraft.block.Block;

public class PCBlock extends Block {
    public PCBlock(String registryName) {
        super(registryName);
    }
}
