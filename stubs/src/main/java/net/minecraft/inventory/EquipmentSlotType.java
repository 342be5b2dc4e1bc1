// Stand-in for the host's Minecraft equipment slot, not the host itself. Armour slots carry their
// index in the armour inventory (feet 0 ... head 3).
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(-1), OFFHAND(-1), FEET(0), LEGS(1), CHEST(2), HEAD(3);

    public final int armorIndex;

    EquipmentSlotType(int armorIndex) {
        this.armorIndex = armorIndex;
    }
}
