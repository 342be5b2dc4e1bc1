// Stand-in for the host's Pixelmon sounds, not the host itself.
package com.pixelmonmod.pixelmon.init.registry;

import java.util.function.Supplier;
import net.minecraft.util.SoundEvent;

public class SoundRegistration {
    public static final Supplier<SoundEvent> BELL_RING = sound("bell_ring");
    public static final Supplier<SoundEvent> ELECTRODE = sound("electrode");
    public static final Supplier<SoundEvent> VOLCARONA = sound("volcarona");
    public static final Supplier<SoundEvent> DELPHOX = sound("delphox");
    public static final Supplier<SoundEvent> EKANS = sound("ekans");
    public static final Supplier<SoundEvent> GIRATINA = sound("giratina");
    public static final Supplier<SoundEvent> POKELOOT_OBTAINED = sound("pokeloot_obtained");
    public static final Supplier<SoundEvent> POKEBALL_CAPTURE = sound("pokeball_capture");
    public static final Supplier<SoundEvent> POKEBALL_CAPTURE_SUCCESS = sound("pokeball_capture_success");

    private static Supplier<SoundEvent> sound(String name) {
        SoundEvent sound = new SoundEvent("pixelmon:" + name);
        return () -> sound;
    }
}
