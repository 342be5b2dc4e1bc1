// Stand-in for the host's Minecraft item frame, not the host itself: the item shown, its rotation
// and whether it is fixed in place.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemFrameEntity extends Entity {
    public static final EntityType<ItemFrameEntity> TYPE = new EntityType<>("minecraft:item_frame");

    private ItemStack displayed = ItemStack.field_190927_a;
    private int rotation;
    private boolean fixed;

    public ItemFrameEntity(World world) {
        super(TYPE, world);
    }

    /** getDisplayedItem */
    public ItemStack func_82335_i() {
        return displayed;
    }

    /** setDisplayedItem */
    public void func_82334_a(ItemStack stack) {
        // Minecraft shows a one-item copy; this stub keeps the stack as given.
        displayed = stack;
    }

    /** setItemRotation */
    public void func_82336_g(int rotation) {
        this.rotation = rotation % 8;
    }

    /** fixed in place: players cannot take the item or turn it */
    public void func_82142_c(boolean fixed) {
        this.fixed = fixed;
    }
}
