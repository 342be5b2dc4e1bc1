// Stand-in for the host's Pixelmon NPC trainer, not the host itself: its drops, AI and encounter
// mode.
package com.pixelmonmod.pixelmon.entities.npcs;

import com.pixelmonmod.pixelmon.api.battles.BattleAIMode;
import com.pixelmonmod.pixelmon.enums.EnumEncounterMode;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTier;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTierRegistry;

public class NPCTrainer extends NPCEntity {
    public static final EntityType<NPCTrainer> TYPE = new EntityType<>("pixelmon:npc_trainer");

    private ItemStack[] winnings = new ItemStack[0];
    private BattleAIMode battleAIMode = BattleAIMode.DEFAULT;
    private EnumEncounterMode encounterMode = EnumEncounterMode.Unlimited;

    public NPCTrainer(World world) {
        super(TYPE, world);
    }

    /** The items a player gets for beating this trainer. */
    public void updateDrops(ItemStack[] drops) {
        winnings = drops.clone();
    }

    public ItemStack[] getWinnings() {
        return winnings;
    }

    public void setBattleAIMode(BattleAIMode mode) {
        battleAIMode = mode;
    }

    public BattleAIMode getBattleAIMode() {
        return battleAIMode;
    }

    public EnumEncounterMode getEncounterMode() {
        return encounterMode;
    }

    public void setEncounterMode(EnumEncounterMode mode) {
        encounterMode = mode;
    }

    private BossTier bossTier = BossTierRegistry.NOT_BOSS;

    public BossTier getBossTier() {
        return bossTier;
    }

    public void setBossTier(BossTier bossTier) {
        this.bossTier = bossTier;
    }
}
