// Stand-in for the host's Pixelmon Arc Chalice block, not the host itself.
package com.pixelmonmod.pixelmon.blocks;

import net.minecraft.block.Block;

public class ArcChaliceBlock extends Block {
    public ArcChaliceBlock(String registryName) {
        super(registryName);
    }
}
