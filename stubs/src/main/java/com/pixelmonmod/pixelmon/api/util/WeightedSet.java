// Stand-in for the host's Pixelmon weighted pick, not the host itself.
package com.pixelmonmod.pixelmon.api.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class WeightedSet<T> {
    private final List<T> values = new ArrayList<>();
    private final List<Integer> weights = new ArrayList<>();
    private int total;

    /** Pairs of weight and value: newWeightedSet(3, a, 1, b) gives a three times as often as b. */
    @SuppressWarnings("unchecked")
    public static <T> WeightedSet<T> newWeightedSet(Object... weightsAndValues) {
        WeightedSet<T> set = new WeightedSet<>();
        for (int i = 0; i + 1 < weightsAndValues.length; i += 2) {
            set.add((T) weightsAndValues[i + 1], ((Number) weightsAndValues[i]).intValue());
        }
        return set;
    }

    public void add(T value, int weight) {
        values.add(value);
        weights.add(weight);
        total += weight;
    }

    /** A value drawn by weight. */
    public T get() {
        int roll = ThreadLocalRandom.current().nextInt(total);
        for (int i = 0; i < values.size(); i++) {
            roll -= weights.get(i);
            if (roll < 0) {
                return values.get(i);
            }
        }
        throw new IllegalStateException("empty weighted set");
    }
}
