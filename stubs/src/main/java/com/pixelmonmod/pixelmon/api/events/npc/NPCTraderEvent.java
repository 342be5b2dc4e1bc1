// Stand-in for the host's Pixelmon NPC trade events, not the host itself: a player accepts an NPC
// trader's offer (Pre may change the trade, Post follows it).
package com.pixelmonmod.pixelmon.api.events.npc;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.trading.TradePair;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrader;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class NPCTraderEvent extends Event {
    private final ServerPlayerEntity player;
    private final NPCTrader trader;

    protected NPCTraderEvent(ServerPlayerEntity player, NPCTrader trader) {
        this.player = player;
        this.trader = trader;
    }

    public ServerPlayerEntity getPlayer() {
        return player;
    }

    public NPCTrader getTrader() {
        return trader;
    }

    public abstract static class AcceptTrade extends NPCTraderEvent {
        private final TradePair tradePair;
        private Pokemon tradedPokemon;
        private boolean removeNPC;

        protected AcceptTrade(ServerPlayerEntity player, NPCTrader trader, TradePair tradePair, Pokemon tradedPokemon, boolean removeNPC) {
            super(player, trader);
            this.tradePair = tradePair;
            this.tradedPokemon = tradedPokemon;
            this.removeNPC = removeNPC;
        }

        public TradePair getTradePair() {
            return tradePair;
        }

        /** The Pokemon the player gets. */
        public Pokemon getTradedPokemon() {
            return tradedPokemon;
        }

        public void setTradedPokemon(Pokemon pokemon) {
            tradedPokemon = pokemon;
        }

        /** Whether the trader leaves after the trade. */
        public boolean isRemoveNPC() {
            return removeNPC;
        }

        public void setRemoveNPC(boolean remove) {
            removeNPC = remove;
        }

        @Cancelable
        public static class Pre extends AcceptTrade {
            public Pre(ServerPlayerEntity player, NPCTrader trader, TradePair tradePair, Pokemon tradedPokemon, boolean removeNPC) {
                super(player, trader, tradePair, tradedPokemon, removeNPC);
            }
        }

        public static class Post extends AcceptTrade {
            public Post(ServerPlayerEntity player, NPCTrader trader, TradePair tradePair, Pokemon tradedPokemon, boolean removeNPC) {
                super(player, trader, tradePair, tradedPokemon, removeNPC);
            }
        }
    }
}
