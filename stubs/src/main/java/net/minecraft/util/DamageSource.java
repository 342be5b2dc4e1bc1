// Stand-in for the host's Minecraft damage source, not the host itself: what hurt an entity and
// whether armour and effects may lessen it.
package net.minecraft.util;

public class DamageSource {
    /** magic */
    public static final DamageSource field_76376_m = new DamageSource("magic");

    private final String type;
    private boolean bypassesArmor;
    private boolean absolute;

    public DamageSource(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /** setDamageBypassesArmor: a copy that ignores armour */
    public DamageSource func_76348_h() {
        DamageSource copy = copy();
        copy.bypassesArmor = true;
        return copy;
    }

    /** setDamageIsAbsolute: a copy that ignores effects */
    public DamageSource func_151518_m() {
        DamageSource copy = copy();
        copy.absolute = true;
        return copy;
    }

    public boolean isUnblockable() {
        return bypassesArmor;
    }

    public boolean isAbsolute() {
        return absolute;
    }

    private DamageSource copy() {
        DamageSource copy = new DamageSource(type);
        copy.bypassesArmor = bypassesArmor;
        copy.absolute = absolute;
        return copy;
    }
}
