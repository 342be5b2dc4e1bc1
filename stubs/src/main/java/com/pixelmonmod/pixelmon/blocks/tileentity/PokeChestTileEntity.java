// Stand-in for the host's Pixelmon PokeLoot chest, not the host itself: its kind, its own drops
// and who has claimed it.
package com.pixelmonmod.pixelmon.blocks.tileentity;

import com.pixelmonmod.pixelmon.blocks.enums.EnumPokeChestType;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class PokeChestTileEntity {
    private final BlockPos pos;
    private final EnumPokeChestType type;
    private ItemStack[] customDrops = new ItemStack[0];
    /** true: one claim for everyone; false: one claim per player */
    private boolean chestMode;
    private final Set<UUID> claimers = new HashSet<>();

    public PokeChestTileEntity(BlockPos pos, EnumPokeChestType type) {
        this.pos = pos;
        this.type = type;
    }

    /** getPos */
    public BlockPos func_174877_v() {
        return pos;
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

    public boolean canClaim(UUID player) {
        return chestMode ? claimers.isEmpty() : !claimers.contains(player);
    }

    public void addClaimer(UUID player) {
        claimers.add(player);
    }
}
