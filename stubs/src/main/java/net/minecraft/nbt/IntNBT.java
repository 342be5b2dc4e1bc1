// Stand-in for the host's Minecraft int tag, not the host itself; a compound stores it as its number.
package net.minecraft.nbt;

public final class IntNBT implements INBT {
    private final int value;

    private IntNBT(int value) {
        this.value = value;
    }

    /** valueOf */
    public static IntNBT func_229692_a_(int value) {
        return new IntNBT(value);
    }

    NumberNBT asNumber() {
        return new NumberNBT(value, "");
    }

    @Override
    public INBT func_74737_b() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
