// Stand-in for the host's Pixelmon client update kinds, not the host itself.
package com.pixelmonmod.pixelmon.comm;

public enum EnumUpdateType {
    Nickname, Flags, ALL
}
