/*
 * Handles Pixelmon flute items through Forge event callbacks. A sneaking right-click with a
 * fortune-11 moon or sun flute trades one flute for a randomised one. Left-clicking an Arc Chalice
 * with another fortune-enchanted sun flute starts a server-wide jump party, and the same click
 * with a moon flute summons three Pokemon. Hitting a flute-tagged statue with a poke flute spawns
 * its species and starts a battle, and a matching Masterball Pokeloot chest gives a permanent
 * flute. The party state is the instance field summons: specialfluter fills it, and
 * onJumpPartyJump spends it through summonPokemon, then ends the party at zero. Levels are read by
 * matching the exact string of the tag list, so a stack with any extra entry matches no case.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.events.PokeLootEvent;
import com.pixelmonmod.pixelmon.api.pokemon.InitializeCategory;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTierRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.blocks.ArcChaliceBlock;
import com.pixelmonmod.pixelmon.blocks.enums.EnumPokeChestType;
import com.pixelmonmod.pixelmon.entities.SpawnLocationType;
import com.pixelmonmod.pixelmon.entities.WormholeEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.StatueEntity;
import com.pixelmonmod.pixelmon.enums.EnumBoundingBoxMode;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import com.pixelmonmod.pixelmon.init.registry.EffectRegistration;
import com.pixelmonmod.pixelmon.init.registry.SoundRegistration;
import com.pixelmonmod.pixelmon.spawning.PixelmonSpawning;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.StringNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BlowerListener {

	// Reads the flute's power level from its enchantment tags
	private int flutepower(PlayerEntity player){
		int power = 0;
		// The whole list string must match, so a level not listed (11 to 98) or a list holding
		// power plus another entry falls through and returns 0;
		// "[{lvl:7s,id:\"minecraft:power\"}]" gives 7.
		switch(player.func_184614_ca().func_77986_q().toString()){
			case "[{lvl:99s,id:\"minecraft:power\"}]":{
				power = 99;
				break;
			}
			case "[{lvl:10s,id:\"minecraft:power\"}]":{
				power = 10;
				break;
			}
			case "[{lvl:9s,id:\"minecraft:power\"}]":{
				power = 9;
				break;
			}
			case "[{lvl:8s,id:\"minecraft:power\"}]":{
				power = 8;
				break;
			}
			case "[{lvl:7s,id:\"minecraft:power\"}]":{
				power = 7;
				break;
			}
			case "[{lvl:6s,id:\"minecraft:power\"}]":{
				power = 6;
				break;
			}
			case "[{lvl:5s,id:\"minecraft:power\"}]":{
				power = 5;
				break;
			}
			case "[{lvl:4s,id:\"minecraft:power\"}]":{
				power = 4;
				break;
			}
			case "[{lvl:3s,id:\"minecraft:power\"}]":{
				power = 3;
				break;
				}
			case "[{lvl:2s,id:\"minecraft:power\"}]":{
				power = 2;
				break;
			}
			case "[{lvl:1s,id:\"minecraft:power\"}]":{
				power = 1;
				break;
			}
		}
		return power;
    }
	@SubscribeEvent
	public void onRngRightclickflute(PlayerInteractEvent.RightClickBlock e) {
		// Only main-hand events from a ServerPlayerEntity go on; each branch below also needs the
		// exact fortune-11 list, func_213453_ef true and field_72995_K false.
		if (e.getHand().equals(Hand.MAIN_HAND) && e.getEntity() instanceof ServerPlayerEntity) {
			/* extra moonflute*/
			if (e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.moon_flute) 
					&& e.getPlayer().func_184614_ca().func_77986_q().toString().equals("[{lvl:11s,id:\"minecraft:fortune\"}]") && e.getPlayer().func_213453_ef()  && !e.getWorld().field_72995_K) {
				// The event is cancelled before the guard, so a repeated click is still swallowed
				// when the player's UUID is already in aGlobal.antidouble.
				e.setCanceled(true);
				// This method only adds UUIDs to aGlobal.antidouble and never removes them.
				if (aGlobal.antidouble.contains(e.getPlayer().func_110124_au())){
					return;
				} else {
					aGlobal.antidouble.add(e.getPlayer().func_110124_au());
				}
				// The trade is refused when no stack in field_70462_a passes func_190926_b; the
				// held flute is kept in that case because the count change comes after.
				if (e.getPlayer().field_71071_by.field_70462_a.stream().noneMatch(ItemStack::func_190926_b)){
					ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_inventoryfull_rng_use); return;
				}
				// One flute is spent before ItemDistributionererer.getMagicFlute runs; nextInt(1,
				// 11) gives a level from 1 to 10 inclusive.
				e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E()-1);
				ItemDistributionererer.getMagicFlute(e.getPlayer(), ThreadLocalRandom.current().nextInt(1, 11));

				ModFile.LOGGER.info(e.getPlayer().func_200200_C_().getString()+ ": §f(PixelEdit: RNG Magic Flute)");
				e.getPlayer().func_213823_a(SoundEvents.field_187638_cR, SoundCategory.MASTER, 0.5F, 0.9F);
			}

			/* RNGFlute*/
			if (e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.sun_flute) 
					&& e.getPlayer().func_184614_ca().func_77986_q().toString().equals("[{lvl:11s,id:\"minecraft:fortune\"}]") && e.getPlayer().func_213453_ef()  && !e.getWorld().field_72995_K) {
				e.setCanceled(true);
				if (aGlobal.antidouble.contains(e.getPlayer().func_110124_au())){
					return;
				} else {
					aGlobal.antidouble.add(e.getPlayer().func_110124_au());
				}
				if (e.getPlayer().field_71071_by.field_70462_a.stream().noneMatch(ItemStack::func_190926_b)){
					ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_inventoryfull_rng_use);
					return;
				}
				e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E()-1);
				// Same exchange as the moon flute branch; getAncientFlute also receives a level
				// from 1 to 10.
				ItemDistributionererer.getAncientFlute(e.getPlayer(), ThreadLocalRandom.current().nextInt(1, 11));
				ModFile.LOGGER.info(e.getPlayer().func_200200_C_().getString() + ": §f(PixelEdit: RNG Ancient Flute)");
				e.getPlayer().func_213823_a(SoundEvents.field_187638_cR, SoundCategory.MASTER, 0.5F, 0.9F);

			}
		}
	}

	// !STATUE FLUTE ZONE
	public String[] status = {"status:sleep"};

 	/**
 	 * -1 means not set. A jump party sets it to 2500; the server tick counts it down.
 	 */
 	public static int jumpPartySpawnPauseTicks = -1;
	// !GEN JUMP
	@SubscribeEvent
	public void onJumpPartyJump(LivingEvent.LivingJumpEvent e){
		// A jump counts only for a server player whose block position passes func_226660_f_, who
		// has AVOIDANCE and is in World.field_234918_g_; specialfluter gives every player that
		// effect with the party mode as amplifier.
		if (e.getEntityLiving() instanceof ServerPlayerEntity
				&& e.getEntityLiving().field_70170_p.func_226660_f_(new BlockPos(e.getEntity().func_226277_ct_(), e.getEntity().func_226278_cu_(), e.getEntity().func_226281_cx_()))
				&& (((ServerPlayerEntity) e.getEntityLiving()).func_70644_a(EffectRegistration.AVOIDANCE.get()))
				&& ((ServerPlayerEntity) e.getEntityLiving()).field_70170_p.func_234923_W_().equals(World.field_234918_g_)
		){
			// The amplifier carries the mode set in specialfluter, 11 to 20; requireNonNull cannot
			// throw here because the same effect was just checked with func_70644_a.
			int ampl = (Objects.requireNonNull(((ServerPlayerEntity) e.getEntityLiving()).func_70660_b(EffectRegistration.AVOIDANCE.get())).func_76458_c());
			// Each jump has a 30 in 100 chance to summon, and only while summons is positive;
			// after a party ends it is -1, so later jumps do nothing even if a player still has
			// the effect.
			if (ampl > 10
					&& ThreadLocalRandom.current().nextInt(0, 100) < 30
					&& summons > 0){
				int gen = 1;
				// Amplifier 11 keeps gen 1, and 12 to 20 map to 2 to 10, so amplifier 14 gives
				// generation 4; any other amplifier above 10 also stays at 1.
				switch (ampl){
					case 12 :  {gen = 2;break;}
					case 13 :  {gen = 3;break;}
					case 14 :  {gen = 4;break;}
					case 15 :  {gen = 5;break;}
					case 16 :  {gen = 6;break;}
					case 17 :  {gen = 7;break;}
					case 18 :  {gen = 8;break;}
					case 19 :  {gen = 9;break;}
					case 20 :  {gen = 10;break;}
				}

				summonPokemon(((ServerPlayerEntity) e.getEntityLiving()), gen);
				((ServerPlayerEntity) e.getEntityLiving()).func_213823_a(SoundEvents.field_187882_fq, SoundCategory.MASTER, 0.5F, 0.8F);
				// summons is one counter for all players, so the party ends after the total count
				// is used, not a count per player.
				summons--;
				// At zero, every player in the world loses AVOIDANCE and gets two wormholer calls,
				// two 70-tick effects, a lightning bolt at its position, func_70015_d(2) and a hit
				// of func_110143_aJ minus 4.
				if (summons ==0){
					ModFile.GlobalMessage((PlayerEntity) e.getEntityLiving(), LangLoader.message_jumpparty_end);
					ServerWorld world = ((ServerPlayerEntity) e.getEntityLiving()).func_71121_q();
					for (Entity entity : world.getEntities().collect(Collectors.toList())) {
						if (entity instanceof PlayerEntity){
							((PlayerEntity) entity).func_195063_d(EffectRegistration.AVOIDANCE.get());
							wormholer(entity);
							wormholer(entity);
							((PlayerEntity) entity).func_195064_c(new EffectInstance(Effects.field_76440_q, 70, 0, false, false));
							((PlayerEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 70, 10, false, false));
							LightningBoltEntity lightning = new LightningBoltEntity(EntityType.field_200728_aG, entity.field_70170_p);
							lightning.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
							lightning.func_233623_a_(true);
							entity.func_70015_d(2);
							entity.func_70097_a(DamageSource.field_180137_b, ((PlayerEntity)entity).func_110143_aJ()-4F);
							world.func_217376_c(lightning);
							// Set inside the loop, so summons is -1 once any player is handled,
							// which blocks onJumpPartyJump until specialfluter resets it to 0.
							summons = -1;
						}
					}
				} else{
					// Otherwise only the jumper is told how many summons remain.
					ModFile.PlayerMessage((PlayerEntity) e.getEntityLiving(), LangLoader.message_jump, String.valueOf(summons));
				}
			}
		}
	}

	/**
	 * Spawns one Pokemon above the player. Generation 1 to 9 draws from that generation, 10 adds a
	 * random boss tier, 12 picks from ModFile.SKIN with a random palette, and 13 picks from
	 * ModFile.Gencustom; other values keep the fully random species.
	 */
	public void summonPokemon(ServerPlayerEntity player, int generation){
		// The random species is the value kept for generations above 9; ofNullable covers a null
		// result.
		Optional<Species> sp = Optional.ofNullable(PixelmonSpecies.getRandomSpecies());
		if (generation <= 9) {
				sp = PixelmonSpecies.getRandomFromGeneration(generation);
				if (sp.isPresent()) {
					// A legendary or mythical draw gets one redraw, which may itself be legendary,
					// so those species become rarer but are not excluded.
					if (sp.get().isLegendary() || sp.get().isMythical()) {
						sp = PixelmonSpecies.getRandomFromGeneration(generation);
					}
				}
				// With more than 100 summons left, the current pick gets one more redraw check; a
				// party of 11 or more players reaches this, since each adds 10.
				if (summons > 100) {
					if (sp.isPresent()) {
						if (sp.get().isLegendary() || sp.get().isMythical()) {
							sp = PixelmonSpecies.getRandomFromGeneration(generation);
						}
					} }

		}
		// PIKACHU is used when the generation lookup is empty. The spawn point is -6 to 6 on x and
		// z and 8 to 11 above the player, since nextInt excludes its upper bound and 9 plus -1..2
		// gives 8..11.
		PixelmonEntity entity = PokemonFactory.create(sp.orElse(PixelmonSpecies.PIKACHU.getValueUnsafe())).getOrCreatePixelmon(player.field_70170_p, player.func_226277_ct_()+ (ThreadLocalRandom.current().nextInt(-6, 7)), player.func_226278_cu_() + 9 + (ThreadLocalRandom.current().nextInt(-1, 3)), player.func_226281_cx_()+ (ThreadLocalRandom.current().nextInt(-6, 7)));
		entity.getPokemon().initialize(InitializeCategory.INTRINSIC_FORCEFUL);
		// trie counts palette attempts for generation 12 and is only used in the log line; for
		// every other generation it stays 1.
		int trie = 1;

		if (generation ==10){
			entity.setBossTier(BossTierRegistry.getRandomSpawnableBossTier());
		}
		if (generation == 13){
			// An empty Gencustom list falls back to MEOWTH, so a generation 13 summon still spawns
			// something.
			if (ModFile.Gencustom.isEmpty()){
				ModFile.LOGGER.error("Generation 10 (Custom Pokemons) could not be found! Fallback  to Meowth");
				entity.getPokemon().setSpecies(PixelmonSpecies.MEOWTH, true);
				entity.getPokemon().initialize(InitializeCategory.INTRINSIC_FORCEFUL);
			} else {
				entity.getPokemon().setSpecies(RandomHelper.getRandomElementFromList(ModFile.Gencustom), true);
				entity.getPokemon().initialize(InitializeCategory.INTRINSIC_FORCEFUL);
			}
		}

		if (generation == 12) {
				// Draws a species from ModFile.SKIN again and again until its default form's first
				// gender has a usable palette; the break below is the loop's only exit.
				while (true) {
					entity.getPokemon().setSpecies(RandomHelper.getRandomElementFromList(ModFile.SKIN), true);
					entity.getPokemon().initialize(InitializeCategory.INTRINSIC_FORCEFUL);
					List<String> paletteNames = new ArrayList<>();
					PaletteProperties[] palettes = entity.getPokemon().getSpecies().getDefaultForm().getFirstGenderProperties().getPalettes();
					for(PaletteProperties paletteProperties : palettes){
						// Shiny, online and none are compared without case, but the
						// aGlobal.PaletteBlackList lookup uses the exact name.
						if (!paletteProperties.getName().equalsIgnoreCase("shiny")
								&& !paletteProperties.getName().equalsIgnoreCase("online")
								&& !aGlobal.PaletteBlackList.contains(paletteProperties.getName())
							&& !paletteProperties.getName().equalsIgnoreCase("none")){
							paletteNames.add(paletteProperties.getName());
						}
					}

					if (paletteNames.size()>=1){
						entity.getPokemon().setPalette(RandomHelper.getRandomElementFromList(paletteNames));
						break;
					}
					trie++;
				}
		}
		// After the last initialize, the attribute base value and entity health are taken from
		// getMaxHealth and getHealth, so they agree with the Pokemon's stats.
		entity.canDespawn = false;
		entity.getPokemon().setGrowth(EnumGrowth.Runt);
		entity.func_110148_a(Attributes.field_233818_a_).func_111128_a(entity.getPokemon().getMaxHealth());
		entity.func_70606_j(entity.getPokemon().getHealth());
		player.field_70170_p.func_217376_c(entity);
        entity.func_195064_c(new EffectInstance(Effects.field_204839_B, 110, 2, false, false));
		entity.resetAI();
		// Announcing and logging happen only when func_70089_S holds after spawning; a legendary
		// or Ditto summon is broadcast unless it has a boss tier.
		if (entity.func_70089_S()){
		String pokemonName = entity.getPokemonName();
		if ((entity.isLegendary() || entity.getPokemon().getSpecies().equals(PixelmonSpecies.DITTO.getValueUnsafe())) && !entity.isBossPokemon()){
			ModFile.GlobalMessage(player, LangLoader.message_luckyflute, entity.getPokemon());
		}
			ModFile.LOGGER.info("PixelMagics-Flute: " + player.func_145748_c_().getString() + "> §f" + pokemonName + " try:"+trie);
		}
	}
	/**
	 * Party counter for this listener instance: -1 when no party runs, reset to 0 and raised by 10
	 * per player when a party starts, lowered by one per jump summon.
	 */
	int summons = -1;
	@SubscribeEvent
	public void specialfluter(PlayerInteractEvent.LeftClickBlock e) {
		// Needs a main-hand sun flute whose list is non-empty and not the fortune-11 one, held by
		// a player without AVOIDANCE in World.field_234918_g_; the chalice test comes after.
		if (e.getHand().equals(Hand.MAIN_HAND) && e.getEntity() instanceof ServerPlayerEntity && (e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.sun_flute)) && !((ServerPlayerEntity) e.getEntityLiving()).func_70644_a(EffectRegistration.AVOIDANCE.get()) && ((ServerPlayerEntity) e.getEntityLiving()).field_70170_p.func_234923_W_().equals(World.field_234918_g_) && !e.getPlayer().func_184614_ca().func_77986_q().isEmpty() && !e.getPlayer().func_184614_ca().func_77986_q().toString().equals("[{lvl:11s,id:\"minecraft:fortune\"}]")) {
			// The click is cancelled for any such flute, even when the block is not an Arc Chalice
			// and nothing else happens.
			e.setCanceled(true);
			if (e.getWorld().func_180495_p(e.getPos()).func_177230_c() instanceof ArcChaliceBlock) {
				// Resetting to 0 discards any count left from an earlier party before players are
				// added.
				summons = 0;

				// Fortune level picks the generation of the jump party
				String idchecker = e.getPlayer().func_184614_ca().func_77986_q().toString();
				int partymode;
				// Levels 1 to 10 give 11 to 20, and anything else defaults to 11, which
				// onJumpPartyJump turns into generation 1; fortune 5 gives 15 and so generation 5.
				switch (idchecker){
					case "[{lvl:1s,id:\"minecraft:fortune\"}]":{partymode = 11; break;}
					case "[{lvl:2s,id:\"minecraft:fortune\"}]":{partymode = 12; break;}
					case "[{lvl:3s,id:\"minecraft:fortune\"}]":{partymode = 13; break;}
					case "[{lvl:4s,id:\"minecraft:fortune\"}]":{partymode = 14; break;}
					case "[{lvl:5s,id:\"minecraft:fortune\"}]":{partymode = 15; break;}
					case "[{lvl:6s,id:\"minecraft:fortune\"}]":{partymode = 16; break;}
					case "[{lvl:7s,id:\"minecraft:fortune\"}]":{partymode = 17; break;}
					case "[{lvl:8s,id:\"minecraft:fortune\"}]":{partymode = 18; break;}
					case "[{lvl:9s,id:\"minecraft:fortune\"}]":{partymode = 19; break;}
					case "[{lvl:10s,id:\"minecraft:fortune\"}]":{partymode = 20; break;}
					default:{partymode = 11; break;}
				}


				// Natural spawning is switched off for the party; aGlobal turns it back on once the
				// 2500 ticks of the counter have run down.
				PixelmonSpawning.coordinator.deactivate();

				// Any earlier value is overwritten, so a new party restarts the full count.
				jumpPartySpawnPauseTicks = 2500;
				ServerWorld world = ((ServerPlayerEntity) e.getEntityLiving()).func_71121_q();
				world.func_241114_a_(15000L);
				// Each player gets a 1200-tick effect and a 1220-tick AVOIDANCE at amplifier
				// partymode and adds 10 to summons; with 3 players the party allows 30 summons.
				for (Entity entity : world.getEntities().collect(Collectors.toList())) {
					if (entity instanceof PlayerEntity){
						PlayerEntity player = (PlayerEntity) entity;
						player.func_195064_c(new EffectInstance(Effects.field_76439_r, 1200, 99, false, false, true, null));
						player.func_195064_c(new EffectInstance(EffectRegistration.AVOIDANCE.get(), 1220, partymode, false, false, true, null));
						summons+=10;
						player.func_213823_a(SoundRegistration.MYSTERY_BOX_OPEN.get(), SoundCategory.MASTER, 1F, 0.5F);
					}
					// Item entities, and non-legendary Pokemon that have no battleController and
					// no owner, get func_174812_G.
					if (entity instanceof ItemEntity) {
						entity.func_174812_G();
					}
					if (entity instanceof PixelmonEntity && !((PixelmonEntity) entity).isLegendary()){
						if (((PixelmonEntity) entity).battleController == null){
							if (!((PixelmonEntity) entity).hasOwner()){
								entity.func_174812_G();
							}
						}
					}
				}
				// The flute is always spent here, unlike magicfluter, which skips this when
				// func_184812_l_ holds.
				e.getPlayer().func_184614_ca().func_190918_g(1);





				// partymode-10 turns 11..20 back into fortune level 1..10 for ModFile.n2gen.
				ModFile.GlobalMessage(e.getPlayer(), LangLoader.message_jumpparty, ModFile.n2gen(partymode-10));
			}
		}
	}

	@SubscribeEvent
	public void magicfluter(PlayerInteractEvent.LeftClickBlock e) {
		// Needs func_213453_ef false, a main-hand moon flute whose non-empty list is not the
		// fortune-11 one, and an Arc Chalice as the clicked block, so this click is cancelled only
		// on a chalice.
		if (e.getHand().equals(Hand.MAIN_HAND) && e.getEntity() instanceof ServerPlayerEntity && !e.getPlayer().func_213453_ef() && (e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.moon_flute)) && !e.getPlayer().func_184614_ca().func_77986_q().isEmpty() && !e.getPlayer().func_184614_ca().func_77986_q().toString().equals("[{lvl:11s,id:\"minecraft:fortune\"}]")
				&& e.getWorld().func_180495_p(e.getPos()).func_177230_c() instanceof ArcChaliceBlock) {
			e.setCanceled(true);
				// Fortune level picks the generation of the summoned Pokemon
				String idchecker = e.getPlayer().func_184614_ca().func_77986_q().toString();
				int mode;
				// Same mapping as specialfluter, plus levels 12 and 13, which give 22 and 23;
				// after the minus 10, summonPokemon receives 12 for a palette pick or 13 for a
				// Gencustom pick.
				switch (idchecker){
					case "[{lvl:1s,id:\"minecraft:fortune\"}]":{mode = 11; break;}
					case "[{lvl:2s,id:\"minecraft:fortune\"}]":{mode = 12; break;}
					case "[{lvl:3s,id:\"minecraft:fortune\"}]":{mode = 13; break;}
					case "[{lvl:4s,id:\"minecraft:fortune\"}]":{mode = 14; break;}
					case "[{lvl:5s,id:\"minecraft:fortune\"}]":{mode = 15; break;}
					case "[{lvl:6s,id:\"minecraft:fortune\"}]":{mode = 16; break;}
					case "[{lvl:7s,id:\"minecraft:fortune\"}]":{mode = 17; break;}
					case "[{lvl:8s,id:\"minecraft:fortune\"}]":{mode = 18; break;}
					case "[{lvl:9s,id:\"minecraft:fortune\"}]":{mode = 19; break;}
					case "[{lvl:10s,id:\"minecraft:fortune\"}]":{mode = 20; break;}
					case "[{lvl:12s,id:\"minecraft:fortune\"}]":{mode = 22; break;}
					case "[{lvl:13s,id:\"minecraft:fortune\"}]":{mode = 23; break;}
					default:{mode = 11; break;}
				}
				e.getPlayer().func_213823_a(SoundRegistration.CRESSELIA.get(), SoundCategory.MASTER, 0.6F, 0.5F);
				// The flute is not consumed when func_184812_l_ holds.
				if (!e.getPlayer().func_184812_l_()) {
					e.getPlayer().func_184614_ca().func_190918_g(1);
				}
				// Three separate summons, each with its own species and position; this does not
				// touch the party counter, so it also works outside a party.
				summonPokemon((ServerPlayerEntity) e.getPlayer(), mode-10);
				summonPokemon((ServerPlayerEntity) e.getPlayer(), mode-10);
				summonPokemon((ServerPlayerEntity) e.getPlayer(), mode-10);
		}
	}

	

	/**
	 * Nothing happens unless the entity's block position passes func_226660_f_ and it is in
	 * World.field_234918_g_.
	 */
	public void wormholer(Entity entity){
		if (entity.field_70170_p.func_226660_f_(new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()))
			&& entity.field_70170_p.func_234923_W_().equals(World.field_234918_g_)
		){
		// Offsets come from the world's random: x and z from -10 to 19 (nextInt(30)-10), y 5 to 11
		// above, and a duration of 1500 to 1579.
		int dx = (entity.field_70170_p.field_73012_v.nextInt(30)-10), dy = entity.field_70170_p.field_73012_v.nextInt(7) + 5,dz = entity.field_70170_p.field_73012_v.nextInt(30)-10, duration = entity.field_70170_p.field_73012_v.nextInt(80) + 1500;
		WormholeEntity wormhole = new WormholeEntity(entity.field_70170_p, entity.func_226277_ct_()+dx, entity.func_226278_cu_()+dy, entity.func_226281_cx_()+dz, duration);
		entity.field_70170_p.func_217376_c(wormhole);
		if (entity instanceof PlayerEntity){
			((PlayerEntity)entity).func_213823_a(SoundRegistration.ULTRA_WORMHOLE.get(), SoundCategory.MASTER, 1F, 1.3F);
			}}
	}


	@SubscribeEvent
	public void fluter(AttackEntityEvent e) {
		// Only a server player hitting a StatueEntity with a poke flute goes on; func_184216_O
		// must contain flute and must not contain CatchingC.
		if (e.getEntity() instanceof ServerPlayerEntity  && e.getTarget() instanceof StatueEntity && (e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.poke_flute))) {
			if (!e.getTarget().func_184216_O().contains("CatchingC") && e.getTarget().func_184216_O().contains("flute")) {
				// Cancelled before the party checks, so the hit is swallowed even when no battle
				// follows.
				e.setCanceled(true);
				// A null or empty team ends silently; the first party slot must then not be
				// fainted.
				if (StorageProxy.getParty(e.getEntity().func_110124_au()).getTeam() == null || StorageProxy.getParty(e.getEntity().func_110124_au()).getTeam().isEmpty()){return;}
				if (StorageProxy.getParty(e.getEntity().func_110124_au()).getTeam().get(0).isFainted()) {
					ModFile.ActionBarMessage((ServerPlayerEntity) e.getPlayer(), "§4Your Pokemon is unable to battle...");
					return;
				}
				StatueEntity statue = (StatueEntity) e.getTarget();
				Species species = statue.getPokemon().getSpecies();
				Stats form = statue.getForm();
				String palette = statue.getPalette().getName();
				// pe is created two blocks above the player before any cost check, because its
				// form's catch rate sets the cost.
				PixelmonEntity pe = PokemonFactory.create(species).getOrCreatePixelmon(e.getPlayer().field_70170_p, e.getEntity().func_226277_ct_(), e.getEntity().func_226278_cu_()+2, e.getEntity().func_226281_cx_());
				// Harder to catch species cost more flute power
				int catchRate = pe.getForm().getCatchRate();
				// The cost starts at 1 and adds 1 for each threshold the catch rate is at or
				// under: rate 200 costs 1, 100 costs 2, 45 costs 3, 20 costs 4, and 3 costs 5.
				int subber = 1; if (catchRate <= 11) {subber+=1;}
								if (catchRate <= 26) {subber+=1;}
								if (catchRate <= 77) {subber+=1;}
								if (catchRate <= 133){subber+=1;}
				int power = flutepower(e.getPlayer());
				// A Ditto statue woken with a flute below power 99 costs only 1 before the palette
				// charge, and pe becomes a random species with a new UUID and Ordinary growth.
				if (species.getName().equalsIgnoreCase("ditto") && power != 99){
						subber = 1;
						pe.func_184221_a(UUID.randomUUID());
						pe.getPokemon().setGrowth(EnumGrowth.Ordinary);
						pe.getPokemon().setSpecies(PixelmonSpecies.getRandomSpecies(), true);
				}
				// Any palette other than none adds 2, so a Ditto with a palette costs 3.
				if (!palette.equalsIgnoreCase("none")){
					subber+=2;
				}
				// Power 99 flutes cost nothing but wake each form only once
				if ((power >= subber && e.getPlayer().func_213453_ef() && power !=99)
						|| (power==99 && ItemDistributionererer.isSoulbound_match(e.getPlayer(), e.getPlayer().func_184614_ca()) && !e.getPlayer().func_213453_ef()
						&& memoryFluteNBT(e.getPlayer(), e.getPlayer().func_184614_ca(), (form.getName() + "-" + species.getName()).replaceAll("\\B-",""))
				)) {
					// Reached in two cases: a sneaking player whose non-99 power covers the cost,
					// or a non-sneaking player whose power-99 flute passes isSoulbound_match and
					// whose memory lacks this key. memoryFluteNBT is tested last, so it records
					// the key only when the other tests pass.
					statue.func_94061_f(true);
					statue.setBoundingMode(EnumBoundingBoxMode.None);
					if (power !=99){
						e.getPlayer().func_184614_ca().func_190918_g(1);
						// The old flute is spent and getFlute hands out one at power minus cost;
						// power 8 with cost 3 gives a power 5 flute.
						ItemDistributionererer.getFlute(e.getPlayer(), power-subber);
						ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_statuewakeup , species.getName(), "\n§7Power: -"+subber);
					} else {
						ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_statuewakeup , species.getName(), "");
					}


					// pe is initialized again, then a non-Ditto statue's growth and form are
					// copied over it; the palette is copied in every case.
					pe.getPokemon().initialize(InitializeCategory.INTRINSIC_FORCEFUL);
					if (!statue.getPokemon().getDisplayName().equalsIgnoreCase("ditto")) {
						pe.getPokemon().setGrowth(statue.getGrowth() == null ? EnumGrowth.getRandomGrowth() : statue.getGrowth());
						pe.getPokemon().setForm(form);
					}
					pe.getPokemon().setPalette(palette);
					/* Spawn it like usual*/
					pe.setSpawnLocation(SpawnLocationType.LAND);
					// Pokemon below level 20 get a random level from 5 to 35.
					if (pe.getPokemon().getPokemonLevel() < 20) {
						pe.getPokemon().setLevel(ThreadLocalRandom.current().nextInt(5, 36));
					}
					ModFile.StartBattle(e.getPlayer(), pe, false);
					e.getPlayer().func_213823_a(SoundRegistration.CRESSELIA.get(), SoundCategory.MASTER, 0.7F, 0.7F);
					pe.func_195064_c(new EffectInstance(Effects.field_76441_p, 40, 0, false, false, false));
				} else if (power !=99){
					ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_statueneedmorepower, pe.getPokemon(), String.valueOf(subber));
				}
			}
		}
	}
// StatueFlute Zone
	public Boolean memoryFluteNBT(PlayerEntity player, ItemStack item, String specName) {
		// Keeps a comma-joined list of woken keys in a string named memory in the flute's own
		// sub-compound; a listed key sends a message and returns false, and a new key is appended
		// and returns true.
		if (item.func_77978_p() != null && item.func_77978_p().func_74764_b("JannaFlute")) {
			List<String> pokemon = new ArrayList<>(Arrays.asList(item.func_179543_a("JannaFlute").func_74779_i("memory").split(",")));
			System.out.println(pokemon);
			if (pokemon.contains(specName)) {
				ModFile.PlayerMessage(player,LangLoader.message_statuealreadydone, specName, "\n§7" +
						pokemon
						.stream()
						.map(Objects::toString)
						.collect(Collectors.joining(",")));
				return false;
			} else {
				// The list is written back with the new key appended, so "A,B" plus C stores
				// "A,B,C".
				pokemon.add(specName);
				StringNBT memory = StringNBT.func_229705_a_(
						pokemon
								.stream()
								.map(Objects::toString)
								.collect(Collectors.joining(","))
				);
				item.func_190925_c("JannaFlute").func_218657_a("memory", memory);
				return true;
			} } else {
				// With no tag or no sub-compound yet, memory starts as just this key and the call
				// returns true.
				if (item.func_77978_p() == null || !item.func_77978_p().func_74764_b("JannaFlute")) {
					StringNBT memory = StringNBT.func_229705_a_(String.valueOf(specName));
					item.func_190925_c("JannaFlute").func_218657_a("memory", memory);
				}
				return true;

		}

	}

	
	//Pokeloot
	@SubscribeEvent
	public void power99PermaFlute(PokeLootEvent e) {


		// Applies only to a claimable Masterball chest in custom-drop mode whose first custom drop
		// is a poke flute and whose getChestMode is false. The player is added as claimer before
		// getFlutePerm runs, and then the event is cancelled.
		if (e.chest.isCustomDrop() && e.chest.canClaim(e.player.func_110124_au()) && e.chest.getChestType().equals(EnumPokeChestType.MASTERBALL) && e.chest.getCustomDrops()[0].func_77973_b().equals(PixelmonItems.poke_flute) && !e.chest.getChestMode()){
			e.chest.addClaimer(e.player.func_110124_au());
			ItemDistributionererer.getFlutePerm(e.player);
				e.player.func_213823_a(SoundRegistration.ARTICUNO.get(), SoundCategory.MASTER, 0.6F, 1.8F);
				e.setCanceled(true);

			// Prints the chest position, player name and chest type to standard output.
			System.out.println("Claimed: StatueFlute-PERM Pokeloot @ " + e.chest.func_174877_v().func_229422_x_() +" ," + e.player.func_200200_C_().getString() + " from chest:" + e.chest.getChestType().toString());

		}
	}






}
