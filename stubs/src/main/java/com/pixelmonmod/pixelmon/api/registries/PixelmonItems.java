// Stand-in for the host's Pixelmon item constants, not the host itself.
package com.pixelmonmod.pixelmon.api.registries;

import net.minecraft.item.Item;
import com.pixelmonmod.pixelmon.items.PixelmonItem;

public class PixelmonItems {
    public static final Item trainer_editor = new Item("pixelmon:trainer_editor");
    public static final PixelmonItem rare_candy = new PixelmonItem("pixelmon:rare_candy");
    public static final PixelmonItem xs_exp_candy = new PixelmonItem("pixelmon:xs_exp_candy");
    public static final PixelmonItem s_exp_candy = new PixelmonItem("pixelmon:s_exp_candy");
    public static final PixelmonItem m_exp_candy = new PixelmonItem("pixelmon:m_exp_candy");
    public static final PixelmonItem l_exp_candy = new PixelmonItem("pixelmon:l_exp_candy");
    public static final PixelmonItem xl_exp_candy = new PixelmonItem("pixelmon:xl_exp_candy");
}
