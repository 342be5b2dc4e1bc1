// Stand-in for the host's Pixelmon thrown ball, not the host itself.
package com.pixelmonmod.pixelmon.entities.pokeballs;

import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class PokeBallEntity extends Entity {
    public static final EntityType<PokeBallEntity> TYPE = new EntityType<>("pixelmon:pokeball");

    private final PokeBall ballType;

    public PokeBallEntity(World world, PokeBall ballType) {
        super(TYPE, world);
        this.ballType = ballType;
    }

    public PokeBall getBallType() {
        return ballType;
    }
}
