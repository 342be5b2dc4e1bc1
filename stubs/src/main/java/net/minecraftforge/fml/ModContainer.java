// Stand-in for the host's Forge mod container, not the host itself.
package net.minecraftforge.fml;

public class ModContainer {
    private final String modId;

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }
}
