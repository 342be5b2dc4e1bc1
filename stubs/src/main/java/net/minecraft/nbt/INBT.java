// Stand-in for the host's Minecraft NBT tag, not the host itself. toString() prints the tag as
// the game writes it in commands and logs (for example {lvl:10s,id:"minecraft:binding_curse"}).
package net.minecraft.nbt;

public interface INBT {
    INBT func_74737_b();
}
