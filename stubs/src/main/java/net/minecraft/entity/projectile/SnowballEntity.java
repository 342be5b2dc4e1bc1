// Stand-in for the host's Minecraft thrown snowball, not the host itself: it carries the stack it
// was thrown from.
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
        this.item.func_190920_e(1);
    }

    /** getItem: a copy of the stack it was thrown from */
    public ItemStack func_184543_l() {
        return item;
    }
}
