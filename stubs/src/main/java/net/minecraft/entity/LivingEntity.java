// Stand-in for the host's Minecraft living entity, not the host itself.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import java.util.LinkedHashMap;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;

public class LivingEntity extends Entity {
    private final Map<Hand, ItemStack> hands = new EnumMap<>(Hand.class);

    public LivingEntity(EntityType<?> type, World world) {
        super(type, world);
    }

    /** getHeldItem */
    public ItemStack func_184586_b(Hand hand) {
        return hands.getOrDefault(hand, ItemStack.field_190927_a);
    }

    /** setHeldItem */
    public void func_184611_a(Hand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    /** getHeldItemMainhand */
    public ItemStack func_184614_ca() {
        return func_184586_b(Hand.MAIN_HAND);
    }

    /** getHeldItemOffhand */
    public ItemStack func_184592_cb() {
        return func_184586_b(Hand.OFF_HAND);
    }

    private final Map<EquipmentSlotType, ItemStack> armor = new EnumMap<>(EquipmentSlotType.class);
    private final Map<Attribute, ModifiableAttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<Effect, EffectInstance> effects = new LinkedHashMap<>();
    private float health = 20;

    @Override
    public LivingEntity getEntity() {
        return this;
    }

    /** getAttribute */
    public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, ModifiableAttributeInstance::new);
    }

    /** getMaxHealth */
    public float func_110138_aP() {
        return (float) func_110148_a(Attributes.field_233818_a_).func_111126_e();
    }

    /** getHealth */
    public float func_110143_aJ() {
        return health;
    }

    /** setHealth: kept between 0 and the max health */
    public void func_70606_j(float health) {
        this.health = Math.max(0, Math.min(health, func_110138_aP()));
    }

    @Override
    public boolean func_70089_S() {
        return super.func_70089_S() && health > 0;
    }

    /** attackEntityFrom: an invulnerable or dead entity takes no damage */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_190530_aW() || !func_70089_S()) {
            return false;
        }
        func_70606_j(health - amount);
        return true;
    }

    /** addPotionEffect: replaces an effect of the same kind */
    public boolean func_195064_c(EffectInstance effect) {
        effects.put(effect.func_188419_a(), effect);
        return true;
    }

    /** isPotionActive */
    public boolean func_70644_a(Effect effect) {
        return effects.containsKey(effect);
    }

    /** getActivePotionEffect: null when not active */
    public EffectInstance func_70660_b(Effect effect) {
        return effects.get(effect);
    }

    /** removePotionEffect */
    public boolean func_195063_d(Effect effect) {
        return effects.remove(effect) != null;
    }

    /** getItemStackFromSlot */
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        if (slot == EquipmentSlotType.MAINHAND || slot == EquipmentSlotType.OFFHAND) {
            return func_184586_b(slot == EquipmentSlotType.MAINHAND ? Hand.MAIN_HAND : Hand.OFF_HAND);
        }
        return armor.getOrDefault(slot, ItemStack.field_190927_a);
    }

    /** setItemStackToSlot */
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        if (slot == EquipmentSlotType.MAINHAND || slot == EquipmentSlotType.OFFHAND) {
            func_184611_a(slot == EquipmentSlotType.MAINHAND ? Hand.MAIN_HAND : Hand.OFF_HAND, stack);
        } else {
            armor.put(slot, stack);
        }
    }

    /** sendBreakAnimation: only clients show it, so nothing happens here */
    public void func_213361_c(EquipmentSlotType slot) {
    }
}
