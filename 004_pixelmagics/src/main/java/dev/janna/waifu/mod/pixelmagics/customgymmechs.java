/*
 * Turns tagged statues, NPCs, item frames, blocks, snowballs and apricorn picks into gym puzzles
 * on a Pixelmon server, each through its own Forge event handler. Most handlers cancel the attack
 * or chat they catch and act only when the target carries a marker string such as "steelgym", or
 * when an NPC name contains a text such as "GYM-DJ". Progress lives in maps keyed by player UUID
 * and held only in memory. A finished puzzle is recorded by adding a marker such as "darkdone"
 * through func_184211_a, which later checks read back from func_184216_O. Timed rounds ride on
 * LivingUpdateEvent and act only when the server counter is a multiple of 60 or 1900, while the DJ
 * trial runs across DJNPC, notstarted, updateTrack and djDiscHit, which share memoryrequirement
 * and the field_188423_x effect.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.api.command.PixelmonCommandUtils;
import com.pixelmonmod.pixelmon.api.dialogue.Choice;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.economy.BankAccount;
import com.pixelmonmod.pixelmon.api.economy.BankAccountProxy;
import com.pixelmonmod.pixelmon.api.events.ApricornEvent;
import com.pixelmonmod.pixelmon.api.events.BeatWildPixelmonEvent;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Nature;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTierRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBallRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.aggression.Aggression;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.api.util.WeightedSet;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.api.util.helpers.SpriteItemHelper;
import com.pixelmonmod.pixelmon.comm.EnumUpdateType;
import com.pixelmonmod.pixelmon.entities.SpawnLocationType;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.StatueEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import com.pixelmonmod.pixelmon.init.registry.SoundRegistration;
import com.pixelmonmod.pixelmon.items.MemoryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.ItemFrameEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.SnowballEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SnowballItem;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * Static collections are shared by every instance of this class, while fightingmap,
 * fightingmappoints, playerattacker, winner, fairylist, balllids and appleParticipants belong to
 * the instance whose handlers were registered, so two registered instances would each keep their
 * own copies of those.
 */
public class customgymmechs {

	/**
	 * Pool of 17 memory items: updateTrack draws the next demanded disc from it and notstarted
	 * hands out 60 draws from it; each draw is independent, so the same disc can come up twice in
	 * a row.
	 */
	static List<Item> memories = Arrays.asList(PixelmonItems.bug_memory, PixelmonItems.dark_memory, PixelmonItems.dragon_memory,
			PixelmonItems.fairy_memory, PixelmonItems.electric_memory, PixelmonItems.fighting_memory, PixelmonItems.fire_memory,
			PixelmonItems.flying_memory, PixelmonItems.ghost_memory, PixelmonItems.grass_memory, PixelmonItems.ground_memory,
			PixelmonItems.ice_memory, PixelmonItems.psychic_memory, PixelmonItems.poison_memory, PixelmonItems.rock_memory,
			PixelmonItems.steel_memory, PixelmonItems.water_memory);
	
	/**
	 * Disc each player must hit next in the DJ trial; updateTrack overwrites it after every
	 * correct hit, and djDiscHit compares the frame's item against it, falling back to
	 * Items.field_190931_a when the player has no entry.
	 */
	static Map<UUID, Item> memoryrequirement = new HashMap<>();
	/**
	 * Opens the DJ dialogue for any chatting NPC whose name text contains "GYM-DJ", cancelling the
	 * event and opening this dialogue in its place. The first choice reads "Redo for Fun" once the
	 * player carries "djdone", but both labels run the same handler.
	 */
	@SubscribeEvent
	public void DJNPC(NPCChatEvent e) {
		if (e.player == null || !(e.npc instanceof NPCChatting)) {
			return;
		}
		NPCChatting npc = (NPCChatting) e.npc;
		boolean isType = npc.func_145748_c_().getString().contains("GYM-DJ");
		if (isType) {
			e.setCanceled(true);
			Dialogue dialogue = Dialogue.builder().setText("Yo, we be mixin' up that Electricity and Psychologics up in here, you know we droppin' them sick beats! You got some discs for me to grab?").setName("§eDJ <J>").build();
			Choice yep = Choice.builder().setText(e.player.func_184216_O().contains("djdone") ? "§bRedo for Fun" : "§eStart the Trial").setHandle(choice -> {
				// The start only goes ahead when no trial is running; with the field_188423_x
				// effect already active the choice does nothing, so talking to the DJ mid-trial
				// cannot reset the level.
				if (notstarted(e.player)) {
					// The effect has to be applied before updateTrack, which returns at once
					// without it; the level starts at 0 here and updateTrack raises it to 1.
					ModFile.jaddEffect(e.player, Effects.field_188423_x, 20, 0, true, true);
					updateTrack(e.player);
				}
			}).build();
			Choice exit = Choice.builder().setText(LangLoader.dialogue_safariNO.get()).build();
			dialogue.choices.add(yep);
			dialogue.choices.add(exit);
			dialogue.open((ServerPlayerEntity) e.player);
		}
	}

	// Steel Gym
	@SubscribeEvent
	public void metagrossattack(AttackEntityEvent e) {
		if (!(e.getTarget() instanceof StatueEntity)) {
			return;
		}
		if ((e.getPlayer() == null) || (!(e.getPlayer() instanceof ServerPlayerEntity))) {
			return;
		} else {
			StatueEntity pe = (StatueEntity) e.getTarget();
			if (pe.func_184216_O().toString().contains("steelgym")) {
				if (pe.getSpecies().equals(PixelmonSpecies.KLINKLANG.getValueUnsafe())) {
					e.setCanceled(true);
					// A player still carrying field_76440_q from a failed attempt is stopped here,
					// which locks them out for as long as that effect lasts (120 after a failure).
					if (e.getPlayer().func_70644_a(Effects.field_76440_q)) {
						e.getPlayer().func_70015_d(1);
						return;
					}
					int shinyCount = 0, normalCount = 0;
					AxisAlignedBB range = pe.func_174813_aQ().func_72314_b(10, 5.5f, 10);
					List<PixelmonEntity> ps = new ArrayList<>();
					for (Entity entity : pe.field_70170_p.func_217357_a(PixelmonEntity.class, range)) {
						if (entity instanceof PixelmonEntity) {
							PixelmonEntity p = (PixelmonEntity) entity;
							// Only ownerless Klang with an original trainer that are both
							// uncatchable and unbattleable are listed, which keeps wild or player
							// Klang out of the tally.
							if (p.getPokemon() != null && p.getPokemon().getOriginalTrainer() != null && p.getOwner() == null) {
								if (p.getPokemon().isPokemon(PixelmonSpecies.KLANG.getValueUnsafe())) {
									if (p.getPokemon().isUncatchable() && p.getPokemon().isUnbattleable()) {
										ps.add(p);
									}
								}
							}
						}
					}
					// Each listed Klang that passes func_70089_S adds to one tally and then has
					// func_174812_G called on it, whatever the outcome below.
					for (PixelmonEntity p : ps) {
						if (p.func_70089_S()) {
							if (p.getPokemon().isShiny()) {
								shinyCount++;
								p.func_174812_G();
							} else {
								normalCount++;
								p.func_174812_G();
							}
						}
					}
					ModFile.ActionBarMessage((ServerPlayerEntity) e.getPlayer(), "§8"+normalCount+"❂ §bVS §6"+shinyCount+"❂");
					// ps.size() counts every listed Klang, including any that failed func_70089_S,
					// so the minimum of 9 is checked on the list, not on the tallies; a tie ends
					// the attempt with no reward and no penalty.
					if (shinyCount==normalCount || ps.size() < 9) {
						return;
					}
					// A win needs the majority to match the statue: 5 normal vs 4 shiny wins at a
					// non-shiny statue, 6 shiny vs 3 normal wins at a shiny one, and either win
					// lifts the player 13 above the statue.
					if (normalCount > shinyCount && !pe.getPokemon().isShiny()) {
						e.getPlayer().func_213823_a(SoundRegistration.BELL_RING.get(), SoundCategory.MASTER, 0.8f, 0.7f);
						e.getPlayer().func_70634_a(pe.func_226277_ct_(), pe.func_226278_cu_() + 13, pe.func_226281_cx_());
						return;
					} else if (shinyCount > normalCount && pe.getPokemon().isShiny()) {
						e.getPlayer().func_213823_a(SoundRegistration.BELL_RING.get(), SoundCategory.MASTER, 0.8f, 0.7f);
						e.getPlayer().func_70634_a(pe.func_226277_ct_(), pe.func_226278_cu_() + 13, pe.func_226281_cx_());
						return;
					}
					// Reached only when the majority is the opposite of the statue's shininess,
					// e.g. 6 shiny vs 3 normal at a non-shiny statue; the player gets the
					// field_76440_q lockout and is moved to height 64 at the statue's x and z.
					ModFile.jaddEffect(e.getPlayer(), Effects.field_76440_q, 120, 0, true, true);
					e.getPlayer().func_213823_a(SoundEvents.field_187913_gm, SoundCategory.MASTER, 0.8f, 0.7f);
					e.getPlayer().func_70634_a(pe.func_226277_ct_(), 64, pe.func_226281_cx_());
				}
			}
		}
	}
	// End Steel Gym

	// Fighting Gym
	Map<UUID, Boolean> fightingmap = new HashMap<>();
	/**
	 * fightingmappoints is the streak of heavy rounds a player has answered in a row; fightingmap
	 * holds, per player, whether the latest Machamp round hit them for more than 8, and the
	 * answering hit removes that entry.
	 */
	Map<UUID, Integer> fightingmappoints = new HashMap<>();
	
	/**
	 * When the server counter from func_71259_af is a multiple of 60, each Machamp statue tagged
	 * "fightinggym" strikes all eligible players within 4 of its bounds with one shared damage
	 * roll. The counter check comes first because LivingUpdateEvent fires for every living entity.
	 */
	@SubscribeEvent
	public void fightingchallange(LivingEvent.LivingUpdateEvent e) {
		if (!(ServerLifecycleHooks.getCurrentServer().func_71259_af()%60==0)) {return;}
		if (!(e.getEntity() instanceof StatueEntity)) {
			return;
		} else if (((StatueEntity) e.getEntity()).getSpecies().is(PixelmonSpecies.MACHAMP) && e.getEntity().func_184216_O().contains("fightinggym")) {
			AxisAlignedBB range = e.getEntity().func_174813_aQ().func_186662_g(4);
			// nextInt's upper bound is exclusive, so a heavy roll is 10 to 14 and a light roll 5
			// to 7; the later dmg > 8 test therefore records exactly which branch was taken.
			float dmg = ThreadLocalRandom.current().nextBoolean() ? ThreadLocalRandom.current().nextInt(10, 15) : ThreadLocalRandom.current().nextInt(5, 8);
			for (Entity entity : e.getEntity().field_70170_p.func_217357_a(ServerPlayerEntity.class, range)) {
				// Players whose func_110143_aJ() is below 16, or whose func_82150_aj() is true,
				// are left out of the round entirely and get no entry in fightingmap.
				if (!(((ServerPlayerEntity) entity).func_110143_aJ() < 16) && !(entity.func_82150_aj())) {
					ModFile.ActionBarMessage((ServerPlayerEntity) entity, "§6Hit or Miss!");
					ModFile.jHurt((PlayerEntity) entity, DamageSource.field_76380_i.func_76348_h().func_151518_m(), dmg, 0);
					// A later round overwrites the entry, so only the latest strike counts if the
					// player has not answered in between.
					fightingmap.put(entity.func_110124_au(), dmg > 8);
					ModFile.jaddEffect((LivingEntity) entity, Effects.field_76428_l, 40, 5, false, true);
				}
			}
		}
	}

	/**
	 * Hitting the fighting Machamp answers the latest round: a heavy round extends the streak, a
	 * light one resets it, and the entry is removed so each round scores at most once. Without a
	 * pending entry the hit is cancelled and nothing else happens.
	 */
	@SubscribeEvent
	public void attackmachamp(AttackEntityEvent e) {
		if ((!(e.getTarget() instanceof StatueEntity)) || (!(e.getPlayer() instanceof ServerPlayerEntity))) {
			return;
		} else {
			StatueEntity st = (StatueEntity) e.getTarget();
			if (st.getSpecies().is(PixelmonSpecies.MACHAMP) && st.func_184216_O().contains("fightinggym")) {
				e.setCanceled(true);
				if (fightingmap.containsKey(e.getPlayer().func_110124_au())) {
					ModFile.jaddEffect(e.getPlayer(), Effects.field_76441_p, 15, 0, true, true);
					int point = fightingmappoints.getOrDefault(e.getPlayer().func_110124_au(), 0);
					// The streak is read before this hit updates it, so the drop 5 below the
					// statue comes on the seventh answered hit after six heavy answers: answers
					// one to six raise the points from 0 to 6, and the seventh sees 6 > 5 whatever
					// its own round was.
					if (point > 5) {
						((ServerPlayerEntity) e.getPlayer()).func_70634_a(st.func_226277_ct_(), st.func_226278_cu_() - 5, st.func_226281_cx_());
					}
					if (fightingmap.get(e.getPlayer().func_110124_au())) {
						fightingmappoints.put(e.getPlayer().func_110124_au(), point + 1);
						ModFile.jaddEffect(e.getPlayer(), Effects.field_76439_r, 10, 0, false, true);
						e.getPlayer().func_213823_a(SoundEvents.field_187742_x, SoundCategory.MASTER, 0.8f, 0.7f);
					} else {
						fightingmappoints.put(e.getPlayer().func_110124_au(), 0);
						ModFile.jaddEffect(e.getPlayer(), Effects.field_76440_q, 25, 0, false, true);
						e.getPlayer().func_213823_a(SoundEvents.field_187744_z, SoundCategory.MASTER, 0.8f, 1.8f);
					}
					fightingmap.remove(e.getPlayer().func_110124_au());
				}
			}
		}
	}
	// End Fighting Gym
	
	// Dark Gym
	@SubscribeEvent
	public void absolattack(AttackEntityEvent e) {
		if (!(e.getTarget() instanceof StatueEntity)) {
			return;
		}
		if ((e.getPlayer() == null) || (!(e.getPlayer() instanceof ServerPlayerEntity))) {
			return;
		} else {
			StatueEntity pe = (StatueEntity) e.getTarget();
			if (pe.func_184216_O().toString().contains("darkgym")) {
				if (pe.getSpecies().equals(PixelmonSpecies.ABSOL.getValueUnsafe())) {
					e.setCanceled(true);
					// Same field_76440_q lockout as in the steel gym, applied here for 90 after a
					// failed count.
					if (e.getPlayer().func_70644_a(Effects.field_76440_q)) {
						e.getPlayer().func_70015_d(1);
						return;
					}
					// Finished players get the cancelled hit and nothing more, so their tally
					// cannot be run again.
					if (e.getPlayer().func_184216_O().contains("darkdone")) {return;}
					int score = 0;
					ServerWorld world = ((ServerPlayerEntity) e.getPlayer()).func_71121_q();
					List<PixelmonEntity> ps = new ArrayList<>();
					// Unlike the steel gym's box query, this walks every entity in the player's
					// world and filters by func_70032_d afterwards, so the cost grows with the
					// number of entities in the world.
					for (Entity entity : world.getEntities().collect(Collectors.toList())) {
						if (entity instanceof PixelmonEntity) {
							PixelmonEntity p = (PixelmonEntity) entity;
							if (p.getPokemon() != null && p.getPokemon().getOriginalTrainer() != null && p.getOwner() == null) {
								// The gym's Pokémon are recognised by an original trainer of
								// "DARKGYM" in any letter case together with the uncatchable and
								// unbattleable flags.
								if (p.getPokemon().getOriginalTrainer().equalsIgnoreCase("DARKGYM")) {
									if (p.getPokemon().isUncatchable() && p.getPokemon().isUnbattleable()) {
										if (p.func_70032_d(pe)<=7) {
											ps.add(p);
										}
									}
								}
							}
						}
					}
					// Each counted Pokémon gets func_174812_G after scoring. Example: 7 Umbreon
					// and 1 Absol give 7 - 3 = 4, below 6, so the attempt fails; 6 Umbreon alone
					// give exactly 6 and pass.
					for (PixelmonEntity p : ps) {
						if (p.func_70089_S()) {
							if (p.getPokemon().getSpecies().is(PixelmonSpecies.UMBREON)) {
								score++;
								p.func_174812_G();
							} else {
								score-=3;
								p.func_174812_G();
							}
						}
					}
					ModFile.ActionBarMessage((ServerPlayerEntity) e.getPlayer(), "§7"+score+" §b/ §e6 §7shadows");
					if (score>=6) {
						e.getPlayer().func_184211_a("darkdone");
						e.getPlayer().func_213823_a(SoundRegistration.BELL_RING.get(), SoundCategory.MASTER, 0.8f, 0.7f);
						ModFile.jaddEffect(e.getPlayer(), Effects.field_188424_y, 10, 40, true, true);
					} else {
						ModFile.jaddEffect(e.getPlayer(), Effects.field_76440_q, 90, 0, true, true);
					}
				}
			}
		}
	}
	// End Dark Gym

	Set<UUID> playerattacker = new HashSet<>();
	/**
	 * Species whose picture must fill every fairy frame when the current round closes; it starts
	 * as MISSINGNO, which is not in fairylist, and fairyPuzzleRound replaces it each round.
	 * playerattacker holds the players who hit a fairy frame during the round.
	 */
	Species winner = PixelmonSpecies.MISSINGNO.getValueUnsafe();
	/**
	 * Candidates for the frame pictures and for each round's winner; two entries are looked up by
	 * registry name instead of through PixelmonSpecies constants.
	 */
	List<Species> fairylist = Arrays.asList(
			RegistryValue.of(Species.class, "FLUTTERMANE").getValueUnsafe(),
			RegistryValue.of(Species.class, "TINKATON").getValueUnsafe(),
			PixelmonSpecies.XERNEAS.getValueUnsafe(),
			PixelmonSpecies.FLOETTE.getValueUnsafe(),
			PixelmonSpecies.CLEFABLE.getValueUnsafe(),
			PixelmonSpecies.SYLVEON.getValueUnsafe(),
			PixelmonSpecies.ALCREMIE.getValueUnsafe(),
			PixelmonSpecies.SNUBBULL.getValueUnsafe(),
			PixelmonSpecies.TOGEKISS.getValueUnsafe(),
			PixelmonSpecies.WIGGLYTUFF.getValueUnsafe(),
			PixelmonSpecies.GARDEVOIR.getValueUnsafe(),
			PixelmonSpecies.ALTARIA.getValueUnsafe(),
			PixelmonSpecies.MIMIKYU.getValueUnsafe(),
			PixelmonSpecies.MAWILE.getValueUnsafe(),
			PixelmonSpecies.DIANCIE.getValueUnsafe(),
			PixelmonSpecies.AROMATISSE.getValueUnsafe(),
			PixelmonSpecies.AZUMARILL.getValueUnsafe(),
			PixelmonSpecies.HATTERENE.getValueUnsafe(),
			PixelmonSpecies.ENAMORUS.getValueUnsafe());
	/**
	 * When the server counter is a multiple of 1900, each Sylveon statue tagged "fairypuzzle"
	 * closes the round within 36 of its bounds: it judges the frames, announces the next winner,
	 * then wipes and refills the frames. Judging reads the frames as they are before the wipe, so
	 * these steps must stay in this order.
	 */
	@SubscribeEvent
	public void fairyPuzzleRound(LivingEvent.LivingUpdateEvent e) {
		if (!(ServerLifecycleHooks.getCurrentServer().func_71259_af()%1900==0)) {return;}
		if (!(e.getEntity() instanceof StatueEntity)) {
			return;
		} else if (((StatueEntity) e.getEntity()).getSpecies().is(PixelmonSpecies.SYLVEON) && e.getEntity().func_184216_O().contains("fairypuzzle")) {
			AxisAlignedBB range = e.getEntity().func_174813_aQ().func_186662_g(36f);
			Set<Species> speccheck = new HashSet<>();
			// 7 to 9 frames get a picture in the new round; the rest stay empty.
			int count = ThreadLocalRandom.current().nextInt(7, 10);
			Species nextWinner = RandomHelper.<Species>getRandomElementFromList(fairylist);
			// Empty frames and frames holding anything but a sprite are skipped, so they neither
			// help nor block a win.
			for (ItemFrameEntity entity : e.getEntity().field_70170_p.func_217357_a(ItemFrameEntity.class, range)) {
				if (entity.func_184216_O().contains("fairypuzzle")) {
					if (entity.func_82335_i().func_77973_b().equals(PixelmonItems.pixelmon_sprite)) {
						speccheck.add(PixelmonSpecies.fromNationalDex(entity.func_82335_i().func_77978_p().func_74765_d("ndex")));
					}
				}
			}
			
			for (Entity entity : e.getEntity().field_70170_p.func_217357_a(ServerPlayerEntity.class, range)) {
				// The message names nextWinner, the target of the round about to begin, along with
				// how many pictures that round starts with.
				ModFile.ActionBarMessage((ServerPlayerEntity) entity, "§dFairy Magic "+nextWinner.getName()+" §7x"+count);
				// A player wins only if they hit a frame this round and every sprite frame shows
				// one species, the old winner: 8 frames all showing Floette while winner is
				// Floette moves each such player 7 below the statue, but one Clefable among them
				// makes speccheck size 2 and nobody moves.
				if (playerattacker.contains(entity.func_110124_au())) {
					if (speccheck.size()==1) {
						if (speccheck.contains(winner)) {
							entity.func_70634_a(e.getEntity().func_226277_ct_(), e.getEntity().func_226278_cu_() - 7, e.getEntity().func_226281_cx_());
						}
					}
				}
			}
			// Replacing the winner and clearing the attackers only after the check starts a fresh
			// round; if several matching statues update on the same tick, later ones judge against
			// the already replaced winner and an empty attacker set.
			winner = nextWinner;
			playerattacker.clear();
			
			List<ItemFrameEntity> frames = new ArrayList<>();
			for (ItemFrameEntity entity : e.getEntity().field_70170_p.func_217357_a(ItemFrameEntity.class, range)) {
				if (entity.func_184216_O().contains("fairypuzzle")) {
					// Every tagged frame is reset through func_82336_g(0), func_82142_c(true) and
					// an empty stack before the shuffled refill.
					entity.func_82336_g(0);
					entity.func_82142_c(true);
					entity.func_82334_a(ItemStack.field_190927_a);
					frames.add(entity);
				}
			}
			// Shuffling spreads the pictures over different frames each round; frames past count
			// stay empty, and fairyframe ignores hits on empty frames.
			Collections.shuffle(frames);
			for (ItemFrameEntity frame: frames) {
				if (count>0) {
					ItemStack i = SpriteItemHelper.getPhoto(PokemonFactory.create(
							RandomHelper.<Species>getRandomElementFromList(fairylist)));
					i.func_77966_a(Enchantments.field_185296_A, 1);
					frame.func_82334_a(i);
					count--;
				}
			}
		}
	}

	/**
	 * Hitting a filled fairy frame rerolls its picture and records the player as a participant for
	 * this round's check.
	 */
	@SubscribeEvent
	public void fairyframe(AttackEntityEvent e) {
		if ((!(e.getTarget() instanceof ItemFrameEntity)) || (!(e.getPlayer() instanceof ServerPlayerEntity))) {
			return;
		} else {
			ItemFrameEntity IFE = (ItemFrameEntity) e.getTarget();
			if (IFE.func_184216_O().contains("fairypuzzle")) {
				e.setCanceled(true);
				if ((e.getPlayer().func_82150_aj()) || (IFE.func_82335_i().func_190926_b())) {
					return;
				}
				ModFile.jaddEffect(e.getPlayer(), Effects.field_76441_p, 10, 0, true, true);
				e.getPlayer().func_213823_a(SoundEvents.field_206938_K, SoundCategory.BLOCKS, 0.8f, 1.9f);
				// Of the 100 values 0 to 99, 34 are multiples of 3, so the reroll shows the
				// round's winner 34% of the time; otherwise it is a uniform pick from fairylist
				// that can also land on the winner.
				boolean pity = ThreadLocalRandom.current().nextInt(0, 100) % 3 == 0;
				ItemStack i = SpriteItemHelper.getPhoto(PokemonFactory.create(pity ? winner : RandomHelper.<Species>getRandomElementFromList(fairylist)));
				i.func_77966_a(Enchantments.field_185296_A, 1);
				IFE.func_82334_a(i);
				playerattacker.add(e.getPlayer().func_110124_au());
			}
		}
	}

	/**
	 * Per-player count of dragon torches released, capped at 16; blockchecker keeps the positions
	 * already used so one block cannot be counted twice.
	 */
	static Map<UUID,Integer> torchcounter = new HashMap<>();
	static Map<UUID,List<BlockPos>> blockchecker = new HashMap<>();
	/**
	 * Counts left-clicks on Blocks.field_196716_eW while holding Items.field_234737_dp_ that
	 * passes func_77948_v; each new block position uses one held item, and the 16th marks the
	 * player "souldragondone".
	 */
	@SubscribeEvent
	public void dragontorch(PlayerInteractEvent.LeftClickBlock e) {
		// This cancel runs before the side and player checks, for any player whose func_184812_l_
		// is true.
		if (e.getPlayer().func_184812_l_()) {if (e.getWorld().func_180495_p(e.getPos()).func_177230_c().equals(Blocks.field_196716_eW)) {e.setCanceled(true);}}
        if (!(e.getPlayer() instanceof ServerPlayerEntity)) {
        	return;
        }
        if (!e.getHand().equals(Hand.MAIN_HAND)) {
        	return;
        }
        if (e.getPlayer().func_184614_ca().func_190926_b()) {
        	return;
        }
        if (e.getSide().isClient()) {
			//Ignore on the client
        	return;
		}
		if (!e.getWorld().func_180495_p(e.getPos()).func_177230_c().equals(Blocks.field_196716_eW)) {
			return;
        }
        if (e.getPlayer().func_184614_ca().func_77973_b().equals(Items.field_234737_dp_) && e.getPlayer().func_184614_ca().func_77948_v()) {
            if (!e.getPlayer().func_184216_O().contains("souldragondone")) {
                int i = torchcounter.getOrDefault(e.getPlayer().func_110124_au(), 0);
                if (i < 16) {
                	// The position list is created on first use; a repeated position returns here
                	// before the counter rises or an item is used, so 16 distinct blocks are
                	// needed.
                	blockchecker.computeIfAbsent(e.getPlayer().func_110124_au(), key -> new ArrayList<>());
                	if (blockchecker.get(e.getPlayer().func_110124_au()).contains(e.getPos())) {
                		return;
                	} else {
                		blockchecker.get(e.getPlayer().func_110124_au()).add(e.getPos());
                	}
                    i++;
                    torchcounter.put(e.getPlayer().func_110124_au(), i);
                    e.getPlayer().func_184614_ca().func_190918_g(1);
                    // Once the counter reaches 16 the i < 16 check stops any further counting for
                    // that player.
                    if (i >= 16) {
                        ModFile.TitleMessage((ServerPlayerEntity) e.getPlayer(), "§6♨§5 16 §6♨");
                        ModFile.jaddEffect(e.getPlayer(), Effects.field_76440_q, 80, 0, true, true);
                        e.getPlayer().func_213823_a(SoundRegistration.GIRATINA.get(), SoundCategory.MASTER, 1f, 0.7f);
                        e.getPlayer().func_184211_a("souldragondone");
                    } else {
                        ModFile.jaddEffect(e.getPlayer(), Effects.field_76439_r, 30, 0, true, true);
                        e.getPlayer().func_213823_a(SoundRegistration.GIRATINA.get(), SoundCategory.MASTER, 0.8f, 0.9f);
                        ModFile.TitleMessage((ServerPlayerEntity) e.getPlayer(), "§8♨§5 " + i + " §8♨");
                    }   
                }
            } else {
                ModFile.ActionBarMessage((ServerPlayerEntity) e.getPlayer(), "§cThe Dragon Souls are already released...");
            }
        }
	}

	/**
	 * Secret pearl number, 1 to 9 because nextInt's upper bound is exclusive, drawn anew at each
	 * purchase; sphealattack compares it with the number tag of the Spheal statue that is hit.
	 */
	static Map<UUID, Integer> sphealcode = new HashMap<>();
	/**
	 * Offers players without "sphealdone" two soulbound fish for 9000, each fish one guess at
	 * which numbered Spheal holds the pearl.
	 */
	@SubscribeEvent
	public void sphealNPC(NPCChatEvent e) {
		if (!(e.npc instanceof NPCChatting)) {
			return;
		}
		if (!(e.player instanceof ServerPlayerEntity)) {
			return;
		}
		NPCChatting npc = (NPCChatting) e.npc;
		boolean isType = npc.func_145748_c_().getString().contains("GYM-Spheal");
		if (isType) {
			if (!e.player.func_184216_O().contains("sphealdone")) {
				e.setCanceled(true);
				Dialogue dialogue = Dialogue.builder().setText("Spotting a Spheal Pearl would make my day!").setName("'Ice-Surfer'").build();
				Choice yep = Choice.builder().setText("§bTry find one §c-9000₽").setHandle(choice -> {
					// The balance is read as an int and compared before take(9000), so a player
					// with less than 9000 only gets the message and keeps their money.
					if (BankAccountProxy.getBankAccountUnsafe((ServerPlayerEntity) e.player).getBalance().intValue() >= 9000) {
						BankAccountProxy.getBankAccountUnsafe((ServerPlayerEntity) e.player).take(9000);
						ItemStack fish = new ItemStack(Items.field_196087_aX);
						fish.func_77966_a(Enchantments.field_185296_A, 1);
						fish.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
						fish.func_196082_o().func_74757_a("sphealgym", true);
						fish.func_200302_a(new StringTextComponent("§bSpheal Fish"));
						ItemDistributionererer.makeSoulbound(e.player, fish, "§7Special Fish can be used to feed Spheals. When you do, they will open their mouths, and you can look for a Pearl inside.");
						// The count becomes 2 after makeSoulbound, so both fish in the stack carry
						// everything set on it above.
						fish.func_190920_e(2);
						e.player.func_191521_c(fish);
						// Buying again replaces the number, so what was learned from earlier
						// misses does not carry over.
						sphealcode.put(e.player.func_110124_au(), ThreadLocalRandom.current().nextInt(1, 10));
						ModFile.ActionBarMessage((ServerPlayerEntity) e.player, "§bTry to find the Spheal Pearl");
					} else {
						ModFile.ActionBarMessage((ServerPlayerEntity) e.player, "§cNot enough Money! :(");
					}
				}).build();
				Choice exit = Choice.builder().setText(LangLoader.dialogue_safariNO.get()).build();
				dialogue.choices.add(yep);
				dialogue.choices.add(exit);
				dialogue.open((ServerPlayerEntity) e.player);
			}
		}
	}

	/**
	 * Feeding a fish to a Spheal statue whose tags contain "sphealgym_" uses one fish and succeeds
	 * when the statue's number equals the player's stored code.
	 */
	@SubscribeEvent
	public void sphealattack(AttackEntityEvent e) {
		if (!(e.getTarget() instanceof StatueEntity)) {
			return;
		}
		if ((e.getPlayer() == null) || (!(e.getPlayer() instanceof ServerPlayerEntity))) {
			return;
		} else {
			StatueEntity pe = (StatueEntity) e.getTarget();
			if (pe.func_184216_O().toString().contains("sphealgym_")) {
				if (pe.getSpecies().equals(PixelmonSpecies.SPHEAL.getValueUnsafe())) {
					e.setCanceled(true);
					// Finished players are only moved 11 below the statue; no fish is used.
					if (e.getPlayer().func_184216_O().contains("sphealdone")) {
						e.getPlayer().func_70634_a(pe.func_226277_ct_(), pe.func_226278_cu_() - 11, pe.func_226281_cx_());
						return;
					}
					if (e.getPlayer().func_184614_ca().func_77973_b().equals(Items.field_196087_aX) && e.getPlayer().func_184614_ca().func_77948_v()) {
						if (e.getPlayer().func_184614_ca().func_196082_o().func_74764_b("sphealgym")) {
							if (ItemDistributionererer.isSoulbound_match(e.getPlayer(), e.getPlayer().func_184614_ca())) {
								Set<String> tags = pe.func_184216_O();
								int code = sphealcode.getOrDefault(e.getPlayer().func_110124_au(), 0);
								// The first of sphealgym_1 to sphealgym_9 found decides the number
								// and anything else gives 0; a player with no stored code also
								// reads 0, so those two zeros compare equal.
								int number = tags.contains("sphealgym_1") ? 1 : tags.contains("sphealgym_2") ? 2 : tags.contains("sphealgym_3") ? 3 : tags.contains("sphealgym_4") ? 4 : tags.contains("sphealgym_5") ? 5 : tags.contains("sphealgym_6") ? 6 : tags.contains("sphealgym_7") ? 7 : tags.contains("sphealgym_8") ? 8 : tags.contains("sphealgym_9") ? 9 : 0;
								ModFile.LOGGER.info("§bSphealPuzzle> §f"+e.getPlayer().func_200200_C_().getString()+" §e"+number+" §7need:§a"+code);
								// The fish is used before the comparison, so misses cost fish too:
								// one purchase buys two guesses among nine statues.
								e.getPlayer().func_184614_ca().func_190918_g(1);
								if (code == number) {
									// Success spawns a small unbattleable Spheal at the statue
									// carrying the "despawner" key, then marks the player
									// "sphealdone".
									PixelmonEntity entity = PokemonFactory.create(PixelmonSpecies.SPHEAL.getValueUnsafe()).getOrCreatePixelmon(pe.field_70170_p, pe.func_226277_ct_(), pe.func_226278_cu_() + 0.2, pe.func_226281_cx_());
									entity.func_94061_f(true);
									entity.func_189654_d(true);
									entity.setDisableNametag(true);
									entity.setBossTier(BossTierRegistry.getBossTierUnsafe("equal"));
									entity.getPokemon().setGrowth(EnumGrowth.Microscopic);
									entity.getPersistentData().func_74757_a("despawner", true);
									entity.getPokemon().addFlag("unbattleable");
									e.getPlayer().field_70170_p.func_217376_c(entity);
									ModFile.jaddEffect(entity, Effects.field_76439_r, 20, 0, true, true);
									e.getPlayer().func_213823_a(SoundRegistration.BELL_RING.get(), SoundCategory.MASTER, 0.8f, 0.7f);
									e.getPlayer().func_184211_a("sphealdone");
									ModFile.ActionBarMessage((ServerPlayerEntity) e.getPlayer(), "§bYou traded the Spheal pearl, and now you can go to the Gym!");
								} else {
									ModFile.ActionBarMessage((ServerPlayerEntity) e.getPlayer(), "§cNo Spheal pearl here :(");
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Shalour sables fed to the Trapinch statue so far, per player; nine feeds mark
	 * "trapinchdone", and the count is not reset afterwards.
	 */
	static Map<UUID, Integer> trapinchfood = new HashMap<>();
	/**
	 * Counts feeds to a Trapinch statue tagged "gymtrapinch"; the held shalour_sable must pass
	 * func_77948_v and carry the key "trappinchgym", spelled differently from the statue tag and
	 * from the marker "trapinchdone".
	 */
	@SubscribeEvent
	public void trappinchattack(AttackEntityEvent e) {
		if (!(e.getTarget() instanceof StatueEntity)) {
			return;
		}
		if ((e.getPlayer() == null) || (!(e.getPlayer() instanceof ServerPlayerEntity))) {
			return;
		} else {
			StatueEntity pe = (StatueEntity) e.getTarget();
			if (pe.func_184216_O().contains("gymtrapinch")) {
				if (pe.getSpecies().equals(PixelmonSpecies.TRAPINCH.getValueUnsafe())) {
					e.setCanceled(true);
					// Finished players see a full 9/9 title and are moved 11 below the statue.
					if (e.getPlayer().func_184216_O().contains("trapinchdone")) {
						ModFile.TitleMessage((ServerPlayerEntity) e.getPlayer(), "§c♥ §69§e/§69 §c♥");
						e.getPlayer().func_70634_a(pe.func_226277_ct_(), pe.func_226278_cu_() - 11, pe.func_226281_cx_());
						return;
					}
					if (e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.shalour_sable) && e.getPlayer().func_184614_ca().func_77948_v()) {
						if (e.getPlayer().func_184614_ca().func_196082_o().func_74764_b("trappinchgym")) {
							e.getPlayer().func_213823_a(SoundEvents.field_187537_bA, SoundCategory.MASTER, 0.8f, 1.1f);
							// Example: a player at 8 feeds once more, sum becomes 9 and the marker
							// is added; a player who never fed starts from 0.
							int sum = trapinchfood.getOrDefault(e.getPlayer().func_110124_au(), 0) + 1;
							e.getPlayer().func_184614_ca().func_190918_g(1);
							trapinchfood.put(e.getPlayer().func_110124_au(), sum);
							ModFile.TitleMessage((ServerPlayerEntity) e.getPlayer(), "§e"+sum+"§7/§69");
							e.setCanceled(true);
							if (sum>=9) {
								e.getPlayer().func_184211_a("trapinchdone");
								ModFile.TitleMessage((ServerPlayerEntity) e.getPlayer(), "§c♥ §69§e/§69 §c♥");
							} else {
								ModFile.TitleMessage((ServerPlayerEntity) e.getPlayer(), "§e"+sum+"§7/§69");
							}
						}
					}
				}
			}
		}
	}

	// Flying Gym
	void dropBall(PixelmonEntity p) {
		// Builds the Penguin Snowball carrying the "airgym" key that SnowBombBird and
		// SnowBombBirdHit look for, and drops it 2 above the given Pokémon.
		ItemStack i = new ItemStack(Items.field_151126_ay);
		i.func_200302_a(new StringTextComponent("§bPenguin Snowball"));
		ItemDistributionererer.setLore(i, "§7Throw it at birds to make airdrops that help you fly.");
		i.func_196082_o().func_74757_a("airgym", true);
		ItemEntity ie = new ItemEntity(p.field_70170_p, p.func_226277_ct_(), p.func_226278_cu_() + 2, p.func_226281_cx_());
		ie.func_92058_a(i);
		ie.func_174867_a(50);
		p.field_70170_p.func_217376_c(ie);
	}

	/**
	 * Only wild Eiscue that are uncatchable and report hasNoDrops produce the snowball, which
	 * keeps ordinary Eiscue battles from dropping it.
	 */
	@SubscribeEvent
	public void beatSnowBall(BeatWildPixelmonEvent e) {
    	if (e.wpp.getFaintedPokemon().getInnerLink().isPokemon(PixelmonSpecies.EISCUE.getValueUnsafe())) {
    		if (e.wpp.getFaintedPokemon().getInnerLink().isUncatchable() ) {
    			if (e.wpp.getFaintedPokemon().getInnerLink().hasNoDrops()) {
    				dropBall(e.wpp.getFaintedPokemon().entity);
    			}
    		}
    	}
	}

	/**
	 * Second half of the snowball chain: when an "airgym" snowball hits an alive wild Pidgeotto,
	 * the thrower recorded under "puuidsnow" gets field_188424_y for 90 at level 22. Hitting any
	 * Pixelmon cancels the impact, even a species that gives nothing.
	 */
	@SubscribeEvent
	public void SnowBombBirdHit(ProjectileImpactEvent.Throwable e) {
		if (!e.getThrowable().field_70170_p.field_72995_K) {
			if (e.getThrowable() instanceof SnowballEntity) {
				if (e.getRayTraceResult().func_216346_c().equals(RayTraceResult.Type.ENTITY)) {
					ItemStack snowball = (((SnowballEntity)e.getThrowable()).func_184543_l());
					if (snowball.func_77942_o()) {
						if (snowball.func_196082_o().func_74764_b("airgym")) {
							if (((EntityRayTraceResult) e.getRayTraceResult()).func_216348_a() instanceof PixelmonEntity) {
								e.setCanceled(true);
								PixelmonEntity p = (PixelmonEntity) ((EntityRayTraceResult) e.getRayTraceResult()).func_216348_a();
								if (p.func_70089_S()) {
		    						if (p.getPokemon().getSpecies().is(PixelmonSpecies.PIDGEOTTO)) {
		    							if (p.getOwner()==null) {
		    								if (snowball.func_196082_o().func_74764_b("puuidsnow")) {
		    									// The thrower is looked up among online players by
		    									// UUID, so someone who left before the impact gets
		    									// nothing.
		    									ServerPlayerEntity pp = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_177451_a(snowball.func_196082_o().func_186857_a("puuidsnow"));
		    									if (pp != null) {
		    										ModFile.jaddEffect(pp, Effects.field_188424_y, 90, 22, true, true);
		    									}
		    								}
		    							}
		    						}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * First half: right-clicking an "airgym" snowball calls retrieveAll("Forced") on the player's
	 * party and stamps the player's UUID under "puuidsnow" on the stack, which SnowBombBirdHit
	 * reads back from the thrown snowball.
	 */
	@SubscribeEvent
	public void SnowBombBird(PlayerInteractEvent.RightClickItem e) {
		if (e.getEntity().field_70170_p.field_72995_K) {
			return;
		}
		if (!(e.getEntity() instanceof ServerPlayerEntity)) {
			return;
		}
		ItemStack snowball = e.getItemStack();
		ServerPlayerEntity p = (ServerPlayerEntity) e.getEntity();
		if (!(snowball.func_77973_b() instanceof SnowballItem)) {
			return;
		}
		if (snowball.func_77942_o()) {
			if (snowball.func_196082_o().func_74764_b("airgym")) {
				StorageProxy.<PlayerPartyStorage>getParty(p.func_110124_au()).retrieveAll("Forced");
				e.getItemStack().func_196082_o().func_186854_a("puuidsnow", p.func_110124_au());
			}
		}
	}

	public static Set<String> isPlayingHighstriker = new HashSet<>();
	public static Map<UUID, Integer> highstrikerlimiter = new HashMap<>();
	/**
	 * Hitting a Diglett statue tagged "highstrike" with an iron hammer uses one hammer and
	 * launches a Voltorb carrying a random strike score that grows with party level and badge
	 * count.
	 */
	@SubscribeEvent
	public void highstriker(AttackEntityEvent e) {
		if (!(e.getTarget() instanceof StatueEntity)) {
			return;
		}
		if ((e.getPlayer() == null) || (!(e.getPlayer() instanceof ServerPlayerEntity))) {
			return;
		}
		StatueEntity pe = (StatueEntity) e.getTarget();
		if (!e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.iron_hammer)) {
			return;
		}
		if (pe.func_184216_O().contains("highstrike")) {
			if (pe.getSpecies().equals(PixelmonSpecies.DIGLETT.getValueUnsafe())) {
				e.setCanceled(true);
				// The key is the integer part of x + y + z, e.g. (100.5, 64, -20.5) gives "144";
				// statues whose sums truncate to the same number share one key and cannot run
				// games at the same time.
				String pos = ""+(int)(pe.func_226277_ct_()+pe.func_226278_cu_()+pe.func_226281_cx_());
				// One game runs per key at a time. The key leaves when the Voltorb leaves the world (aGlobal).
				if (isPlayingHighstriker.contains(pos)) {
					ModFile.ActionBarMessage((ServerPlayerEntity) e.getPlayer(), "§cAlready playing... Please wait!");
					return;
				}
				// The hammer is used only after the busy check, so a refused hit costs nothing.
				e.getPlayer().func_184614_ca().func_190918_g(1);
				isPlayingHighstriker.add(pos);
				PixelmonEntity ball = PokemonFactory.create(PixelmonSpecies.VOLTORB.getValueUnsafe())
						.getOrCreatePixelmon(e.getPlayer().field_70170_p, pe.func_226277_ct_(), pe.func_226278_cu_() + 1.0,
								pe.func_226281_cx_());
				ball.getPokemon().addFlag("unbattleable");
				ball.getPokemon().addFlag("uncatchable");
				ball.getPokemon().getPersistentData().func_74757_a("despawner", true);
				// nextInt(0, 100) % 11 == 0 holds for 10 of its 100 values (0, 11, ..., 99), so a
				// crit comes 10% of the time.
				ball.getPokemon().setHA(ThreadLocalRandom.current().nextInt(0, 100) % 11 == 0);
				e.getPlayer().field_70170_p.func_217376_c(ball);
				ball.setOverrideTexture(PixelmonSpecies.GRAVELER.getValueUnsafe().getFirstPaletteProperties().getTexture());
				ball.setAggression(Aggression.PASSIVE);
				ball.func_94061_f(true);
				ball.getPokemon().setGrowth(EnumGrowth.Small);
				ball.resetDataWatchers();
				ball.update(EnumUpdateType.ALL);
				ball.setDisableNametag(true);
				ball.setSpawnLocation(SpawnLocationType.LAND);
				ModFile.jaddEffect(ball, Effects.field_76439_r, 30, 1, true, true);
				boolean crit = ball.getPokemon().hasHiddenAbility();
				// averageLevel / 9 is integer division; example: an average of 45 and 3 badges
				// give 5 + 6 = 11.
				int lvl = StorageProxy.getParty((ServerPlayerEntity) e.getPlayer()).transientData.averageLevel / 9 + GymTrainers.getBadgeCount(e.getPlayer()) * 2;
				// A player tagged "debug" gets a fixed level of 27 for one swing, since the tag is
				// removed here.
				if (e.getPlayer().func_184216_O().contains("debug")) {
					e.getPlayer().func_184197_b("debug");
					lvl = 27;
				}
				// With lvl 11 the first part is (9..13 + 11) * 10 = 200..240 and the second adds
				// 1..109, so rng lies in 201..349.
				int rng = ((ThreadLocalRandom.current().nextInt(9, 14)+lvl)*10) + ThreadLocalRandom.current().nextInt(1, 110); 
				// The compound assignment truncates back to int: 300 becomes 420 on a crit and 270
				// otherwise.
				rng *= crit ? 1.4 : .9;
				// The Voltorb stores the player, the game key and the score, so whatever reads it
				// later must use the same key strings; "position" holds exactly the string put
				// into isPlayingHighstriker.
				ball.getPokemon().getPersistentData().func_186854_a("playerball", e.getPlayer().func_110124_au());
				ball.getPokemon().getPersistentData().func_74778_a("position", pos);
				ball.getPokemon().getPersistentData().func_74768_a("highstrike", rng);
				// The effect level is rng / 12 capped at 60, so 420 gives 35 and any score from
				// 720 up gives 60.
				ModFile.jaddEffect(ball, Effects.field_188424_y, 10, Math.min(rng/12, 60), true, true);
				e.getPlayer().func_213823_a(SoundRegistration.POKEBALL_CAPTURE.get(), SoundCategory.MASTER, 0.8f, 0.7f);
			}
		}
	}

	/**
	 * Prize table for the Electrode statue: the weights total 853, so the park ball is 1 in 853
	 * and the master ball 3 in 853 if draws follow the weights. Common balls give the item from
	 * getLidItem(3), the gigaton ball from getLidItem(2), and the last four give getBallItem().
	 */
	WeightedSet<ItemStack> balllids = WeightedSet.newWeightedSet(
			150,PokeBallRegistry.POKE_BALL.getValueUnsafe().getLidItem(3), // We get the Lids of normal balls like this
		     130,PokeBallRegistry.GREAT_BALL.getValueUnsafe().getLidItem(3),
		     60,PokeBallRegistry.ULTRA_BALL.getValueUnsafe().getLidItem(3),
		     30,PokeBallRegistry.TIMER_BALL.getValueUnsafe().getLidItem(3),
		     60,PokeBallRegistry.PREMIER_BALL.getValueUnsafe().getLidItem(3),
		     30,PokeBallRegistry.QUICK_BALL.getValueUnsafe().getLidItem(3),
		     30,PokeBallRegistry.NEST_BALL.getValueUnsafe().getLidItem(3),
		     30,PokeBallRegistry.LEVEL_BALL.getValueUnsafe().getLidItem(3),
		     30,PokeBallRegistry.LUXURY_BALL.getValueUnsafe().getLidItem(3),
		     30,PokeBallRegistry.LOVE_BALL.getValueUnsafe().getLidItem(3),
		     30,PokeBallRegistry.REPEAT_BALL.getValueUnsafe().getLidItem(3),
		     30,PokeBallRegistry.DUSK_BALL.getValueUnsafe().getLidItem(3),
		     30,PokeBallRegistry.MOON_BALL.getValueUnsafe().getLidItem(3),
		     30,PokeBallRegistry.SPORT_BALL.getValueUnsafe().getLidItem(3),
		     30,PokeBallRegistry.DIVE_BALL.getValueUnsafe().getLidItem(3),
		     30,PokeBallRegistry.REPEAT_BALL.getValueUnsafe().getLidItem(3),
		     30,PokeBallRegistry.HEAVY_BALL.getValueUnsafe().getLidItem(3),
		     20,PokeBallRegistry.GIGATON_BALL.getValueUnsafe().getLidItem(2),
		     
		     30,PokeBallRegistry.STRANGE_BALL.getValueUnsafe().getBallItem(), // We get the Body of RARE balls like this
		     9,PokeBallRegistry.ORIGIN_BALL.getValueUnsafe().getBallItem(),
		     3,PokeBallRegistry.MASTER_BALL.getValueUnsafe().getBallItem(),
		     
		     1,PokeBallRegistry.PARK_BALL.getValueUnsafe().getBallItem());
    
	/**
	 * Each hit on an Electrode statue tagged "electrode" charges 1200 and drops one draw from
	 * balllids 1.3 above the statue; the hit is cancelled whether or not the player has an account
	 * or enough money.
	 */
	@SubscribeEvent
	public void electrode(AttackEntityEvent e) {
		if (!(e.getTarget() instanceof StatueEntity)) {
			return;
		}
		if ((e.getPlayer() == null) || (!(e.getPlayer() instanceof ServerPlayerEntity))) {
			return;
		}
		StatueEntity pe = (StatueEntity) e.getTarget();
		if (pe.func_184216_O().contains("electrode")) {
			if (pe.getSpecies().equals(PixelmonSpecies.ELECTRODE.getValueUnsafe())) {
				BankAccount b = BankAccountProxy.getBankAccountUnsafe((ServerPlayerEntity) e.getPlayer());
				if (b != null) {
					if (b.hasBalance(1200)) {
						e.getPlayer().func_213823_a(SoundRegistration.ELECTRODE.get(), SoundCategory.MASTER, 0.9f, 1.1f);
						b.take(1200);
						ItemEntity ie = new ItemEntity(e.getPlayer().field_70170_p, e.getTarget().func_226277_ct_(), e.getTarget().func_226278_cu_()+1.3, e.getTarget().func_226281_cx_());
						ie.func_92058_a(balllids.get().func_77946_l());
						ie.func_174868_q();
						ie.func_200217_b(e.getPlayer().func_110124_au());
						e.getPlayer().field_70170_p.func_217376_c(ie);
						((ServerPlayerEntity)e.getPlayer()).func_145747_a(new StringTextComponent("§eYou paid §61200₽ §eand received some Ball Pieces"), Util.field_240973_b_);
					}
				}
				e.setCanceled(true);
			}
		}
	}

	/**
	 * Fire gym pair: hitting the Volcarona statue applies field_76426_n, and hitting the Delphox
	 * statue while that effect lasts trades it for other effects and moves the player, 10 up at a
	 * shiny Delphox and 8 down otherwise. Every hit on a statue tagged "gymvolca" is cancelled,
	 * whatever its species.
	 */
	@SubscribeEvent
	public void volcarona(AttackEntityEvent e) {
		if (!(e.getTarget() instanceof StatueEntity)) {
			return;
		}
		if ((e.getPlayer() == null) || (!(e.getPlayer() instanceof ServerPlayerEntity))) {
			return;
		}
		StatueEntity pe = (StatueEntity) e.getTarget();
		if (pe.func_184216_O().contains("gymvolca")) { 
			e.setCanceled(true);
			if (pe.getSpecies().equals(PixelmonSpecies.VOLCARONA.getValueUnsafe())) {
				ModFile.jaddEffect(e.getPlayer(), Effects.field_76426_n, 130, 9, false, false);
				e.getPlayer().func_70066_B();
				e.getPlayer().func_213823_a(SoundRegistration.VOLCARONA.get(), SoundCategory.MASTER, 1.0f, 1.1f);
			}
			if (pe.getSpecies().equals(PixelmonSpecies.DELPHOX.getValueUnsafe())) {
				// Without the Volcarona effect this hit does nothing, so the Delphox must be
				// reached within that effect's duration of 130.
				if (e.getPlayer().func_70644_a(Effects.field_76426_n)) {
					boolean shiny = pe.getPokemon().isShiny();
					e.getPlayer().func_195063_d(Effects.field_76426_n);
					ModFile.jaddEffect(e.getPlayer(), Effects.field_76428_l, 15, 60, false, true);
					ModFile.jaddEffect(e.getPlayer(), Effects.field_76443_y, 5, 20, true, true);
					ModFile.jaddEffect(e.getPlayer(), Effects.field_76424_c, 200, 2, true, true);
					e.getPlayer().func_70015_d(60);
					e.getPlayer().func_213823_a(SoundRegistration.DELPHOX.get(), SoundCategory.MASTER, 1.0f, 1.1f);
					e.getPlayer().func_70634_a(pe.func_226277_ct_(), pe.func_226278_cu_() + (shiny?10:-8), pe.func_226281_cx_());
				}
			}
		}
	}

	// Poison Gym
	private static boolean takePoisonApple(PlayerEntity p) {
		// Uses one poison apple from the main hand: it must be Items.field_151034_e, pass
		// func_77948_v and carry the "poisongym" key; anything else leaves the hand untouched and
		// returns false.
		if (!(p instanceof ServerPlayerEntity)) {return false;}
		if (p.func_184614_ca().func_77973_b().equals(Items.field_151034_e) && p.func_184614_ca().func_77948_v()){
			if (p.func_184614_ca().func_196082_o().func_74764_b("poisongym")) {
				p.func_184614_ca().func_190918_g(1);
				return true;
			}
		}
		return false;
	}
	/**
	 * Two-step NPC for players without "appledone": the first talk signs them up with a poison
	 * effect and a sound, and later talks open the hand-in dialogue. For players with "appledone"
	 * the event is left uncancelled.
	 */
	@SubscribeEvent
	public void appleNPC(NPCChatEvent e) {
		if (e.player == null || !(e.npc instanceof NPCChatting)) {
			return;
		}
		NPCChatting npc = (NPCChatting) e.npc;
		boolean isType = npc.func_145748_c_().getString().contains("GYM-Apple");
		if (isType) {
			if (!e.player.func_184216_O().contains("appledone")) {
				e.setCanceled(true);
				if (appleParticipants.contains(e.player.func_110124_au())) {
					Dialogue dialogue = Dialogue.builder().setText("The local gym leader is in need of a poisoned apple, can you find one for them?").setName("'Apple Lady'").build();
					Choice yep = Choice.builder().setText("§aShow Poison Apple").setHandle(choice -> {
						// The held item is checked when the choice is picked, not when the
						// dialogue opened, so the apple must be in hand at that moment.
						if (takePoisonApple(e.player)) {
							ModFile.jaddEffect(e.player, Effects.field_76436_u, 70, 4, false, true);
							ModFile.TitleMessage((ServerPlayerEntity) e.player, "§5§l... Thank You ...");
							e.player.func_184211_a("appledone");
							appleParticipants.remove(e.player.func_110124_au());
						} else {
							ModFile.ActionBarMessage((ServerPlayerEntity) e.player, "§cYou have no Poison Apple!");
						}
					}).build();
					Choice exit = Choice.builder().setText(LangLoader.dialogue_safariNO.get()).build();
					dialogue.choices.add(yep);
					dialogue.choices.add(exit);
					dialogue.open((ServerPlayerEntity) e.player);
				} else {
					appleParticipants.add(e.player.func_110124_au());
					ModFile.jaddEffect(e.player, Effects.field_76436_u, 60, 0, true, true);
					e.player.func_213823_a(SoundRegistration.EKANS.get(), SoundCategory.MASTER, 0.8f, 0.8f);
				}
			}
		}
	}

	/**
	 * This set is only kept in memory. A player stays in it from the sign-up until the apple is handed in.
	 */
	Set<UUID> appleParticipants = new HashSet<>();
	/**
	 * While a player is signed up and not finished, each apricorn pick has a 4% chance (0, 25, 50
	 * and 75 of the values 0 to 99) to trade one picked item for a poison apple.
	 */
	@SubscribeEvent
	public void appleberry(ApricornEvent.Pick e) {
		if (!appleParticipants.contains(e.getPlayer().func_110124_au())) {return;}
		if (e.getPlayer().func_184216_O().contains("appledone")) {return;}
		if (ThreadLocalRandom.current().nextInt(0, 100) % 25 == 0) {
			e.getPickedStack().func_190918_g(1);
			Direction direction = e.getPlayer().func_174811_aO();
			ItemStack poisonapple = new ItemStack(Items.field_151034_e);
			poisonapple.func_77966_a(Enchantments.field_92091_k, 1);
			poisonapple.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
			poisonapple.func_200302_a(new StringTextComponent("§5☠ Apple"));
			poisonapple.func_196082_o().func_74757_a("poisongym", true);
			// The drop sits at the block centre, shifted half a block along each of the three
			// offsets of the direction from func_174811_aO.
			e.getLevel().func_217376_c(new ItemEntity(e.getLevel(), e.getPos().func_177958_n()+0.5+direction.func_82601_c()*0.5,
					e.getPos().func_177956_o()+0.5+direction.func_96559_d()*0.5,
					e.getPos().func_177952_p()+0.5+direction.func_82599_e()*0.5, poisonapple));
			e.getPlayer().func_213823_a(SoundRegistration.BELL_RING.get(), SoundCategory.MASTER, 0.7f, 0.7f);
		}
	}
	// End Poison Gym

	private static boolean notstarted(PlayerEntity p) {
		// Returns true when no field_188423_x effect is active, meaning no DJ trial is running;
		// before that, a player with func_184812_l_ true and the "ADMINBROADCAST" tag gets 60
		// random enchanted memories as a side effect.
		if (p.func_184812_l_()) {
			if (p.func_184216_O().contains("ADMINBROADCAST")) {
				for (int i = 0; i<60;i++) {
					ItemStack memory = new ItemStack(RandomHelper.<Item>getRandomElementFromList(memories));
			        memory.func_77966_a(Enchantments.field_234847_l_, 1);
			        memory.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
			        p.func_191521_c(memory);
				}
			}
		}
		return !(p.func_70644_a(Effects.field_188423_x));
	}

	/**
	 * Advances the DJ trial one step: the level goes up by one (capped at 101), the effect is
	 * reapplied with a duration of 210 minus that level, and a new random disc is demanded and
	 * shown as a title. Example: level 3 becomes 4 with duration 206.
	 */
	private static void updateTrack(PlayerEntity p) {
		if (!p.func_70644_a(Effects.field_188423_x)) {return;}
		// The cap of 101 keeps the new duration, 210 - amp, at 109 or more.
		int amp = Math.min(p.func_70660_b(Effects.field_188423_x).func_76458_c()+1, 101);
		// The old effect is removed first so the new level and shorter duration take its place.
		p.func_195063_d(Effects.field_188423_x);
		ModFile.jaddEffect(p, Effects.field_188423_x, 210-amp, amp, false, false);
		Item i = RandomHelper.<Item>getRandomElementFromList(memories);
		memoryrequirement.put(p.func_110124_au(), i);
		ModFile.LOGGER.info("§bDJ>§f "+p.func_200200_C_().getString()+" "+i.getRegistryName().func_110623_a().replace("_memory","")+" §6"+amp);
		// nextInt(1, 16) gives 1 to 15, so the colour code is one of "§1" to "§f" and never "§0".
		String rng = "§"+Integer.toHexString(ThreadLocalRandom.current().nextInt(1, 16));
		// The title turns the registry path into the disc name, e.g. "fire_memory" becomes "FIRE
		// DISC".
		ModFile.TitleMessage((ServerPlayerEntity) p, rng+
				i.getRegistryName().func_110623_a().toUpperCase().replace("_MEMORY", " DISC"));
	}

	/**
	 * Hitting a frame whose MemoryItem passes func_77948_v advances the DJ trial on the demanded
	 * disc and ends it with damage and lightning on any other disc; for frames failing that check
	 * the event is not cancelled.
	 */
	@SubscribeEvent
	public void djDiscHit(AttackEntityEvent e) {
		if ((!(e.getTarget() instanceof ItemFrameEntity)) || (!(e.getPlayer() instanceof ServerPlayerEntity))) {
			return;
		} else {
			ItemFrameEntity IFE = (ItemFrameEntity) e.getTarget();
			if (IFE.func_82335_i().func_77973_b() instanceof MemoryItem) {
				if (IFE.func_82335_i().func_77948_v()) {
					e.setCanceled(true);
					if (!(e.getPlayer().func_70644_a(Effects.field_188423_x))) {
						ModFile.ActionBarMessage((ServerPlayerEntity) e.getPlayer(), "§cDJ Trial has not started or expired already...");
						return;
					}
				} else {return;}
				// Holding Items.field_196180_eI makes any disc count as correct and also logs the
				// level.
				if (IFE.func_82335_i().func_77973_b().equals(memoryrequirement.getOrDefault(e.getPlayer().func_110124_au(), Items.field_190931_a)) ||
						e.getPlayer().func_184614_ca().func_77973_b().equals(Items.field_196180_eI)) {
					int amp = e.getPlayer().func_70660_b(Effects.field_188423_x).func_76458_c();
					if (e.getPlayer().func_184614_ca().func_77973_b().equals(Items.field_196180_eI)) {
						ModFile.LOGGER.info("§5Debug-DJ§5: §c"+amp+"§7 | §f"+e.getPlayer().func_200200_C_().getString());
					}
					// The level read here equals the number of correct hits: the dialogue starts
					// at 0, updateTrack raises it to 1, and each hit reads the level before
					// raising it, so the tenth correct hit in a row reads 10 and gives the prize
					// once.
					if (amp >= 10 && !e.getPlayer().func_184216_O().contains("djdone")) {
						e.getPlayer().func_184211_a("djdone");
						Pokemon prize = PokemonFactory.create(PixelmonSpecies.RAICHU.getValueUnsafe());
						prize.setForm("alolan");
						prize.setNature(Nature.TIMID);
						prize.getIVs().fillFromArray(new int[] { 25, 20, 15, 31, 15, 31 });
						prize.getEVs().setStat(BattleStatsType.SPECIAL_ATTACK, 248);
						prize.getEVs().setStat(BattleStatsType.SPEED, 248);
						prize.setGrowth(EnumGrowth.Huge);
						prize.setHeldItem(PixelmonItems.aloraichium_z.func_190903_i());
						prize.setBall(PokeBallRegistry.ORIGIN_BALL.getValueUnsafe());
						prize.setNickname(new StringTextComponent("§5DJ §eA. §6Rai"));
						prize.setLevel(42);
						Objects.requireNonNull(PixelmonCommandUtils.getPlayerStorage((ServerPlayerEntity) e.getPlayer())).add(prize);
						aGlobal.LogCustomIn(prize, "DJ-GAME");
						e.getPlayer().func_213823_a(SoundRegistration.POKELOOT_OBTAINED.get(), SoundCategory.MASTER, 0.8f, 0.5f);
						ServerLifecycleHooks.getCurrentServer().func_184103_al().func_232641_a_(
								new StringTextComponent("§eBig ups to §6DJ§e-§6" + e.getPlayer().func_200200_C_().getString()
										+ " §efor leveling up to Master DJ status! Excited for their next bangers to drop, maybe they'll even crush the Gym leader too?"),
								ChatType.CHAT, Util.field_240973_b_);
						// Removing the effect ends the trial at the prize, and the return skips
						// updateTrack, so no new disc is demanded.
						e.getPlayer().func_195063_d(Effects.field_188423_x);
						return;
					} else if (amp >= 10 && e.getPlayer().func_184216_O().contains("djdone")) {
						// After "djdone", levels 12, 16, 20 and so on also drop a snack at the
						// player.
						if (amp % 4 == 0) {
							    ItemStack soda = new ItemStack(Items.field_151106_aX);
							    soda.func_200302_a(new StringTextComponent("§bEnergetic Rave Snack §3Infinity"));
							    soda.func_77966_a(Enchantments.field_185309_u, 5);
								ItemEntity ie = new ItemEntity(e.getPlayer().field_70170_p, e.getPlayer().func_226277_ct_(), e.getPlayer().func_226278_cu_() + 1, e.getPlayer().func_226281_cx_(), soda);
								ie.func_200217_b(e.getPlayer().func_110124_au());
								ie.func_174868_q();
								e.getPlayer().field_70170_p.func_217376_c(ie);
						}
					}
					updateTrack(e.getPlayer());
					e.getPlayer().func_213823_a(SoundEvents.field_187561_bM, SoundCategory.MASTER, 0.8f, 0.7f);
					ModFile.jaddEffect(e.getPlayer(), Effects.field_76440_q, 15, 0, true, true);
				} else {
					// A wrong disc ends the trial at once, whatever the level, so a new start from
					// the DJ begins again at level 1.
					e.getPlayer().func_195063_d(Effects.field_188423_x);
					e.getPlayer().func_70097_a(DamageSource.field_180137_b, 10);
					LightningBoltEntity l = new LightningBoltEntity(EntityType.field_200728_aG, e.getPlayer().field_70170_p);
					l.func_233623_a_(true);
					l.func_70107_b(e.getPlayer().func_226277_ct_(), e.getPlayer().func_226278_cu_(), e.getPlayer().func_226281_cx_());
					e.getPlayer().field_70170_p.func_217376_c(l);
				}
			}
		}
	}
	// End Electric Psychic Gym
}
