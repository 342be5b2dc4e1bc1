// Stand-in for the host's Pixelmon status effects, not the host itself.
package com.pixelmonmod.pixelmon.init.registry;

import net.minecraft.potion.Effect;
import net.minecraftforge.fml.RegistryObject;

public class EffectRegistration {
    public static final RegistryObject<Effect> AVOIDANCE = new RegistryObject<>(new Effect("pixelmon:avoidance"));
}
