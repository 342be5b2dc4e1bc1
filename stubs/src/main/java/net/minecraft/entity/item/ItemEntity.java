// Stand-in for the host's Minecraft dropped item, not the host itself.
package net.minecraft.entity.item;

import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Keeps a dropped stack, position, pickup delay and owner for toString.
 */
public class ItemEntity extends Entity {
    public static final EntityType<ItemEntity> TYPE = new EntityType<>("minecraft:item");

    private ItemStack item = ItemStack.field_190927_a;
    /**
     * Never lowered here, unlike Minecraft, where each tick counts it down.
     */
    private int pickupDelay;
    private UUID owner;

    public ItemEntity(World world, double x, double y, double z) {
        super(TYPE, world);
        func_70107_b(x, y, z);
    }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        func_92058_a(stack);
    }

    /** setItem */
    public void func_92058_a(ItemStack stack) {
        item = stack;
    }

    /** getItem */
    public ItemStack func_92059_d() {
        return item;
    }

    /** setDefaultPickupDelay: 10 ticks */
    public void func_174868_q() {
        pickupDelay = 10;
    }

    /** setPickupDelay, in ticks */
    public void func_174867_a(int ticks) {
        pickupDelay = ticks;
    }

    /** setOwnerId: only this player may pick it up */
    public void func_200217_b(UUID owner) {
        this.owner = owner;
    }

    public UUID getOwnerId() {
        return owner;
    }

    @Override
    public String toString() {
        return "ItemEntity[" + item + (owner == null ? "" : " for " + owner) + ", delay " + pickupDelay + "]";
    }
}
