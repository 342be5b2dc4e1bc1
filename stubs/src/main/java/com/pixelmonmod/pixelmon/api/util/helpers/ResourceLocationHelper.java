// Stand-in for the host's Pixelmon resource location helper, not the host itself.
package com.pixelmonmod.pixelmon.api.util.helpers;

import net.minecraft.util.ResourceLocation;

public class ResourceLocationHelper {
    public static ResourceLocation of(String location) {
        return new ResourceLocation(location);
    }
}
