// Stand-in for the host's Minecraft damage source, not the host itself.
package net.minecraft.util;

public class DamageSource {
    /** The source the code uses for a gym area's punishment. */
    public static final DamageSource field_76376_m = new DamageSource("damage_76376_m");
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

    /** setDamageBypassesArmor */
    public DamageSource func_76348_h() {
        bypassesArmor = true;
        return this;
    }

    /** setDamageIsAbsolute */
    public DamageSource func_151518_m() {
        absolute = true;
        return this;
    }

    @Override
    public String toString() {
        return type + (bypassesArmor ? " (bypasses armour)" : "") + (absolute ? " (absolute)" : "");
    }
}
