// Stand-in for the host's Pixelmon random helpers, not the host itself.
package com.pixelmonmod.pixelmon.api.util.helpers;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class RandomHelper {
    /** A number from min to max, both included. */
    public static int getRandomNumberBetween(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }

    /** count different numbers from min to max, both included, in random order. */
    public static int[] getRandomDistinctNumbersBetween(int min, int max, int count) {
        return ThreadLocalRandom.current().ints(min, max + 1).distinct().limit(count).toArray();
    }

    /** A random element, or null for an empty list. */
    public static <T> T getRandomElementFromList(List<T> list) {
        return list.isEmpty() ? null : list.get(ThreadLocalRandom.current().nextInt(list.size()));
    }
}
