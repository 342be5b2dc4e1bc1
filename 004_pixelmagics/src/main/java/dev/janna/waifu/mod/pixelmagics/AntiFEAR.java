/*
 * Listens for battle starts and, when a player meets a wild boss, sets the PP of certain moves on
 * the player's team to zero. For a boss of the "pixelmagics" tier, it also reworks the boss's
 * moves, ability, nickname, held item, AI and bonus stats. onBattleStarted first finds both sides.
 * It then runs disableBannedMoves, which asks isBannedMove about each slot, on every player
 * Pokémon, and then runs makeGoodMoves on the boss. makeGoodMoves draws the boss's last move from
 * attackList, which the constructor fills.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.battles.AttackCategory;
import com.pixelmonmod.pixelmon.api.battles.attack.AttackRegistry;
import com.pixelmonmod.pixelmon.api.events.battles.BattleStartedEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.ability.AbilityRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BonusStats;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.battles.attacks.ImmutableAttack;
import com.pixelmonmod.pixelmon.battles.controller.ai.AdvancedAI;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.WildPixelmonParticipant;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class AntiFEAR {

    /**
     * Fills attackList with 16 entries. LIGHT_THAT_BURNS_THE_SKY is added twice, so a random draw
     * picks it with chance 2/16 and each other move with chance 1/16.
     */
    AntiFEAR(){
        attackList.add(AttackRegistry.LIGHT_THAT_BURNS_THE_SKY.get());
        attackList.add(AttackRegistry.TEN_MILLION_VOLT_THUNDERBOLT.get());
        attackList.add(AttackRegistry.CATASTROPIKA.get());
        attackList.add(AttackRegistry.EXTREME_EVOBOOST.get());

        attackList.add(AttackRegistry.PULVERIZING_PANCAKE.get());
        attackList.add(AttackRegistry.GENESIS_SUPERNOVA.get());
        attackList.add(AttackRegistry.MALICIOUS_MOONSAULT.get());
        attackList.add(AttackRegistry.OCEANIC_OPERETTA.get());

        attackList.add(AttackRegistry.SPLINTERED_STORMSHARDS.get());
        attackList.add(AttackRegistry.LETS_SNUGGLE_FOREVER.get());
        attackList.add(AttackRegistry.CLANGOROUS_SOULBLAZE.get());
        attackList.add(AttackRegistry.SEARING_SUNRAZE_SMASH.get());

        attackList.add(AttackRegistry.MENACING_MOONRAZE_MAELSTROM.get());
        attackList.add(AttackRegistry.LIGHT_THAT_BURNS_THE_SKY.get());
        attackList.add(AttackRegistry.LIGHT_OF_RUIN.get());
        attackList.add(AttackRegistry.V_CREATE.get());

    }



    /**
     * Pool for the boss's fourth move slot, kept in insertion order with repeats, and read only by
     * makeGoodMoves.
     */
    List<ImmutableAttack> attackList = new ArrayList<>();

    // Sets the PP of banned moves to zero and tells the owner about it
    public void disableBannedMoves(Pokemon mine) {

        Moveset mymoves = mine.getMoveset();
        // Every slot index below size() is checked. A listed move keeps its slot and only its PP
        // becomes zero.
        for (int i = 0 ; i < mymoves.size(); i++){
            if (isBannedMove(mymoves,i)) {
                mymoves.get(i).pp = 0;

                // Sends one chat message per banned move to the owning player, with the move name
                // and text coloured by the § formatting codes.
                mine.getOwnerPlayer().func_145747_a(new StringTextComponent("§4" + mymoves.get(i).getActualMove().getAttackName() +  "§c is banned in Wild Boss encounters!" ), Util.field_240973_b_);
            }
        }
        // The slots were edited in place, and the same moveset is handed back through setMoveset.
        mine.setMoveset(mymoves);

    }

    /**
     * Brings the boss to at least four damaging moves drawn from its form's list, then swaps the
     * fourth slot for a random attackList entry. Example: three moves, one of them a status move,
     * gain one random damaging move, and the status move is replaced by another damaging move,
     * after which the loop stops.
     */
    public void makeGoodMoves(Pokemon toChange){
        Moveset movesToChange = toChange.getMoveset();

        // The ArrayList constructor copies the form's moves, so removing status moves leaves the
        // form's own list untouched.
        List<ImmutableAttack> allMoves = new ArrayList<>(toChange.getForm().getMoves().getAllMoves());
        allMoves.removeIf(move -> move.getAttackCategory() == AttackCategory.STATUS);
        // The loop repeats until there are at least four moves and none of them is a status move.
        // Replacements are drawn at random from the form's moves that are not status moves; a form
        // with none keeps its moves.
        while (!allMoves.isEmpty() && (movesToChange.size() <=3 || movesToChange.hasAttackCategory(AttackCategory.STATUS))){
            if (movesToChange.size() <=3){
                ImmutableAttack newmove = RandomHelper.getRandomElementFromList((allMoves));
                movesToChange.add(newmove.ofMutable());
            }

            for (Attack attack : movesToChange){

                if (attack.getAttackCategory().equals(AttackCategory.STATUS)){
                    ImmutableAttack newmove = RandomHelper.getRandomElementFromList((allMoves));
                    movesToChange.replaceMove(Optional.ofNullable(attack.getMove()), newmove.ofMutable());

                }
            }

            }
        // Index 3 is the fourth slot. It is removed, and the moveset is refilled with one random
        // entry from attackList.
        toChange.getMoveset().remove(3);
        toChange.getMoveset().addImmutable(RandomHelper.getRandomElementFromList((attackList)));

        }



    /**
     * Returns true when slot i holds one of six listed moves. i must be a valid slot, which
     * disableBannedMoves keeps by looping below size().
     */
    public boolean isBannedMove(Moveset mymoves, int i){
        return(mymoves.get(i).isAttack(AttackRegistry.ENDEAVOR)||
                mymoves.get(i).isAttack(AttackRegistry.TOXIC)||
                (mymoves.get(i).isAttack(AttackRegistry.DESTINY_BOND))||
                (mymoves.get(i).isAttack(AttackRegistry.RECYCLE))||
                (mymoves.get(i).isAttack(AttackRegistry.PERISH_SONG))||
                (mymoves.get(i).isAttack(AttackRegistry.PAIN_SPLIT)));
    }
    /**
     * Both teams are scanned because the player may be on either side. If several participants of
     * one kind appear, the last one found is kept.
     */
    @SubscribeEvent
    public void onBattleStarted(BattleStartedEvent event){
        PixelmonWrapper[] myTeam = null;
        PixelmonWrapper[] enemyTeam = null;
    for (BattleParticipant part : event.getTeamOne()) {
        if (part instanceof PlayerParticipant) {
            myTeam = part.allPokemon;
        } else if (part instanceof WildPixelmonParticipant){
                enemyTeam = part.allPokemon;
            }

    }
        for (BattleParticipant part : event.getTeamTwo()) {
            if (part instanceof PlayerParticipant) {
                myTeam = part.allPokemon;
            } else if (part instanceof WildPixelmonParticipant){
                enemyTeam = part.allPokemon;
            }
    }
    // Only the first wild Pokémon decides whether this is a boss battle. Battles lacking a player
    // participant or a wild participant are left unchanged.
    if ((myTeam != null && enemyTeam != null) && enemyTeam[0].entity.isBossPokemon()){
        for (int i = 0 ; i <= myTeam.length-1 ; i++) {
            disableBannedMoves(myTeam[i].getInnerLink());
        }
        // The tier ID is compared ignoring case, so "PixelMagics" also qualifies.
        if (enemyTeam[0].entity.getBossTier().getID().equalsIgnoreCase("pixelmagics")) {
            makeGoodMoves(enemyTeam[0].getInnerLink());
            enemyTeam[0].getInnerLink().setAbility(AbilityRegistry.WONDER_GUARD);
            enemyTeam[0].getInnerLink().setNickname(new StringTextComponent("§c§l???"));
            enemyTeam[0].getInnerLink().setHeldItem(PixelmonItems.leftovers.func_190903_i());
            // Gives the wild participant an AdvancedAI built around that same participant.
            enemyTeam[0].getParticipant().setBattleAI(new AdvancedAI(enemyTeam[0].getParticipant()));

            enemyTeam[0].getInnerLink().setBonusStats(new BonusStats(1,1,1,3,1,3,0));
            // Runs last, after every change made above to the boss's Pokémon.
            enemyTeam[0].entity.resetDataWatchers();
        }

    }
    }
}
