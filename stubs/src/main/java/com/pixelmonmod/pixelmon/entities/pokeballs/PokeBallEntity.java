// Stand-in for the host's Pixelmon thrown ball, not the host itself. A thrown ball flies from the
// thrower to the target, asks its logic for the catch bonus (CaptureEvent.StartCapture may change
// it or stop the throw), rolls the catch and, on a catch that no handler of
// CaptureEvent.SuccessfulCapture cancels, puts the Pokemon in the thrower's party (or
// PC), marks it caught in the Pokedex, runs the logic's after-effect and posts PokemonReceivedEvent
// ("PokeBall").
package com.pixelmonmod.pixelmon.entities.pokeballs;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.CaptureEvent;
import com.pixelmonmod.pixelmon.api.pokedex.Pokedex;
import com.pixelmonmod.pixelmon.api.pokedex.PokedexRegistrationStatus;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import java.util.concurrent.ThreadLocalRandom;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import com.pixelmonmod.pixelmon.api.events.PokemonReceivedEvent;

public class PokeBallEntity extends Entity {
    public static final EntityType<PokeBallEntity> TYPE = new EntityType<>("pixelmon:pokeball");
    private final PokeBall ball;
    private final PlayerEntity thrower;
    private double catchBonus;

    public PokeBallEntity(PlayerEntity thrower, PokeBall ball) {
        super(TYPE, thrower.field_70170_p);
        this.ball = ball;
        this.thrower = thrower;
        func_70107_b(thrower.func_226277_ct_(), thrower.func_226278_cu_(), thrower.func_226281_cx_());
    }

    /** getShooter */
    public Entity func_234616_v_() {
        return thrower;
    }

    /**
     * The ball hits the target: in battle when the target is in one. The catch value is
     * (3 max HP - 2 HP) * catch rate * bonus / (3 max HP); from 255 on the catch is sure, below it
     * succeeds with that chance in 255. A ball that the logic removed catches nothing.
     */
    public boolean throwAt(PixelmonEntity target) {
        field_70170_p.func_217376_c(this);
        func_70107_b(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
        Pokemon pokemon = target.getPokemon();
        PokeBallMode mode = target.battleController != null ? PokeBallMode.BATTLE : PokeBallMode.WORLD;
        catchBonus = ball.getLogic().getCatchBonus(ball, this, thrower, pokemon, mode);
        CaptureEvent.CaptureValues values = new CaptureEvent.CaptureValues(catchBonus);
        ServerPlayerEntity player = thrower instanceof ServerPlayerEntity p ? p : null;
        if (!func_70089_S() || player != null && Pixelmon.EVENT_BUS.post(new CaptureEvent.StartCapture(player, this, target, values))) {
            func_70106_y();
            return false;
        }
        double max = pokemon.getMaxHealth();
        double value = (3 * max - 2 * pokemon.getHealth()) * pokemon.getForm().getCatchRate() * values.getBallBonus() / (3 * max);
        boolean roll = value >= 255 || ThreadLocalRandom.current().nextDouble(255) < value;
        boolean caught = roll && !(player != null && Pixelmon.EVENT_BUS.post(new CaptureEvent.SuccessfulCapture(player, this, target)));
        if (!caught && player != null) {
            Pixelmon.EVENT_BUS.post(new CaptureEvent.FailedCapture(player, this, target));
        }
        if (caught) {
            pokemon.setBall(ball);
            PlayerPartyStorage party = StorageProxy.getParty(thrower.func_110124_au());
            if (!party.add(pokemon)) {
                party.playerPokedex.set(pokemon.getSpecies(), PokedexRegistrationStatus.CAUGHT, Pokedex.Source.OBTAINED);
                StorageProxy.getPCForPlayer(thrower.func_110124_au()).add(pokemon);
            }
            target.func_70106_y();
            ball.getLogic().doAfterEffect(ball, this, target);
            if (player != null) {
                Pixelmon.EVENT_BUS.post(new PokemonReceivedEvent(player, pokemon, "PokeBall"));
            }
        }
        func_70106_y();
        return caught;
    }

    public PokeBall getBallType() {
        return ball;
    }

    /** The bonus the logic gave on the throw. */
    public double getCatchBonus() {
        return catchBonus;
    }
}
