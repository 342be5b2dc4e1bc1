/*
 * Hands out configured event coins for server game events, turns some player-caused wild spawns
 * into a marked event Pokémon, and lets players trade the coins at event statues for prizes. The
 * raid, wild boss, PokeStop, trainer and event-Pokémon handlers each pass a chance check and then
 * call dropEventHeart, which builds one coin stack stamped with the current event id and drops it
 * at the target. SpawnEventPokemon marks its converted Pokémon with level 0 and an "event" flag;
 * the attack handler looks for exactly those marks. The statue handler accepts only coins carrying
 * the current event id, adds them to the scoreboard objective the constructor creates, and pays
 * out items from shulker boxes below the statue.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.api.events.BeatTrainerEvent;
import com.pixelmonmod.pixelmon.api.events.BeatWildPixelmonEvent;
import com.pixelmonmod.pixelmon.api.events.PokeStopEvent;
import com.pixelmonmod.pixelmon.api.events.raids.RaidDropsEvent;
import com.pixelmonmod.pixelmon.api.events.spawning.SpawnEvent;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.aggression.Aggression;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.spawning.archetypes.entities.pokemon.SpawnActionPokemon;
import com.pixelmonmod.pixelmon.api.util.helpers.ContainerHelper;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.api.util.helpers.ResourceLocationHelper;
import com.pixelmonmod.pixelmon.comm.EnumUpdateType;
import com.pixelmonmod.pixelmon.entities.SpawnLocationType;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.StatueEntity;
import com.pixelmonmod.pixelmon.enums.EnumEncounterMode;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.block.ShulkerBoxBlock;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.tileentity.ShulkerBoxTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class eventspawn {


    /**
     * Read from the running server when the class loads, so the class must first be used while a
     * server exists; every handler shares this one scoreboard.
     */
    private static Scoreboard eventscore = ServerLifecycleHooks.getCurrentServer().func_200251_aP();
    /**
     * Resolved once at class load from the configured species name, falling back to MISSINGNO, so
     * later config changes are not seen until a reload.
     */
    public static RegistryValue<Species> EVENTSPEC = PixelmonSpecies.get(WaifuLoader.Especies.get()).orElse(PixelmonSpecies.MISSINGNO);
/**
 * Registers the integer objective "eventscore_<event id>" only when the lookup by that name
 * returns null; the statue handler later adds scores to the same name and needs it to exist.
 */
public eventspawn(){

    if (eventscore.func_96518_b("eventscore_"+ WaifuLoader.Eeventidcode.get())==null) {
        eventscore.func_199868_a("eventscore_"+ WaifuLoader.Eeventidcode.get(), ScoreCriteria.field_96641_b,
                new StringTextComponent(WaifuLoader.Escoreboardname.get()), ScoreCriteria.RenderType.INTEGER);

    }

}

/**
 * Scales the configured raid chance by star count. With a chance of 20, a 5-star raid uses 20, a
 * 4-star raid 12 and a 3-star raid 7. Five-star raids also drop twice the configured amount.
 */
@SubscribeEvent public void raider(RaidDropsEvent event){
    int stars = event.getRaid().getStars();


    //only raids with 3 or more stars can drop
    if( stars<3){return;}

    double chance;
   chance = stars==5 ? WaifuLoader.Eraiddropchace.get():
            (stars==4 ? WaifuLoader.Eraiddropchace.get()*0.6 :WaifuLoader.Eraiddropchace.get() *0.35);


            // nextInt(0, 100) gives 0 to 99 and the test is <, so a chance of 0 never succeeds
            // and any chance above 99 always succeeds.
            if(ThreadLocalRandom.current().nextInt(0, 100)<chance) {
                // The player is both receiver and drop point, so the coins appear at the player
                // rather than at the raid.
                dropEventHeart(event.getPlayer().playerEntity,event.getPlayer().playerEntity,"Raide",
                        (stars==5 ? WaifuLoader.EraiddropA.get()*2:WaifuLoader.EraiddropA.get()));


    }


}

    @SubscribeEvent public void bossevent(BeatWildPixelmonEvent event){
      // Drops only for a fainted boss whose drops are not disabled, and only when a roll in
      // [0,100) falls below the configured percent.
      if (event.wpp.getFaintedPokemon().entity.isBossPokemon()&&
              !event.wpp.getFaintedPokemon().getInnerLink().hasNoDrops() &&
                ThreadLocalRandom.current().nextDouble(0,100)<WaifuLoader.Ebossdropchance.get()){
            dropEventHeart(event.player,event.wpp.getFaintedPokemon().entity,"Wild Boss",WaifuLoader.EbossdropA.get());
        }
    }

    @SubscribeEvent public void pokestopevent(PokeStopEvent.Drops.Pre event){
        // Rolls once per PokeStop drop, before the normal drops, and spawns the coins at the
        // player.
        if(ThreadLocalRandom.current().nextDouble(0,100)<WaifuLoader.Epokestopdropchace.get()){
            dropEventHeart(event.getPlayer(),event.getPlayer(),"Pokestop",WaifuLoader.EpokestopdropA.get());
        }
    }


    @SubscribeEvent
    public void AttackEventPixelmon(AttackEntityEvent event) {
        // Ignores attacks on anything that is not a Pixelmon entity, and attacks with no player.
        if (!(event.getTarget() instanceof PixelmonEntity))
            return;
        if (event.getPlayer() == null)
            return;
        //don't despawn if already happened
        PixelmonEntity pe = (PixelmonEntity) event.getTarget();
        // All five marks must match: no owner, level 0 as set at spawn, the event species, the
        // "event" data flag, and no battle running.
        if(pe.getOwner()==null&&pe.getPokemon().getPokemonLevel()==0&&pe.getSpecies().equals(EVENTSPEC.getValueUnsafe())&&pe.getPokemon().getPersistentData().func_74764_b("event")&&pe.battleController==null) {
            // Moving the level from 0 to -1 makes the level check fail on later hits, so one event
            // Pokémon yields exactly one coin.
            pe.getPokemon().setLevel(-1);
            dropEventHeart(event.getPlayer(), pe,"Wild",1);
            pe.func_174812_G();
        }
    }


    /**
     * Builds one coin stack and drops it in the player's world one block above the target. The
     * player plays the sound and is named as the finder in the log.
     */
    public static void dropEventHeart(PlayerEntity player,LivingEntity target,String cause,int count){


        // The coin's item is looked up from the configured item id on every call, so an id changed
        // in the config takes effect on the next drop.
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocationHelper.of(WaifuLoader.Eitemid.get())).getItem());

        // When the configured id gives the item checked here, nothing drops. Instead an error is
        // logged, and the player hears a sound and takes 8 damage.
        if (stack.func_77973_b().equals(Items.field_190931_a)) {
            ModFile.LOGGER.error("Nullitem Exception - §4Invalid Item: §c" + WaifuLoader.Eitemid.get());
            player.func_213823_a(SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 0.9F,0.8F);
            ModFile.jHurt(player, DamageSource.field_188407_q,8F,0);
            return;
        }

        stack.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
        stack.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
        stack.func_77966_a(Enchantments.field_180313_o, 3);
        stack.func_200302_a(ModFile.langString(WaifuLoader.Eitemname));
        ItemDistributionererer.setLore(stack,"§7"+WaifuLoader.Eitemlore.get()+"\n\n"+"§8"+WaifuLoader.Eeventidcode.get());
        // The integer tag holds the event id that the statue compares against, so coins made under
        // a different id are refused there.
        stack.func_196082_o().func_74768_a("pixelmagics_eventcoin", WaifuLoader.Eeventidcode.get());
        stack.func_190920_e(count);





        // The drop point uses the target's coordinates but the player's world. The second call
        // gives the drop the player's id.
        ItemEntity itemEntity=new ItemEntity(player.field_70170_p,target.func_226277_ct_(),target.func_226278_cu_()+1,target.func_226281_cx_());
        itemEntity.func_92058_a(stack);
        itemEntity.func_200217_b(player.func_110124_au());
        player.field_70170_p.func_217376_c(itemEntity);


        player.func_213823_a(SoundEvents.field_232843_op_, SoundCategory.BLOCKS, 0.9F,0.8F);

        // Coordinates are cast to int in the log, so 12.7 is written as 12. The dimension name
        // ends the line.
        ModFile.LOGGER.info("§3["+WaifuLoader.Escoreboardname.get()+"] §b" +cause+" x"+count
                +"§3 "+player.func_200200_C_().getString()+"> §7"+ (int) target.func_226277_ct_()+","+(int) target.func_226278_cu_()+","+(int) target.func_226281_cx_()+ " " +
                target.field_70170_p.func_234923_W_().func_240901_a_().func_110623_a());
    }

    @SubscribeEvent public void onTrainerWin(BeatTrainerEvent event){
        ServerPlayerEntity player = event.player;
        NPCTrainer trainer = event.trainer;
        // Only trainers with the Once encounter mode can drop. This roll uses <=, so a chance of 0
        // still passes on an exact 0.0 roll.
        if(trainer.getEncounterMode().equals(EnumEncounterMode.Once)&&ThreadLocalRandom.current().nextDouble(0,100)<=WaifuLoader.Etrainerdropchance.get()){
            // The log cause includes the trainer's boss tier id.
            dropEventHeart(player,trainer.getEntity(),"Trainer "+trainer.getBossTier().getID(),WaifuLoader.EtrainerdropA.get());
        }

    }

    @SubscribeEvent
    public void EventStatueAttack(AttackEntityEvent event) {
        if (!(event.getTarget() instanceof StatueEntity))
            return;
        if (event.getPlayer() == null)
            return;

        StatueEntity statue = (StatueEntity) event.getTarget();
        // Any statue with a tag containing "event" in any letter case counts as an event statue.
        if (statue.func_184216_O().toString().toLowerCase().contains("event")) {
            if (event.getPlayer() instanceof ServerPlayerEntity) {


                // Canceling the attack keeps the hit from affecting the statue, whatever the
                // player holds.
                event.setCanceled(true);
                // The ternary reads the integer only when the held stack has the coin tag. A
                // missing tag goes to the "no coins" message.
                if(event.getPlayer().func_184614_ca().func_196082_o().func_74764_b("pixelmagics_eventcoin")?event.getPlayer().func_184614_ca().func_196082_o().func_74762_e("pixelmagics_eventcoin")==WaifuLoader.Eeventidcode.get():false) {
                    int count = 1;
                    // Find the tag containing "EVENT" (case-insensitive) that designates the number of heart coins required
                    String eventTag = "event";
                    for (String tag : statue.func_184216_O()) {
                        if (tag.toLowerCase().contains("event")) {
                            eventTag = tag;
                            break; // Found the first relevant tag
                        }
                    }

                    // Attempt to extract a number from the tag (e.g., "EVENT5")
                    if (eventTag.length() > 5) {
                        String numberText = eventTag.substring(5); // Get substring after "EVENT"
                        try {
                            count = Integer.parseInt(numberText);
                        } catch (NumberFormatException ex) {
                            ModFile.LOGGER.error(ex + " §c" + numberText);
                        }
                    }
                    // Only the held stack is counted, so coins in other slots do not help pay.
                    if(event.getPlayer().func_184614_ca().func_190916_E() < count){
                        ModFile.ActionBarMessage((ServerPlayerEntity) event.getPlayer(), "§4You need §e" + count + "§4 " +WaifuLoader.Eitemname.get().replace("&", "§")+"§4 to exchange.");
                        return;
                    }

                    // Decrement player's hand item count
                    event.getPlayer().func_184614_ca().func_190918_g(count);

                    //add to score
                    eventscore.func_96529_a(event.getPlayer().func_200200_C_().getString(), eventscore.func_96518_b("eventscore_"+ WaifuLoader.Eeventidcode.get())).func_96649_a(count);


                    Set<ItemStack> items = new HashSet<>();
                    BlockPos pos = null;
                    // Scan for shulker boxes below the Statue
                    for (int i = 6; i >= 0; i--) {
                        Set<ItemStack> boxItems = new HashSet<>();

                        pos = new BlockPos(statue.func_226277_ct_(), statue.func_226278_cu_() - 3.0 - i, statue.func_226281_cx_());

                        if (statue.field_70170_p.func_180495_p(pos). func_177230_c() instanceof ShulkerBoxBlock) {
                            TileEntity tileEntity = statue.field_70170_p.func_175625_s(pos);

                            if (tileEntity instanceof ShulkerBoxTileEntity) {
                                ShulkerBoxTileEntity chest = (ShulkerBoxTileEntity) tileEntity;
                                ContainerHelper.getAllItems(chest).forEach(stack -> {
                                    if (!stack.func_190926_b()) {
                                        boxItems.add(stack);

                                    }
                                });
                                if(!boxItems.isEmpty()) { //select one random item
                                    items.add(RandomHelper.getRandomElementFromList(boxItems).func_77946_l());
                                }
                            }
                        }
                    }

                    // This runs after the coins were taken and the score added. The log uses the x
                    // and z of pos, which after the loop is the block 3 below the statue.
                    if (items.isEmpty()) {
                       ItemStack error = Items.field_151044_h.func_190903_i(); // Give an error item instead
                        error.func_200302_a(new StringTextComponent("§cError - Contact a Staff member"));
                        error.func_77966_a(Enchantments.field_92091_k, 1);
                        ModFile.LOGGER.warn("could not find a Chest with items @" + pos.func_177958_n() + "," + (statue.func_226278_cu_() - 3.0) + "-" + (statue.func_226278_cu_() - 9.0) + "," + pos.func_177952_p());
                        ModFile.jaddItem(error, event.getPlayer());
                        return;
                    }
                    for (ItemStack item : items) { //add all items
                        // Each prize is copied again before it is given, so the stacks inside the
                        // boxes are not handed out.
                        ModFile.jaddItem(item.func_77946_l(), event.getPlayer());
                    }

                   event.getPlayer().func_213823_a(SoundEvents.field_232843_op_, SoundCategory.MASTER, 0.9F, 0.7F);

                    ModFile.LOGGER.info("§3[" + WaifuLoader.Escoreboardname.get() + "] §b" + event.getPlayer().func_200200_C_().getString() + ">");
                } else {
                    ModFile.ActionBarMessage((ServerPlayerEntity) event.getPlayer(), "§4You have no "+WaifuLoader.Eitemname.get().replace("&", "§")+"§4! :( §8§oID:"+WaifuLoader.Eeventidcode.get());
                }
            }

        }
    }


    /**
     * Rejects spawns whose biome category is ocean, nether or the end.
     */
    public boolean ValidBiome(SpawnEvent event){
        return !event.action.spawnLocation.biome.func_201856_r().equals(Biome.Category.OCEAN) &&
                !event.action.spawnLocation.biome.func_201856_r().equals(Biome.Category.NETHER)&&
                !event.action.spawnLocation.biome.func_201856_r().equals(Biome.Category.THEEND)
                ;
    }

    @SubscribeEvent
    public void SpawnEventPokemon(SpawnEvent event) {
// Only Pokémon spawn actions are handled. The entity is created here so its shiny, legendary and
// boss state can be checked before it changes.
if(event.action instanceof SpawnActionPokemon) {
    PixelmonEntity pixelmon = (PixelmonEntity) ((SpawnActionPokemon) event.action).getOrCreateEntity();
    int y = ((SpawnActionPokemon) event.action).spawnLocation.location.pos.func_177956_o();
    // The spawn y must lie strictly between 39 and 95, which means 40 to 94.
    if (!(y<95&&y>39)||pixelmon.getPokemon().isShiny() || pixelmon.getPokemon().isLegendary()||
            pixelmon.isBossPokemon()||!ValidBiome(event)) {
        return;
    }
    if(!(event.action.spawnLocation.cause instanceof ServerPlayerEntity)){
        return;
    }
    // Skips the spawn when either entity state check is true or its spawn location type is WATER.
    if (pixelmon.func_180799_ab() || pixelmon.func_70090_H()||pixelmon.getSpawnLocation().equals(SpawnLocationType.WATER)) {
        return;
    }
    // A player whose id is already in the shared limiter set gets no further event spawn while it
    // stays there. The id is added at the end of this method.
    if(aGlobal.eventspawnrateLimiter.contains(event.action.spawnLocation.cause.func_110124_au())){return;}

    pixelmon.getPokemon().setSpecies(EVENTSPEC,true);
    pixelmon.getPokemon().setHA(false);
    pixelmon.getPokemon().setPalette( WaifuLoader.Especiesskin.get());
    // The "event" flag and level 0 set below are the marks the attack handler requires before it
    // drops a coin.
    pixelmon.getPokemon().getPersistentData().func_74757_a("event", true);
    pixelmon.getPokemon().setNickname(new StringTextComponent("§6Pixelmagics Event"));
    pixelmon.setDisableNametag(true);
    pixelmon.getPokemon().setGrowth(EnumGrowth.Small);
    pixelmon.getPokemon().getPersistentData().func_74757_a("despawner", true);

        ModFile.jaddEffect(pixelmon, Effects.field_76439_r, 5,66,false, true);
    // The second duration is 20 times the configured timer, with a floor of 200. A timer of 30
    // gives 600, and a timer of 5 gives 200.
    ModFile.jaddEffect(pixelmon, Effects.field_76439_r,Math.max(20*WaifuLoader.Edespawntimer.get(),200),1,true, true);

    pixelmon.getPokemon().addFlag("uncatchable");
    pixelmon.getPokemon().addFlag("pmevent");
    pixelmon.getPokemon().addFlag("unbattleable");

    pixelmon.getPokemon().getPokemonLevelContainer().setLevel(0);
    pixelmon.setAggression(Aggression.PASSIVE);


    // Runs after every change so the new species, level, flags and aggression are applied and sent
    // out together.
    pixelmon.update(EnumUpdateType.ALL);
    pixelmon.resetAI();
    pixelmon.resetDataWatchers();

aGlobal.eventspawnrateLimiter.add(event.action.spawnLocation.cause.func_110124_au());// add to limiter
}
    }


}
