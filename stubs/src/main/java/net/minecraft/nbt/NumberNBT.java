// Stand-in for the host's Minecraft number tags, not the host itself: one class for byte, short,
// int and long tags, printed with their suffix (1b, 10s, 5, 3L).
package net.minecraft.nbt;

public record NumberNBT(Number value, String suffix) implements INBT {
    @Override
    public INBT func_74737_b() {
        return this;
    }

    @Override
    public String toString() {
        return value + suffix;
    }
}
