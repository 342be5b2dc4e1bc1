// Stand-in for the host's Pixelmon PokeLoot chest, not the host itself: its kind, its own drops,
// its modes and who has claimed it; its position is the block entity's.
package com.pixelmonmod.pixelmon.blocks.tileentity;

import com.pixelmonmod.pixelmon.blocks.enums.EnumPokeChestType;
import com.pixelmonmod.pixelmon.blocks.enums.EnumPokechestVisibility;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class PokeChestTileEntity extends TileEntity {
    private final EnumPokeChestType type;
    private ItemStack[] customDrops = new ItemStack[0];
    /** true: one claim for everyone; false: one claim per player */
    private boolean chestMode;
    private final Set<UUID> claimers = new LinkedHashSet<>();
    private EnumPokechestVisibility visibility = EnumPokechestVisibility.Visible;
    private boolean dropMode = true;
    private boolean timeEnabled;
    private boolean oneTime;

    public PokeChestTileEntity(EnumPokeChestType type) {
        this.type = type;
    }

    public EnumPokeChestType getChestType() {
        return type;
    }

    public boolean isCustomDrop() {
        return customDrops.length > 0;
    }

    public ItemStack[] getCustomDrops() {
        return customDrops;
    }

    public void setCustomDrops(ItemStack... drops) {
        customDrops = drops.clone();
    }

    public boolean getChestMode() {
        return chestMode;
    }

    public void setChestMode(boolean chestMode) {
        this.chestMode = chestMode;
    }

    public boolean canClaim(UUID player) {
        return chestMode ? claimers.isEmpty() : !claimers.contains(player);
    }

    public void addClaimer(UUID player) {
        claimers.add(player);
    }

    public void removeClaimer(UUID player) {
        claimers.remove(player);
    }

    public EnumPokechestVisibility getVisibility() {
        return visibility;
    }

    public void setVisibility(EnumPokechestVisibility visibility) {
        this.visibility = visibility;
    }

    public boolean getDropMode() {
        return dropMode;
    }

    public boolean isTimeEnabled() {
        return timeEnabled;
    }

    public void setTimeEnabled(boolean timeEnabled) {
        this.timeEnabled = timeEnabled;
    }

    public boolean isChestOneTime() {
        return oneTime;
    }

    public void setChestOneTime(boolean oneTime) {
        this.oneTime = oneTime;
    }
}
