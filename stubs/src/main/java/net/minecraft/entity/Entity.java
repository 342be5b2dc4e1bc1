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
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.DamageSource;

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

    /** setUniqueId */
    public void func_184221_a(UUID uuid) {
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
        // Unlike Minecraft, which gives the type's translated name, this stub gives the id's path:
        // "minecraft:zombie" gives "zombie".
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

    private boolean alive = true;
    private int fireTicks;
    private Vector3d motion = Vector3d.field_186680_a;
    private final CompoundNBT persistentData = new CompoundNBT();
    /** ticksExisted: the ticks it has been in its world */
    public int field_70173_aa;
    /** rotationYaw, in degrees */
    public float field_70177_z;

    /** sendMessage: only players read messages */
    public void func_145747_a(ITextComponent message, UUID sender) {
    }

    /** getDisplayName */
    public ITextComponent func_145748_c_() {
        return func_200200_C_();
    }

    /** getBoundingBox: 0.6 wide and 1.8 high, standing on the position */
    public AxisAlignedBB func_174813_aQ() {
        // Minecraft sizes the box by entity type; this stub gives every type this one size.
        return new AxisAlignedBB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    /** isAlive */
    public boolean func_70089_S() {
        return alive;
    }

    /** remove: the entity leaves its world */
    public void func_70106_y() {
        alive = false;
        if (field_70170_p != null) {
            field_70170_p.removeEntity(this);
        }
    }

    /** onKillCommand: the entity dies and leaves its world */
    public void func_174812_G() {
        func_70106_y();
    }

    /** getMotion */
    public Vector3d func_213322_ci() {
        return motion;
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

    /** hasCustomName */
    public boolean func_145818_k_() {
        return customName != null;
    }

    /** getPositionVec */
    public Vector3d func_213303_ch() {
        return new Vector3d(x, y, z);
    }

    /** getServer: the server of the world it is in */
    public MinecraftServer func_184102_h() {
        return field_70170_p instanceof ServerWorld w ? w.func_73046_m() : null;
    }

    /** setFire: burns for that many seconds */
    public void func_70015_d(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    /** extinguish */
    public void func_70066_B() {
        fireTicks = 0;
    }

    /** isInvisible: living entities are while they have the invisibility effect */
    public boolean func_82150_aj() {
        return false;
    }

    /** isBurning */
    public boolean func_70027_ad() {
        return fireTicks > 0;
    }

    /** One tick passes for this entity: it ages and fire burns down. */
    public void tick() {
        field_70173_aa++;
        if (fireTicks > 0) {
            fireTicks--;
        }
    }

    /** Forge's persistent data of the entity, kept with it. */
    public CompoundNBT getPersistentData() {
        return persistentData;
    }

    /** getHorizontalFacing, from the yaw */
    public Direction func_174811_aO() {
        return Direction.fromYaw(field_70177_z);
    }

    private final List<Entity> passengers = new ArrayList<>();
    private boolean invulnerable;
    private boolean noGravity;

    /** attackEntityFrom: only living entities take damage */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /** startRiding */
    public boolean func_184220_m(Entity vehicle) {
        // Unlike Minecraft, this stub always succeeds, even for a repeat ride, and never records
        // the vehicle on the rider.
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
        // Minecraft checks the fluid around the whole box; this stub checks only the block id at
        // the feet.
        return field_70170_p != null && field_70170_p.func_180495_p(func_233580_cy_()).func_177230_c().getRegistryName().toString().equals(block);
    }

    /** isSpectator: only players can be */
    public boolean func_175149_v() {
        return false;
    }
}
