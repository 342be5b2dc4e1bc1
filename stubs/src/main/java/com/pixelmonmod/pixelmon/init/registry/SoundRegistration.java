// Stand-in for the host's Pixelmon sounds, not the host itself.
package com.pixelmonmod.pixelmon.init.registry;

import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;

public class SoundRegistration {
    public static final RegistryObject<SoundEvent> MYSTERY_BOX_OPEN = new RegistryObject<>(new SoundEvent("pixelmon:mystery_box_open"));
}
