// Stand-in for the host's Pixelmon random helpers, not the host itself.
package com.pixelmonmod.pixelmon.api.util.helpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class RandomHelper {
    /** A number from min to max, both included. */
    public static int getRandomNumberBetween(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }

    /** count different numbers from min to max, both included, in random order. */
    public static int[] getRandomDistinctNumbersBetween(int min, int max, int count) {
        List<Integer> all = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            all.add(i);
        }
        Collections.shuffle(all, ThreadLocalRandom.current());
        return all.stream().limit(Math.min(count, all.size())).mapToInt(Integer::intValue).toArray();
    }

    /** A random element; null for an empty collection. */
    public static <T> T getRandomElementFromList(Collection<T> list) {
        if (list.isEmpty()) {
            return null;
        }
        int index = ThreadLocalRandom.current().nextInt(list.size());
        for (T t : list) {
            if (index-- == 0) {
                return t;
            }
        }
        return null;
    }
}
