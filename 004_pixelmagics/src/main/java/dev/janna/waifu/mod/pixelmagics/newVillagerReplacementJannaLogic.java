/*
 * Replaces villagers as they join the world with a Pixelmon trainer, trader or quest giver. The
 * choice comes from a roll against the configured trainer and trader rates. The join event is
 * cancelled so the villager never enters the world. The replacement is built and positioned at
 * once, but it is added only through a zero-delay task queued on the entity's func_184102_h
 * executor, so the spawn runs after this join handler returns. Nothing is replaced while
 * aGlobal.villagerreplacementlogicfixer is set, or when func_145818_k_ returns true for the
 * villager.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.battles.BattleAIMode;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTierRegistry;
import com.pixelmonmod.pixelmon.api.replacement.logic.VillagerReplacementLogic;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.entities.SpawnLocationType;
import com.pixelmonmod.pixelmon.entities.npcs.NPCQuestGiver;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrader;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;
import com.pixelmonmod.pixelmon.entities.npcs.registry.BaseTrainer;
import com.pixelmonmod.pixelmon.entities.npcs.registry.GeneralNPCData;
import com.pixelmonmod.pixelmon.entities.npcs.registry.ServerNPCRegistry;
import com.pixelmonmod.pixelmon.enums.EnumEncounterMode;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.util.concurrent.TickDelayedTask;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

@SuppressWarnings("unused")
public class newVillagerReplacementJannaLogic extends VillagerReplacementLogic {
    public void replaceSpawn(EntityJoinWorldEvent event) {
        if (event.getEntity() instanceof VillagerEntity) {
            if (aGlobal.villagerreplacementlogicfixer) { // flag set: villagers are left untouched
                return;
            }


            // Only villagers for which func_145818_k_ is false are cancelled and replaced; the
            // others join normally.
            if (!event.getEntity().func_145818_k_()) {
                event.setCanceled(true);
                int seed = RandomHelper.getRandomNumberBetween(0, 101);
                Vector3d position = event.getEntity().func_213303_ch();
                // The log line records the position, the path of the world key and the roll. This
                // lets each replacement be traced.
                ModFile.LOGGER.warn("Villager Replacement Logic Just happend @" + position.func_82615_a() + "," + position.func_82617_b() + "," + position.func_82616_c() + "| " + event.getWorld().func_234923_W_().func_240901_a_().func_110623_a() + " §7" + seed);

                // The two rates stack into consecutive bands of the roll. With a trainer rate of
                // 30 and a trader rate of 40, a roll of 0 to 29 makes a trainer, 30 to 69 a
                // trader, and 70 and up a quest giver.
                if (seed < WaifuLoader.VRLtrainerRate.get()) {
                    // The second roll, 0 to 99, sets the trainer's strength. 86 to 99 (14 values)
                    // gives a random boss tier. 66 to 85 (20) gives level 50 to 89. 36 to 65 (30)
                    // gives level 10 to 39. 16 to 35 (20) gives a mega boss tier. 0 to 15 (16)
                    // gives the "equal" tier.
                    int rand = ThreadLocalRandom.current().nextInt(100);

                    NPCTrainer trainer = new NPCTrainer(event.getWorld());
                    BaseTrainer base = ServerNPCRegistry.trainers.getRandomBaseWithData();
                    trainer.setBaseTrainer(base);
                    trainer.init(base);
                    trainer.func_70107_b(position.func_82615_a(), position.func_82617_b(), position.func_82616_c());
                    // Once mode together with the ADVANCED AI set below applies to every tier, not
                    // just bosses.
                    trainer.setEncounterMode(EnumEncounterMode.Once);
                    if(rand >= 86){
                        trainer.setBossTier(BossTierRegistry.getRandomSpawnableBossTier());
                    } else if (rand >= 66) {
                        trainer.setPokemonLevel(ThreadLocalRandom.current().nextInt(50,90));
                    }else if (rand >= 36) {
                        trainer.setPokemonLevel(ThreadLocalRandom.current().nextInt(10,40));
                    }else if (rand >= 16) {
                        trainer.setBossTier(BossTierRegistry.getRandomSpawnableMegaBossTier());
                    } else {
                        trainer.setBossTier(BossTierRegistry.getBossTierUnsafe("equal"));
                    }
                    trainer.setBattleAIMode(BattleAIMode.ADVANCED);
                    trainer.npcLocation = SpawnLocationType.LAND_VILLAGER;
                    trainer.func_110163_bv();
                    // The trainer is handed to the world only inside the queued task, so the spawn
                    // happens after the cancelled join has been handled.
                    event.getEntity().func_184102_h().func_212871_a_(new TickDelayedTask(0, () -> {
                        event.getWorld().func_217376_c(trainer);
                        trainer.func_184211_a("vrl");
                    }));
                } else if (seed < (WaifuLoader.VRLtrainerRate.get() + WaifuLoader.VRLtraderRate.get())) {

                    NPCTrader npc = new NPCTrader(event.getWorld());
                    GeneralNPCData data = ServerNPCRegistry.villagers.getRandom();
                    // Unlike the quest giver, the trader is not given init(data); the registry
                    // entry only supplies its texture.
                    npc.updateTradePair();

                    npc.setCustomSteveTexture(data.getRandomTexture());
                    npc.func_70107_b(position.func_82615_a(), position.func_82617_b(), position.func_82616_c());
                    npc.setProfession(0);
                    npc.initVilagerAI();
                    npc.npcLocation = SpawnLocationType.LAND_VILLAGER;
                    npc.func_110163_bv();
                    event.getEntity().func_184102_h().func_212871_a_(new TickDelayedTask(0, () -> {
                        event.getWorld().func_217376_c(npc);
                        npc.func_184211_a("vrl");
                    }));
                } else {
                    // Every roll at or above the summed trainer and trader rates falls through to
                    // a quest giver.
                    NPCQuestGiver npc = new NPCQuestGiver(event.getWorld());
                    GeneralNPCData data = ServerNPCRegistry.villagers.getRandom();
                    npc.init(data);
                    npc.setCustomSteveTexture(data.getRandomTexture());
                    npc.func_70107_b(position.func_82615_a(), position.func_82617_b(), position.func_82616_c());
                    npc.setProfession(0);
                    npc.initVilagerAI();
                    npc.npcLocation = SpawnLocationType.LAND_VILLAGER;
                    npc.func_110163_bv();
                    event.getEntity().func_184102_h().func_212871_a_(new TickDelayedTask(0, () -> {
                        event.getWorld().func_217376_c(npc);
                        npc.func_184211_a("vrl");
                    }));
                }
            }
        }
    }
}
