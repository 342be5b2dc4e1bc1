// Stand-in for the host's Minecraft living entity, not the host itself.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import java.util.LinkedHashMap;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.util.DamageSource;

public class LivingEntity extends Entity {
    private final Map<Hand, ItemStack> hands = new EnumMap<>(Hand.class);

    public LivingEntity(EntityType<?> type, World world) {
        super(type, world);
    }

    /** Forge's entity view of this object: the entity itself. */
    public LivingEntity getEntity() {
        return this;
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

    private final Map<Effect, EffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlotType, ItemStack> armor = new EnumMap<>(EquipmentSlotType.class);
    private float health = 20.0F;
    private final Map<Attribute, ModifiableAttributeInstance> attributes = new LinkedHashMap<>();

    /** getHealth */
    public float func_110143_aJ() {
        return health;
    }

    /** attackEntityFrom: the damage comes off the health; at 0 the entity dies */
    public boolean func_70097_a(DamageSource source, float amount) {
        // Unlike Minecraft, this stub ignores the source, armour, invulnerability and the hurt
        // cooldown.
        if (!func_70089_S() || amount <= 0) {
            return false;
        }
        health = Math.max(0.0F, health - amount);
        if (health <= 0.0F) {
            func_174812_G();
        }
        return true;
    }

    /** addPotionEffect: replaces the effect of the same kind */
    public boolean func_195064_c(EffectInstance effect) {
        // Minecraft instead merges a new effect into the active one, keeping the stronger or
        // longer.
        effects.put(effect.func_188419_a(), effect);
        return true;
    }

    /** isPotionActive */
    public boolean func_70644_a(Effect effect) {
        return effects.containsKey(effect);
    }

    /** getActivePotionEffect: null when the effect is not active */
    public EffectInstance func_70660_b(Effect effect) {
        return effects.get(effect);
    }

    /** removePotionEffect */
    public boolean func_195063_d(Effect effect) {
        return effects.remove(effect) != null;
    }

    @Override
    public boolean func_82150_aj() {
        return func_70644_a(Effects.field_76441_p);
    }

    /** getItemStackFromSlot */
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return switch (slot) {
            case MAINHAND -> func_184614_ca();
            case OFFHAND -> func_184592_cb();
            default -> armor.getOrDefault(slot, ItemStack.field_190927_a);
        };
    }

    /** setItemStackToSlot */
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> func_184611_a(Hand.MAIN_HAND, stack);
            case OFFHAND -> func_184611_a(Hand.OFF_HAND, stack);
            default -> armor.put(slot, stack);
        }
    }

    /** getAttribute: its value starts at the attribute's default */
    public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
        // Minecraft gives null for an attribute the entity lacks; this stub creates any attribute
        // asked for.
        return attributes.computeIfAbsent(attribute, ModifiableAttributeInstance::new);
    }

    /** getAttributeValue */
    public double func_233637_b_(Attribute attribute) {
        return func_110148_a(attribute).func_111126_e();
    }

    /** getMaxHealth */
    public float func_110138_aP() {
        return (float) func_233637_b_(Attributes.field_233818_a_);
    }

    /** setHealth: kept between 0 and the max health */
    public void func_70606_j(float health) {
        this.health = Math.max(0, Math.min(health, func_110138_aP()));
    }

    /** sendBreakAnimation: only clients show it, so nothing happens here */
    public void func_213361_c(EquipmentSlotType slot) {
    }

    /** One tick passes: fire burns down, each effect runs down and those that run out end. */
    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(e -> !e.tick());
    }
}
