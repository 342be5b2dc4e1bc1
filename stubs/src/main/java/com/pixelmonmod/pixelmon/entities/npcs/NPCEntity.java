// Stand-in for the host's Pixelmon NPC, not the host itself.
package com.pixelmonmod.pixelmon.entities.npcs;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import com.pixelmonmod.pixelmon.entities.SpawnLocationType;

public class NPCEntity extends LivingEntity {
    public NPCEntity(EntityType<?> type, World world) {
        super(type, world);
    }

    public void setName(String name) {
        func_200203_b(new StringTextComponent(name));
    }

    /** Where it was spawned. */
    public SpawnLocationType npcLocation = SpawnLocationType.LAND;
    private String texture = "";

    public void setCustomSteveTexture(String texture) {
        this.texture = texture;
    }

    public String getCustomSteveTexture() {
        return texture;
    }

    /** Its villager profession; the stand-in has no villager trades or looks. */
    public void setProfession(int profession) {
    }

    /** Walks about like a villager; the stand-in runs no AI. */
    public void initVilagerAI() {
    }

    /** enablePersistence: never despawns; the stand-in despawns nothing. */
    public void func_110163_bv() {
    }

    private int textureIndex;

    /** Which of its kind's looks it has. */
    public int getTextureIndex() {
        return textureIndex;
    }

    public void setTextureIndex(int index) {
        textureIndex = index;
    }
}
