// Stand-in for the host's Minecraft damage source, not the host itself: a name and the two flags
// the mods set. Setting a flag gives a new source, so the shared constants stay unchanged.
package net.minecraft.util;

public class DamageSource {
    /** magic */
    public static final DamageSource field_76376_m = new DamageSource("magic");
    /** drown */
    public static final DamageSource field_76369_e = new DamageSource("drown");
    /** lightningBolt */
    public static final DamageSource field_180137_b = new DamageSource("lightningBolt");
    /** generic */
    public static final DamageSource field_188407_q = new DamageSource("generic");

    public final String name;
    private boolean bypassesArmor;
    private boolean absolute;

    public DamageSource(String name) {
        this.name = name;
    }

    private DamageSource copy() {
        DamageSource d = new DamageSource(name);
        d.bypassesArmor = bypassesArmor;
        d.absolute = absolute;
        return d;
    }

    /** setDamageBypassesArmor */
    public DamageSource func_76348_h() {
        DamageSource d = copy();
        d.bypassesArmor = true;
        return d;
    }

    /** setDamageIsAbsolute */
    public DamageSource func_151518_m() {
        DamageSource d = copy();
        d.absolute = true;
        return d;
    }
}
