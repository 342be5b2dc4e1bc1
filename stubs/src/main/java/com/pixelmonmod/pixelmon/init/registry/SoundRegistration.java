// Stand-in for the host's Pixelmon sounds, not the host itself.
package com.pixelmonmod.pixelmon.init.registry;

import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;

public class SoundRegistration {
    public static final RegistryObject<SoundEvent> POKEBALL_RELEASE = sound("pixelmon:pokeball_release");
    public static final RegistryObject<SoundEvent> BELL_RING = sound("pixelmon:bell_ring");
    public static final RegistryObject<SoundEvent> MYSTERY_BOX_OPEN = sound("pixelmon:mystery_box_open");
    public static final RegistryObject<SoundEvent> CRESSELIA = sound("pixelmon:cresselia");
    public static final RegistryObject<SoundEvent> ULTRA_WORMHOLE = sound("pixelmon:ultra_wormhole");
    public static final RegistryObject<SoundEvent> ARTICUNO = sound("pixelmon:articuno");

    private static RegistryObject<SoundEvent> sound(String name) {
        return new RegistryObject<>(new SoundEvent(name));
    }
}
