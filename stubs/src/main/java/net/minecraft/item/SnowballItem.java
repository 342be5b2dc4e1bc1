// Stand-in for the host's Minecraft snowball item, not the host itself.
package net.minecraft.item;

public class SnowballItem extends Item {
    public SnowballItem(String registryName) {
        super(registryName);
    }
}
