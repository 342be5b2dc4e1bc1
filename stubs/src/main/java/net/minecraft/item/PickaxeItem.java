// Stand-in for the host's Minecraft pickaxe, not the host itself.
package net.minecraft.item;

public class PickaxeItem extends Item {
    public PickaxeItem(String registryName) {
        super(registryName);
    }
}
