// Stand-in for the host's Pixelmon day care of one player, not the host itself: its boxes, of
// which getAllowedBoxes are unlocked.
package com.pixelmonmod.pixelmon.api.storage.breeding;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class PlayerDayCare {
    private final List<DayCareBox> boxes = new ArrayList<>();
    private int allowedBoxes = 1;

    public int getAllowedBoxes() {
        return allowedBoxes;
    }

    /** The box at that index, made on first use; empty for a box that is not unlocked. */
    public Optional<DayCareBox> getOrCreateBox(int index) {
        if (index < 0 || index >= allowedBoxes) {
            return Optional.empty();
        }
        while (boxes.size() <= index) {
            boxes.add(new DayCareBox());
        }
        return Optional.of(boxes.get(index));
    }
}
