// Stand-in for the host's Pixelmon NPC trainer, not the host itself: its drops, AI and encounter
// mode.
package com.pixelmonmod.pixelmon.entities.npcs;

import com.pixelmonmod.pixelmon.api.battles.BattleAIMode;
import com.pixelmonmod.pixelmon.enums.EnumEncounterMode;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import com.pixelmonmod.pixelmon.api.storage.TrainerPartyStorage;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTier;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTierRegistry;
import com.pixelmonmod.pixelmon.entities.npcs.registry.BaseTrainer;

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

    private final TrainerPartyStorage party = new TrainerPartyStorage();
    private BossTier bossTier = BossTierRegistry.NOT_BOSS;

    public TrainerPartyStorage getPokemonStorage() {
        return party;
    }

    /** The kind whose model it wears; the stand-in draws no models. */
    public void setBaseTrainer(BaseTrainer base) {
    }

    /** Takes the kind's name and looks. */
    public void init(BaseTrainer base) {
        setName(base.name);
        setCustomSteveTexture(base.textures.get(0));
    }

    /** Works its level out anew from its team; nothing in the stand-in uses a trainer's level. */
    public void updateTrainerLevel() {
    }

    public void setBossTier(BossTier tier) {
        bossTier = tier;
    }

    public BossTier getBossTier() {
        return bossTier;
    }

    /** The level of the trainer's Pokemon in battle; the stand-in plays no battles out. */
    public void setPokemonLevel(int level) {
    }
}
