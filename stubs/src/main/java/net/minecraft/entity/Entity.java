// Stand-in for the host's Minecraft entity, not the host itself: identity, name, tags, position
// and the world it is in.
package net.minecraft.entity;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.world.server.ServerWorld;

public class Entity {
    /** world */
    public World field_70170_p;
    private final EntityType<?> type;
    private UUID uuid = UUID.randomUUID();
    private ITextComponent customName;
    private final Set<String> tags = new LinkedHashSet<>();
    private double x;
    private double y;
    private double z;
    private boolean sneaking;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
    }

    /** getUniqueID */
    public UUID func_110124_au() {
        return uuid;
    }

    public void setUniqueId(UUID uuid) {
        this.uuid = uuid;
    }

    /** getType */
    public EntityType<?> func_200600_R() {
        return type;
    }

    /** getName: the custom name, else the type's name */
    public ITextComponent func_200200_C_() {
        if (customName != null) {
            return customName;
        }
        String id = type.getRegistryName();
        return new StringTextComponent(id.substring(id.indexOf(':') + 1));
    }

    /** setCustomName */
    public void func_200203_b(ITextComponent name) {
        customName = name;
    }

    /** getTags */
    public Set<String> func_184216_O() {
        return tags;
    }

    /** addTag */
    public boolean func_184211_a(String tag) {
        return tags.add(tag);
    }

    /** removeTag */
    public boolean func_184197_b(String tag) {
        return tags.remove(tag);
    }

    /** isCrouching */
    public boolean func_213453_ef() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** getPosX */
    public double func_226277_ct_() {
        return x;
    }

    /** getPosY */
    public double func_226278_cu_() {
        return y;
    }

    /** getPosZ */
    public double func_226281_cx_() {
        return z;
    }

    /** getPosition */
    public BlockPos func_233580_cy_() {
        return new BlockPos(x, y, z);
    }

    /** setPosition */
    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + func_200200_C_().getString() + "' " + x + "," + y + "," + z + "]";
    }

    /** removed */
    public boolean field_70128_L;
    private final CompoundNBT persistentData = new CompoundNBT();
    private final List<Entity> passengers = new ArrayList<>();
    private boolean invulnerable;
    private boolean noGravity;
    private int fireTicks;

    /** getPersistentData: data that mods keep on the entity */
    public CompoundNBT getPersistentData() {
        return persistentData;
    }

    /** getEntity: the entity itself */
    public Entity getEntity() {
        return this;
    }

    /** getDisplayName */
    public ITextComponent func_145748_c_() {
        return func_200200_C_();
    }

    /** setUniqueId */
    public void func_184221_a(UUID uuid) {
        this.uuid = uuid;
    }

    /** getDistance */
    public float func_70032_d(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** setPositionAndUpdate */
    public void func_70634_a(double x, double y, double z) {
        func_70107_b(x, y, z);
    }

    /** isAlive */
    public boolean func_70089_S() {
        return !field_70128_L;
    }

    /** remove: the entity leaves its world */
    public void func_70106_y() {
        field_70128_L = true;
        if (field_70170_p instanceof ServerWorld world) {
            world.removeEntity(this);
        }
    }

    /** onKillCommand */
    public void func_174812_G() {
        func_70106_y();
    }

    /** attackEntityFrom: only living entities take damage */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /** setFire: burns for the given seconds */
    public void func_70015_d(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    /** startRiding */
    public boolean func_184220_m(Entity vehicle) {
        vehicle.passengers.add(this);
        return true;
    }

    /** getPassengers */
    public List<Entity> func_184188_bt() {
        return passengers;
    }

    /** removePassengers */
    public void func_184226_ay() {
        passengers.clear();
    }

    /** setInvulnerable */
    public void func_184224_h(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    /** isInvulnerable */
    public boolean func_190530_aW() {
        return invulnerable;
    }

    /** setNoGravity */
    public void func_189654_d(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** hasNoGravity */
    public boolean func_189652_ae() {
        return noGravity;
    }

    /** isInLava */
    public boolean func_180799_ab() {
        return isIn("minecraft:lava");
    }

    /** isInWater */
    public boolean func_70090_H() {
        return isIn("minecraft:water");
    }

    private boolean isIn(String block) {
        return field_70170_p != null && field_70170_p.func_180495_p(func_233580_cy_()).func_177230_c().getRegistryName().toString().equals(block);
    }

    /** isSpectator */
    public boolean func_175149_v() {
        return false;
    }
}
