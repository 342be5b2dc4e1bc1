// Stand-in for the host's Minecraft snowball, not the host itself: thrown from a stack whose copy
// it carries.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class SnowballEntity extends ThrowableEntity {
    public static final EntityType<SnowballEntity> TYPE = new EntityType<>("minecraft:snowball");

    private final ItemStack item;

    public SnowballEntity(World world, ItemStack thrown) {
        super(TYPE, world);
        this.item = thrown.func_77946_l();
    }

    /** getItem */
    public ItemStack func_184543_l() {
        return item;
    }
}
