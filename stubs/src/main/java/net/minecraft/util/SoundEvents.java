// Stand-in for the host's Minecraft sound constants, not the host itself. Each sound is named by
// its field, as the stand-in plays no audio.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_219725_nh = new SoundEvent("field_219725_nh");
    public static final SoundEvent field_187705_cn = new SoundEvent("field_187705_cn");
    public static final SoundEvent field_187646_bt = new SoundEvent("field_187646_bt");
    public static final SoundEvent field_187604_bf = new SoundEvent("field_187604_bf");
    public static final SoundEvent field_194228_if = new SoundEvent("field_194228_if");
    public static final SoundEvent field_187561_bM = new SoundEvent("field_187561_bM");
    public static final SoundEvent field_187638_cR = new SoundEvent("field_187638_cR");
    public static final SoundEvent field_187882_fq = new SoundEvent("field_187882_fq");
    public static final SoundEvent field_203281_iz = new SoundEvent("field_203281_iz");
    public static final SoundEvent field_203278_iw = new SoundEvent("field_203278_iw");
    public static final SoundEvent field_187913_gm = new SoundEvent("field_187913_gm");
    public static final SoundEvent field_232843_op_ = new SoundEvent("field_232843_op_");
    public static final SoundEvent field_187664_bz = new SoundEvent("field_187664_bz");
}
