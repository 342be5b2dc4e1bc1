// Stand-in for the host's Pixelmon random helpers, not the host itself.
package com.pixelmonmod.pixelmon.api.util.helpers;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ThreadLocalRandom;

public class RandomHelper {
    /** A random element; null for an empty collection. */
    public static <T> T getRandomElementFromList(Collection<T> elements) {
        if (elements.isEmpty()) {
            return null;
        }
        Iterator<T> it = elements.iterator();
        for (int i = ThreadLocalRandom.current().nextInt(elements.size()); i > 0; i--) {
            it.next();
        }
        return it.next();
    }
}
