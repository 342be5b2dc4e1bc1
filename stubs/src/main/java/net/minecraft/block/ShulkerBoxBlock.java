// Stand-in for the host's Minecraft shulker box block, not the host itself.
package net.minecraft.block;

public class ShulkerBoxBlock extends Block {
    public ShulkerBoxBlock(String registryName) {
        super(registryName);
    }
}
