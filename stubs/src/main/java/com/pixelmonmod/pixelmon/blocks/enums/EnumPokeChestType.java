// Stand-in for the host's Pixelmon PokeLoot chest kinds, not the host itself.
package com.pixelmonmod.pixelmon.blocks.enums;

public enum EnumPokeChestType {
    POKEBALL, ULTRABALL, MASTERBALL, BEASTBALL
}
