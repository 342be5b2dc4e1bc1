// Stand-in for the host's Pixelmon PokeLoot chest visibility, not the host itself.
package com.pixelmonmod.pixelmon.blocks.enums;

public enum EnumPokechestVisibility {
    Visible, Hidden
}
