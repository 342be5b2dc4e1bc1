// Stand-in for the host's Minecraft damage source, not the host itself: what hurt an entity and
// whether armour and effects may lessen it.
package net.minecraft.util;

public class DamageSource {
    /** magic: the source the code uses for a gym area's punishment */
    public static final DamageSource field_76376_m = new DamageSource("magic");
    /** The source the code uses for a gym statue's pulse. */
    public static final DamageSource field_76380_i = new DamageSource("damage_76380_i");
    /** lightning bolt */
    public static final DamageSource field_180137_b = new DamageSource("lightningBolt");

    private final String type;
    private boolean bypassesArmor;
    private boolean absolute;

    public DamageSource(String type) {
        this.type = type;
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

    /**
     * Both setters return a copy; Minecraft's set the flag on the same source and return it.
     */
    private DamageSource copy() {
        DamageSource copy = new DamageSource(type);
        copy.bypassesArmor = bypassesArmor;
        copy.absolute = absolute;
        return copy;
    }

    @Override
    public String toString() {
        return type + (bypassesArmor ? " (bypasses armour)" : "") + (absolute ? " (absolute)" : "");
    }
    public static final DamageSource field_76369_e = new DamageSource("damage_76369_e");
    public static final DamageSource field_188407_q = new DamageSource("damage_188407_q");
}
