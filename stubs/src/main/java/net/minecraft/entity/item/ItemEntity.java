// Stand-in for the host's Minecraft dropped item, not the host itself.
package net.minecraft.entity.item;

import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    public static final EntityType<ItemEntity> TYPE = new EntityType<>("minecraft:item");

    private ItemStack item = ItemStack.field_190927_a;
    private UUID owner;
    private int pickupDelay;

    public ItemEntity(World world, double x, double y, double z) {
        super(TYPE, world);
        func_70107_b(x, y, z);
    }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        item = stack;
    }

    /** setItem */
    public void func_92058_a(ItemStack stack) {
        item = stack;
    }

    /** getItem */
    public ItemStack func_92059_d() {
        return item;
    }

    /** setOwnerId: only that player may pick it up */
    public void func_200217_b(UUID owner) {
        this.owner = owner;
    }

    /** getOwnerId */
    public UUID func_200215_l() {
        return owner;
    }

    /** setPickupDelay, in ticks */
    public void func_174867_a(int ticks) {
        pickupDelay = ticks;
    }

    /** setDefaultPickupDelay: 10 ticks */
    public void func_174868_q() {
        pickupDelay = 10;
    }
}
