// Stand-in for the host's Minecraft list tag, not the host itself.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Accepts mixed element types, unlike Minecraft's list.
 */
public class ListNBT extends ArrayList<INBT> implements INBT {
    /** getCompound: a new empty compound when the index holds none */
    public CompoundNBT func_150305_b(int index) {
        return index >= 0 && index < size() && get(index) instanceof CompoundNBT c ? c : new CompoundNBT();
    }

    @Override
    public ListNBT func_74737_b() {
        ListNBT copy = new ListNBT();
        forEach(e -> copy.add(e.func_74737_b()));
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("[");
        for (INBT e : this) {
            if (out.length() > 1) {
                out.append(',');
            }
            out.append(e);
        }
        return out.append(']').toString();
    }
}
