// Stand-in for the host's Minecraft player, not the host itself. The main hand is the selected
// hotbar slot. Every message the player gets is printed as "[NAME] text" and kept in messages.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class PlayerEntity extends LivingEntity {
    public static final EntityType<PlayerEntity> TYPE = new EntityType<>("minecraft:player");

    /** inventory */
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    private final String name;
    private GameType gameType = GameType.SURVIVAL;
    public final List<String> messages = new ArrayList<>();

    public PlayerEntity(World world, String name) {
        super(TYPE, world);
        this.name = name;
    }

    @Override
    public ITextComponent func_200200_C_() {
        return new StringTextComponent(name);
    }

    @Override
    public ItemStack func_184586_b(Hand hand) {
        return hand == Hand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.field_184439_c.get(0);
    }

    @Override
    public void func_184611_a(Hand hand, ItemStack stack) {
        if (hand == Hand.MAIN_HAND) {
            field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        } else {
            field_71071_by.field_184439_c.set(0, stack);
        }
    }

    /** isCreative */
    public boolean func_184812_l_() {
        return gameType == GameType.CREATIVE;
    }

    public GameType getGameType() {
        return gameType;
    }

    public void setGameType(GameType gameType) {
        this.gameType = gameType;
    }

    /** sendMessage */
    public void func_145747_a(ITextComponent message, UUID sender) {
        String text = message.getString();
        messages.add(text);
        System.out.println("[" + name + "] " + text);
    }

    /** addItemStackToInventory */
    public boolean func_191521_c(ItemStack stack) {
        return field_71071_by.func_70441_a(stack);
    }

    /** experienceLevel */
    public int field_71068_ca;
    /** experience: progress to the next level, 0 to 1 */
    public float field_71106_cc;
    /** Every sound played to this player, in order. */
    public final List<SoundEvent> sounds = new ArrayList<>();

    /** playSound */
    public void func_213823_a(SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(sound);
    }

    /** isSpectator */
    @Override
    public boolean func_175149_v() {
        return gameType == GameType.SPECTATOR;
    }

    /** attackEntityFrom: creative players take no damage */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return !func_184812_l_() && super.func_70097_a(source, amount);
    }

    /** getItemStackFromSlot: armour slots are the inventory's armour slots */
    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return slot.armorIndex < 0 ? super.func_184582_a(slot) : field_71071_by.field_70460_b.get(slot.armorIndex);
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        if (slot.armorIndex < 0) {
            super.func_184201_a(slot, stack);
        } else {
            field_71071_by.field_70460_b.set(slot.armorIndex, stack);
        }
    }

    /** xpBarCap: the points that a level takes */
    public int func_71050_bK() {
        return field_71068_ca >= 30 ? 112 + (field_71068_ca - 30) * 9 : field_71068_ca >= 15 ? 37 + (field_71068_ca - 15) * 5 : 7 + field_71068_ca * 2;
    }

    /** giveExperiencePoints: points can be negative; levels go up or down as the points fill or run out */
    public void func_195068_e(int points) {
        int left = Math.round(field_71106_cc * func_71050_bK()) + points;
        while (left < 0 && field_71068_ca > 0) {
            field_71068_ca--;
            left += func_71050_bK();
        }
        while (left >= func_71050_bK()) {
            left -= func_71050_bK();
            field_71068_ca++;
        }
        field_71106_cc = Math.max(0, left) / (float) func_71050_bK();
    }
}
