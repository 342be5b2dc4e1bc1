// Stand-in for the host's Minecraft long tag, not the host itself; a compound stores it as its number.
package net.minecraft.nbt;

public final class LongNBT implements INBT {
    private final long value;

    private LongNBT(long value) {
        this.value = value;
    }

    /** valueOf */
    public static LongNBT func_229698_a_(long value) {
        return new LongNBT(value);
    }

    NumberNBT asNumber() {
        return new NumberNBT(value, "L");
    }

    @Override
    public INBT func_74737_b() {
        return this;
    }

    @Override
    public String toString() {
        return value + "L";
    }
}
