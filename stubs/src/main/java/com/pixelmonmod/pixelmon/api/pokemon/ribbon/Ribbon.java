// Stand-in for the host's Pixelmon ribbon on a Pokemon, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon.ribbon;

import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.type.RibbonType;

public class Ribbon {
    private final RegistryValue<RibbonType> type;

    public Ribbon(RibbonType type) {
        this.type = RibbonRegistry.getRibbon(type.getKey());
    }

    public RegistryValue<RibbonType> getType() {
        return type;
    }
}
