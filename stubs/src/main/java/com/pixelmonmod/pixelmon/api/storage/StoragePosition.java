// Stand-in for the host's Pixelmon storage position, not the host itself: box -1 is the party,
// else the PC box; order is the slot.
package com.pixelmonmod.pixelmon.api.storage;

public class StoragePosition {
    public final int box;
    public final int order;

    public StoragePosition(int box, int order) {
        this.box = box;
        this.order = order;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StoragePosition p && p.box == box && p.order == order;
    }

    @Override
    public int hashCode() {
        return box * 31 + order;
    }

    @Override
    public String toString() {
        return "StoragePosition{box=" + box + ", order=" + order + "}";
    }
}
