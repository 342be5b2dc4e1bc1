// Stand-in for the host's Pixelmon sounds, not the host itself.
package com.pixelmonmod.pixelmon.init.registry;

import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;

public class SoundRegistration {
    public static final RegistryObject<SoundEvent> BELL_RING = sound("bell_ring");
    public static final RegistryObject<SoundEvent> ELECTRODE = sound("electrode");
    public static final RegistryObject<SoundEvent> VOLCARONA = sound("volcarona");
    public static final RegistryObject<SoundEvent> DELPHOX = sound("delphox");
    public static final RegistryObject<SoundEvent> EKANS = sound("ekans");
    public static final RegistryObject<SoundEvent> GIRATINA = sound("giratina");
    public static final RegistryObject<SoundEvent> POKELOOT_OBTAINED = sound("pokeloot_obtained");
    public static final RegistryObject<SoundEvent> POKEBALL_CAPTURE = sound("pokeball_capture");
    public static final RegistryObject<SoundEvent> POKEBALL_CAPTURE_SUCCESS = sound("pokeball_capture_success");
    public static final RegistryObject<SoundEvent> MYSTERY_BOX_OPEN = sound("mystery_box_open");
    public static final RegistryObject<SoundEvent> POKEBALL_RELEASE = sound("pokeball_release");
    public static final RegistryObject<SoundEvent> CRESSELIA = sound("cresselia");
    public static final RegistryObject<SoundEvent> ULTRA_WORMHOLE = sound("ultra_wormhole");
    public static final RegistryObject<SoundEvent> ARTICUNO = sound("articuno");

    /**
     * Each sound is wrapped at once, with no registry behind it, unlike Forge, where a
     * RegistryObject is filled in only after the registry has loaded.
     */
    private static RegistryObject<SoundEvent> sound(String name) {
        return new RegistryObject<>(new SoundEvent("pixelmon:" + name));
    }
}
