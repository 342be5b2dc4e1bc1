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
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.FoodStats;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class PlayerEntity extends LivingEntity {
    public static final EntityType<PlayerEntity> TYPE = new EntityType<>("minecraft:player");

    /** inventory */
    public final PlayerInventory field_71071_by = new PlayerInventory();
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

    public void setGameType(GameType gameType) {
        this.gameType = gameType;
    }

    /** sendMessage */
    public void func_145747_a(ITextComponent message, UUID sender) {
        String text = message.getString();
        messages.add(text);
        received.add(message);
        System.out.println("[" + name + "] " + text);
    }

    /** addItemStackToInventory */
    public boolean func_191521_c(ItemStack stack) {
        return field_71071_by.func_70441_a(stack);
    }

    /** dropItem: the stack lands in the world at the player's feet */
    public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
        if (stack.func_190926_b()) {
            return null;
        }
        // Minecraft drops from eye height with motion and a 40-tick pickup delay; this stub drops
        // at the feet with none.
        ItemEntity drop = new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), stack);
        if (field_70170_p instanceof ServerWorld world) {
            world.func_217376_c(drop);
        }
        return drop;
    }

    private final FoodStats foodStats = new FoodStats();

    /** Armour lives in the inventory's armour slots (0 feet, 1 legs, 2 chest, 3 head). */
    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return switch (slot) {
            case MAINHAND, OFFHAND -> super.func_184582_a(slot);
            default -> field_71071_by.field_70460_b.get(slot.ordinal() - 2);
        };
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND, OFFHAND -> super.func_184201_a(slot, stack);
            default -> field_71071_by.field_70460_b.set(slot.ordinal() - 2, stack);
        }
    }

    /** getFoodStats */
    public FoodStats func_71024_bL() {
        return foodStats;
    }

    /** playSound: the stand-in has no audio, so a sound changes nothing */
    public void func_213823_a(SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    /** The check the gym code makes before letting an admin past Team Prism: the stand-in lets a player in creative mode pass. */
    public boolean func_195070_dx() {
        return func_184812_l_();
    }

    /** experienceLevel */
    public int field_71068_ca;
    /** experience: progress to the next level, 0 to 1 */
    public float field_71106_cc;

    /** isSpectator */
    @Override
    public boolean func_175149_v() {
        return gameType == GameType.SPECTATOR;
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

    /** The messages as sent (with their hover texts); messages holds their text. */
    public final List<ITextComponent> received = new ArrayList<>();
}
