// Stand-in for the host's Minecraft registry key, not the host itself: equal when the names are.
package net.minecraft.util;

public class RegistryKey<T> {
    private final String location;

    public RegistryKey(String location) {
        this.location = location;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RegistryKey<?> k && k.location.equals(location);
    }

    @Override
    public int hashCode() {
        return location.hashCode();
    }

    @Override
    public String toString() {
        return location;
    }
}
