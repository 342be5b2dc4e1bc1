/*
 * Ball logic that leaves the catch chance at the ball's configured bonus and, after a catch, hands
 * a duplicate of the caught Pokemon to other players on the server. doAfterEffect walks the
 * server's player list and filters each player by world, distance and identity. For each player
 * that passes, it builds a copy from an NBT snapshot, rerolls its IVs, gives it a new UUID and a
 * flag, and stores it in that player's party or PC.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class PartyBallAreal implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {
        // No modifier here: the bonus configured on the ball type is returned unchanged.
        return type.getCatchBonus();
    }

    // Gives a copy of the caught Pokemon (with fresh IVs) to every other player within 48 blocks of the thrower
    @Override
    public void doAfterEffect(PokeBall type, PokeBallEntity entity, PixelmonEntity pixelmonEntity) {
        // The player list is scanned once per catch, and each matching player gets a separate
        // copy, so five nearby players produce five new Pokemon.
        for (Entity eall : ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v()) {
            if (eall instanceof PlayerEntity) {
                // All three checks must pass: the same field_70170_p reference, a func_70032_d
                // distance to the ball's func_234616_v_() of at most 48 (exactly 48 still
                // qualifies), and a func_110124_au() that differs from that entity's.
                if (eall.field_70170_p == entity.field_70170_p && !(eall.func_70032_d(entity.func_234616_v_()) > 48) && !eall.func_110124_au().equals((Objects.requireNonNull(entity.func_234616_v_())).func_110124_au())) {
                    eall.func_145747_a(new StringTextComponent("§6Party-Ball: §b" + (Objects.requireNonNull(entity.func_234616_v_())).func_145748_c_().getString() + " §ecaught an " + pixelmonEntity.getPokemon().getDisplayName() + " for everyone nearby!"), Util.field_240973_b_);
                    // The copy is rebuilt from an NBT snapshot of the caught Pokemon rather than
                    // sharing the same object.
                    Pokemon copy = PokemonFactory.create(pixelmonEntity.getPokemon().writeToNBT(new CompoundNBT()));
                    // Fresh random IVs and, on the next line, a new UUID keep each copy distinct
                    // from the caught Pokemon and from the other recipients' copies.
                    copy.getIVs().copyIVs(IVStore.createRandomNewIVs());
                    copy.setUUID(UUID.randomUUID());
                    copy.addFlag("partyball");
                    // The original trainer takes the func_110124_au() of the ball's
                    // func_234616_v_(), with a display name prefixed "PartyBall:".
                    copy.setOriginalTrainer(entity.func_234616_v_().func_110124_au(), "PartyBall:" + (Objects.requireNonNull(entity.func_234616_v_())).func_145748_c_().getString());
                    // The party is checked for space first; when it is full, the copy goes to the
                    // player's PC instead.
                    if (StorageProxy.getParty(Objects.requireNonNull(eall.func_110124_au())).hasSpace()) {
                        StorageProxy.getParty(eall.func_110124_au()).add(copy);
                    } else StorageProxy.getPCForPlayer(eall.func_110124_au()).add(copy);
                }
            }
        }
    }

}
