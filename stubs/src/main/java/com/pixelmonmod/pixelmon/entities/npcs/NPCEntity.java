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
    private int profession;
    private boolean villagerAI;
    private boolean persistent;

    public void setCustomSteveTexture(String texture) {
        this.texture = texture;
    }

    public String getCustomSteveTexture() {
        return texture;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }

    /** Walks about like a villager. */
    public void initVilagerAI() {
        villagerAI = true;
    }

    /** enablePersistence: never despawns */
    public void func_110163_bv() {
        persistent = true;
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
