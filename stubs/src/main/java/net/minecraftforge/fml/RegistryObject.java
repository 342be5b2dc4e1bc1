// Stand-in for the host's Forge registry reference, not the host itself: holds the registered
// object.
package net.minecraftforge.fml;

public class RegistryObject<T> {
    private final T value;

    public RegistryObject(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
