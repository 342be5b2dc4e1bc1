// Stand-in for the host's Minecraft living entity, not the host itself.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import java.util.HashMap;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;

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

    private final Map<Effect, EffectInstance> effects = new HashMap<>();

    /** isPotionActive */
    public boolean func_70644_a(Effect effect) {
        return effects.containsKey(effect);
    }

    /** getActivePotionEffect: null when not active */
    public EffectInstance func_70660_b(Effect effect) {
        return effects.get(effect);
    }

    /** addPotionEffect */
    public boolean func_195064_c(EffectInstance effect) {
        effects.put(effect.func_188419_a(), effect);
        return true;
    }
}
