// Stand-in for the host's Pixelmon statue collision modes, not the host itself.
package com.pixelmonmod.pixelmon.enums;

public enum EnumBoundingBoxMode {
    Solid, None
}
