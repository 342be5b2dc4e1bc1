// Stand-in for the host's Minecraft sound constants, not the host itself. The stand-in names each
// sound after its constant.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187913_gm = new SoundEvent("sound_187913_gm");
    public static final SoundEvent field_187742_x = new SoundEvent("sound_187742_x");
    public static final SoundEvent field_187744_z = new SoundEvent("sound_187744_z");
    public static final SoundEvent field_187561_bM = new SoundEvent("sound_187561_bm");
    public static final SoundEvent field_206938_K = new SoundEvent("sound_206938_k");
    public static final SoundEvent field_187537_bA = new SoundEvent("sound_187537_ba");
    public static final SoundEvent field_187638_cR = new SoundEvent("sound_187638_cr");
    public static final SoundEvent field_219711_mW = new SoundEvent("sound_219711_mw");
    public static final SoundEvent field_187750_dc = new SoundEvent("sound_187750_dc");
    public static final SoundEvent field_187553_bI = new SoundEvent("sound_187553_bi");
    public static final SoundEvent field_219725_nh = new SoundEvent("sound_219725_nh");
    public static final SoundEvent field_187705_cn = new SoundEvent("sound_187705_cn");
    public static final SoundEvent field_187646_bt = new SoundEvent("sound_187646_bt");
    public static final SoundEvent field_187604_bf = new SoundEvent("sound_187604_bf");
    public static final SoundEvent field_194228_if = new SoundEvent("sound_194228_if");
    public static final SoundEvent field_187882_fq = new SoundEvent("sound_187882_fq");
    public static final SoundEvent field_203281_iz = new SoundEvent("sound_203281_iz");
    public static final SoundEvent field_203278_iw = new SoundEvent("sound_203278_iw");
    public static final SoundEvent field_232843_op_ = new SoundEvent("sound_232843_op");
    public static final SoundEvent field_187664_bz = new SoundEvent("sound_187664_bz");
}
