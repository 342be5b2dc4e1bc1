/*
 * Lets an NPC whose name contains "Extractor" move enchantments from the player's held item onto a
 * new enchanted book. Clicking the NPC with an enchanted, unnamed item at level 10 or more opens a
 * two-choice dialogue instead of the normal chat. Only the second choice strips the item and drops
 * the book above the NPC. That choice also blinds, damages and costs the player.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.dialogue.Choice;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class Enchant {
    /**
     * Changes the list in place: entries above level 5 or with the binding curse lose both keys,
     * so {lvl:10s,id:"minecraft:binding_curse"} (the bike key's enchantment) becomes an empty
     * entry on the book.
     */
    ListNBT stripEnchantments(ListNBT e) {
        CompoundNBT[] entries = e.toArray(new CompoundNBT[0]);
        for (CompoundNBT entry : entries) {
            if (entry.func_74765_d("lvl") > 5 || entry.func_74779_i("id").equalsIgnoreCase("minecraft:binding_curse")) {
                entry.func_82580_o("lvl");
                entry.func_82580_o("id");
            }
        }
        return e;
    }

    @SubscribeEvent
    public void extractor(NPCChatEvent e) {
        if (e.player != null && (e.npc instanceof NPCChatting)) {
            NPCChatting npc = (NPCChatting) e.npc;
            boolean isExtractor = npc.func_145748_c_().getString().contains("Extractor");
            ItemStack item = e.player.func_184614_ca();
            ItemStack book = Items.field_151134_bR.func_190903_i();
            if (item.func_77948_v() && !item.func_82837_s() && e.player.field_71068_ca >= 10 && isExtractor) {
                // Cancelling stops the NPC's own chat, so only this dialogue opens.
                e.setCanceled(true);
                // A null handle makes this choice do nothing.
                Choice choice1 = Choice.builder().setText(LangLoader.dialogue_enchantc1.get()).setHandle(null).build();
                // The handler acts on the item stack captured when the chat began, not on whatever
                // the player holds when choosing.
                Choice choice2 = Choice.builder().setText("§5" + LangLoader.dialogue_enchantc2.get() + " §d" + e.player.func_184614_ca().func_200301_q().getString()).setHandle(dialogue -> {
                    ListNBT enchant = stripEnchantments(item.func_77986_q());
                    book.func_196082_o().func_218657_a("StoredEnchantments", enchant);
                    item.func_196083_e("Enchantments");
                    ItemEntity drop = new ItemEntity(e.npc.field_70170_p, e.npc.func_226277_ct_(), e.npc.func_226278_cu_() + 2, e.npc.func_226281_cx_(), book);
                    drop.func_200217_b(e.player.func_110124_au());
                    drop.func_174867_a(50);
                    e.player.field_70170_p.func_217376_c(drop);
                    e.player.func_213823_a(SoundEvents.field_219725_nh, SoundCategory.MASTER, 0.8f, 0.8f);
                    e.player.func_195064_c(new EffectInstance(Effects.field_76440_q, 20, 0, false, false));
                    // Damage is half the current health plus 1: at 20 health the player takes 11.
                    e.player.func_70097_a(DamageSource.field_76376_m.func_151518_m().func_76348_h(), e.player.func_110143_aJ() / 2.0f + 1);
                    e.player.func_195068_e(-90);
                }).build();
                Dialogue.builder().setName("Hex Maniac").setText(LangLoader.dialogue_enchant.get()).requireManualClose().addChoice(choice1).addChoice(choice2).build().open(new ServerPlayerEntity[]{(ServerPlayerEntity) e.player});
            }
        }
    }
}
