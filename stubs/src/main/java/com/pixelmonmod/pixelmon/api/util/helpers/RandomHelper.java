// Stand-in for the host's Pixelmon random helpers, not the host itself.
package com.pixelmonmod.pixelmon.api.util.helpers;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class RandomHelper {
    /** An element of the list, or null when it is empty. */
    public static <T> T getRandomElementFromList(List<T> list) {
        return list.isEmpty() ? null : list.get(ThreadLocalRandom.current().nextInt(list.size()));
    }

    /** From min to max, both included. */
    public static int getRandomNumberBetween(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }
}
