/*
 * Runs a Safari Zone game on Pixelmon and Forge events. A chatting NPC whose name contains
 * "Safari" sells special boots and sends the buyer to the configured safari world. Spawns there
 * are rerolled and tagged as safari Pokémon with a rarity tier in the nickname. Safari balls,
 * rocks (tagged snowballs) and honey bait then roll flee chances or change the catch bonus by that
 * tier. A periodic check despawns fled or unnamed wild Pokémon and sends bootless players back to
 * the overworld.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.dialogue.Choice;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.economy.BankAccountProxy;
import com.pixelmonmod.pixelmon.api.events.CaptureEvent;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.api.events.spawning.SpawnEvent;
import com.pixelmonmod.pixelmon.api.pokemon.InitializeCategory;
import com.pixelmonmod.pixelmon.api.pokemon.Nature;
import com.pixelmonmod.pixelmon.api.pokemon.species.aggression.Aggression;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.spawning.SpawnInfo;
import com.pixelmonmod.pixelmon.api.spawning.archetypes.entities.npcs.SpawnActionNPC;
import com.pixelmonmod.pixelmon.api.spawning.archetypes.entities.pokemon.SpawnActionPokemon;
import com.pixelmonmod.pixelmon.api.spawning.archetypes.entities.pokemon.SpawnInfoPokemon;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.api.util.helpers.DimensionHelper;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.api.util.helpers.ResourceLocationHelper;
import com.pixelmonmod.pixelmon.battles.BattleRegistry;
import com.pixelmonmod.pixelmon.comm.EnumUpdateType;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.SnowballEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The handlers are instance methods, so the safariremover set is shared by all handlers on the
 * same instance and is kept only in memory.
 */
public class safarishoes {


	/**
	 * Checks the boots slot for a tag compound that holds the "SafariShoes" key; the hasTag check
	 * comes first so the tag is only read when it exists.
	 */
	static boolean inSafariShoes(PlayerEntity e) {
		return e.func_184582_a(EquipmentSlotType.FEET).func_77942_o() && e.func_184582_a(EquipmentSlotType.FEET).func_77978_p().func_74764_b("SafariShoes");
	}
	// tags the nickname by rarity: catch rate, minus a malus per pre-evolution, plus some noise
	private void safarihighlighter(PixelmonEntity p) {
		int evostage = p.getPokemon().getSpecies().getDefaultForm().getPreEvolutions().size() * 50;
		final int rng = ThreadLocalRandom.current().nextInt(-80, 80);
		// Example: a catch rate of 45, two pre-evolutions (100 off) and a noise of +30 give 45 -
		// 100 + 30 = -25, the lowest tier; a catch rate of 255 with no pre-evolutions reaches 200
		// for any noise from -80 to 79.
		final int rare = p.getPokemon().getForm().getCatchRate() - evostage + rng;
		if (rare >= 200) {
			p.getPokemon().setNickname(new StringTextComponent("" + p.getPokemon().getLocalizedName()));
		} else if (rare >= 90) {
			p.getPokemon().setNickname(new StringTextComponent("" + p.getPokemon().getLocalizedName()));
		} else {
			p.getPokemon().setNickname(new StringTextComponent("" + p.getPokemon().getLocalizedName()));
		}
	}
	@SubscribeEvent
	public void SafariShoeNPC(NPCChatEvent e) {
		if (e.player != null && e.npc instanceof NPCChatting) {
			final NPCChatting npc = (NPCChatting) e.npc;
			final boolean isSafariNpc = npc.func_145748_c_().getString().contains("Safari");
			if (isSafariNpc) {
				e.setCanceled(true);
				// Casts the chatting player to a server player and fails fast with an exception if
				// no bank account is found; the balance is only passed into the dialogue's name
				// format.
				final float balance = Objects.requireNonNull(BankAccountProxy.getBankAccountUnsafe(((ServerPlayerEntity) e.player))).getBalance().floatValue();
				final Dialogue dialogue = Dialogue.builder().setText(LangLoader.dialogue_safariText.get()).setName(String.format("",balance)).build();
				// The purchase runs only when the player picks this choice. The teleport and the
				// effect follow only a successful BuyShoe and only when the configured safari
				// world is loaded.
				final Choice getshoes = Choice.builder().setText(LangLoader.dialogue_safariYES.get()+WaifuLoader.safariprice.get()).setHandle(handle->{
					if (BuyShoe(e.player)) {
						// Sends the player to x 0, y 270, z 0 in the safari world, then gives a
						// 200-duration effect with amplifier 10.
						if(DimensionHelper.getWorld(WaifuLoader.safarizoneworld.get()).isPresent()) {
						((ServerPlayerEntity) e.player).func_200619_a(DimensionHelper.getWorld(WaifuLoader.safarizoneworld.get()).get(), 0.0, 270.0, 0.0, 0.5F, 0.5F);
						ModFile.jaddEffect(e.player, Effects.field_76429_m, 200, 10, true, true);
						}
					}
				}).build();
				final Choice exit = Choice.builder().setText(LangLoader.dialogue_safariNO.get()).build();
				dialogue.choices.add(getshoes);
				dialogue.choices.add(exit);
				dialogue.open(new ServerPlayerEntity[]{(ServerPlayerEntity) e.player});
			}
		}
	}
	/**
	 * Needs both the old running boots in the feet slot and enough bank balance for the configured
	 * price. On success it takes the money, plays a sound and hands out items through
	 * ItemDistributionererer. If either check fails, the same price message is sent.
	 */
	public boolean BuyShoe(PlayerEntity p) {
		if (p.func_184582_a(EquipmentSlotType.FEET).func_77973_b().equals(PixelmonItems.old_running_boots) &&BankAccountProxy.getBankAccountUnsafe(((ServerPlayerEntity) p)).hasBalance(WaifuLoader.safariprice.get())) {
			BankAccountProxy.getBankAccountUnsafe(((ServerPlayerEntity) p)).take(WaifuLoader.safariprice.get());
			p.func_213823_a(SoundEvents.field_187604_bf, SoundCategory.MASTER, 1,0.8f);
			ItemDistributionererer.getSafarishoes_and_stuff(p);
			return true;
		} else {
			ModFile.PlayerMessage(p, LangLoader.message_safarinomoney, String.valueOf(WaifuLoader.safariprice.get() +""));
			return false;
		}
	}
	/**
	 * Shared outcome of every rock, bait and failed-ball roll. A flee clears the Pokémon's name
	 * and flags it uncatchable so that fleeremover can delete it. Otherwise the Pokémon stays, and
	 * a non-null colorcode rebuilds its nickname from colorcode and its localized name.
	 */
	private void doFlee(String colorcode,PixelmonEntity p, int chance) {
		// The roll is 0 to 100 inclusive and the check is <=, so chance 16 flees on 17 of 101
		// values and chance 101 always flees.
		if (ThreadLocalRandom.current().nextInt(0, 101) <= chance) { // flee
			p.getPokemon().setNickname(new StringTextComponent(""));
			p.getPokemon().addFlag("uncatchable");
			p.update(EnumUpdateType.Flags);
			p.update(EnumUpdateType.Nickname);
		} else {
			// The failed-ball path passes null, so a Pokémon that stays there keeps its nickname.
			if (colorcode!=null) {
			p.getPokemon().setNickname(new StringTextComponent("".replace("", colorcode) + p.getPokemon().getLocalizedName()));
			p.update(EnumUpdateType.Nickname);
			}
		}
	}
	@SubscribeEvent
	public void fleeremover(LivingEvent.LivingUpdateEvent e) {
		// Does work only on updates where the shared aGlobal.Tick counter is zero, which limits
		// these checks per entity.
		if (aGlobal.Tick != 0) return;
		// Despawns a wild Pokémon that is not in battle, that doFlee marked uncatchable and whose
		// nickname matches the one doFlee sets.
		if (e.getEntity() instanceof PixelmonEntity && !((PixelmonEntity) e.getEntity()).hasOwner() && ((PixelmonEntity) e.getEntity()).battleController==null && ((PixelmonEntity) e.getEntity()).getPokemon().getNickname().equals("") && ((PixelmonEntity) e.getEntity()).getPokemon().hasFlag("uncatchable")) e.getEntity().func_70106_y();
		// In the safari world, any wild Pokémon that is not in battle and has an empty nickname is
		// despawned, tagged or not.
		if (e.getEntity() instanceof PixelmonEntity && !((PixelmonEntity) e.getEntity()).hasOwner() && ((PixelmonEntity) e.getEntity()).battleController==null && ((PixelmonEntity) e.getEntity()).getPokemon().getNickname().isEmpty() && e.getEntity().field_70170_p.func_234923_W_().func_240901_a_().toString().contains(WaifuLoader.safarizoneworld.get())) e.getEntity().func_70106_y();
		// Players in the safari world below height 130 without tagged boots are marked for
		// removal, unless they are in battle, spectating or in creative.
		if(e.getEntity() instanceof ServerPlayerEntity && e.getEntity().field_70170_p.func_234923_W_().func_240901_a_().toString().contains(WaifuLoader.safarizoneworld.get()) && !inSafariShoes(((PlayerEntity) e.getEntity())) && e.getEntity().func_226278_cu_()<130.0){
			 if (BattleRegistry.getBattle(((ServerPlayerEntity) e.getEntity())) != null || e.getEntity().func_175149_v() || ((ServerPlayerEntity) e.getEntity()).func_184812_l_()) return;
			markplayerforsafariremoval(((ServerPlayerEntity) e.getEntity()));
		}
	}
	/**
	 * UUIDs of players whose removal effects have been applied and who are waiting to be
	 * teleported out.
	 */
	Set<UUID> safariremover = new HashSet<>();

	/**
	 * Called on every qualifying check, so the title, the battle end and the party recall repeat
	 * until the player is sent out.
	 */
	public void markplayerforsafariremoval(ServerPlayerEntity p) {
			ModFile.TitleMessage(p,"\u00A72Your Shoes broke! Safari will end soon!");
			if (BattleRegistry.getBattle(p)!=null) {
			BattleRegistry.getBattle(p).endBattle();}
			StorageProxy.getParty(p).retrieveAll("Forced");
				// first call marks the player and applies the effects; once they wear off, the player is sent to the overworld spawn
				if (safariremover.contains(p.func_110124_au()) && !p.func_70644_a(Effects.field_76440_q)) {
					safariremover.remove(p.func_110124_au());
					// Uses the overworld's spawn point and places the player one block above it.
					BlockPos pos = ServerLifecycleHooks.getCurrentServer().func_241755_D_().func_241135_u_();
					p.func_200619_a(ServerLifecycleHooks.getCurrentServer().func_241755_D_(), pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p(), 0.5F, 0.5F);
				} else if (!safariremover.contains(p.func_110124_au())) {
					safariremover.add(p.func_110124_au());
					ModFile.jaddEffect(p, Effects.field_76440_q, 110, 99, true, true);
					ModFile.jaddEffect(p, Effects.field_189112_A, 130, 99, true, true);
					ModFile.jaddEffect(p, Effects.field_76421_d, 130, 99, true, true);
				}
	}
	/**
	 * Runs at high priority so that the ball bonus is set or the capture is cancelled before
	 * lower-priority handlers act.
	 */
	@SubscribeEvent(priority = EventPriority.HIGH)
	public void safariball(CaptureEvent.StartCapture e) {
		if (e.getPokeBall().getBallType().getName().contains("safari") && isSafariPokemon(e.getPokemon()) && inSafariShoes(e.getPlayer())
		) {
			e.getPokemon().update(EnumUpdateType.Nickname);
			double ballbonus = e.getPokeBall().getBallType().getCatchBonus();
			// Only the first tier marker found in the nickname applies; its factor scales the
			// ball's own bonus. For example, a ball bonus of 1.0 in the x1.5 tier becomes 1.5.
			if (e.getPokemon().getNickname().contains("")) {
				ballbonus = ballbonus * 0.66;
				e.getCaptureValues().setBallBonus(ballbonus);
			} else if (e.getPokemon().getNickname().contains("")) {
				ballbonus = ballbonus * (1.5);
				e.getCaptureValues().setBallBonus(ballbonus);
			} else if (e.getPokemon().getNickname().contains("")) {
				ballbonus = ballbonus * (2.0);
				e.getCaptureValues().setBallBonus(ballbonus);
			} else if (e.getPokemon().getNickname().contains("")) {
				ballbonus = ballbonus * (2.5);
				e.getCaptureValues().setBallBonus(ballbonus);
			} else if (e.getPokemon().getNickname().contains("")) {
				ballbonus = ballbonus * (4.0);
				e.getCaptureValues().setBallBonus(ballbonus);
			} else if (e.getPokemon().getNickname().contains("")) {
				ballbonus = ballbonus * (7.0);
				e.getCaptureValues().setBallBonus(ballbonus);
			}
			// Each qualifying throw costs the boots 10 durability; the callback plays the
			// feet-slot break animation if they break.
			e.getPlayer().func_184582_a(EquipmentSlotType.FEET).func_222118_a(10, e.getPlayer(), stack -> stack.func_213361_c(EquipmentSlotType.FEET));
		} else if (isSafariPokemon(e.getPokemon())) {
			e.getCaptureValues().setShakes(0);
			e.setCanceled(true);
			ModFile.ActionBarMessage(e.getPlayer(), LangLoader.message_safari_no_cheat.get());
			e.getPlayer().func_191521_c(e.getPokeBall().getBallType().getBallItem()); // give the ball back
		}
	}
	// rock bait
	@SubscribeEvent
	public void ThrowSafariRock(ProjectileImpactEvent.Throwable e) {
		// Server side only, and only for snowballs that hit an entity.
		if (!e.getThrowable().field_70170_p.field_72995_K && e.getThrowable() instanceof SnowballEntity && e.getRayTraceResult().func_216346_c().equals(RayTraceResult.Type.ENTITY)) {
			final ItemStack snowball = ((SnowballEntity) e.getThrowable()).func_184543_l();
			if (!snowball.func_77948_v() && snowball.func_196082_o().func_74764_b("safari")) {
				// A non-enchanted snowball with the "safari" tag never deals its impact, whichever
				// entity it hits; the rock roll happens only on safari Pokémon.
				e.setCanceled(true);
				if (((EntityRayTraceResult) e.getRayTraceResult()).func_216348_a() instanceof PixelmonEntity && isSafariPokemon(((PixelmonEntity) ((EntityRayTraceResult) e.getRayTraceResult()).func_216348_a()))) {
					final PixelmonEntity px =  ((PixelmonEntity) ((EntityRayTraceResult) e.getRayTraceResult()).func_216348_a());
					safariTryThrowRock(px);
				}
			}
		}
	}
	// candybait
	@SubscribeEvent
	public void FeedBaitSafari(PlayerInteractEvent.EntityInteract e) {
		// Server side, main hand only, and the player must be closer than 3.5 blocks.
		if (!e.getPlayer().field_70170_p.field_72995_K && e.getHand().equals(Hand.MAIN_HAND) && e.getTarget() instanceof PixelmonEntity && e.getTarget().func_70032_d(e.getPlayer())<3.5) {
			PixelmonEntity px = ((PixelmonEntity) e.getTarget());
			// Needs honey in the main hand that is not enchanted and carries the "safari" tag,
			// plus the nickname markers. One honey is used up before the roll.
			if (isSafariPokemon(px) && px.getPokemon().getNickname().contains("") && !px.getPokemon().getNickname().contains("") && e.getPlayer().func_184614_ca().func_77973_b().equals(honey) && !e.getPlayer().func_184614_ca().func_77948_v() && e.getPlayer().func_184614_ca().func_196082_o().func_74764_b("safari")) {
				e.getPlayer().func_184614_ca().func_190918_g(1);
				safariTryEatCandy(px);
				e.getPlayer().func_213823_a(SoundEvents.field_187664_bz,SoundCategory.MASTER,0.8f,1.3f);
			}
		}
	}
	/**
	 * The flee chance rises tier by tier from 3 to 50; the chance of 101 in the last branch always
	 * makes the Pokémon flee.
	 */
	@SubscribeEvent
	public void safariballFail(CaptureEvent.FailedCapture p) {
		if(p.getPokeBall().getBallType().getName().contains("safari") && isSafariPokemon(p.getPokemon()) && inSafariShoes(p.getPlayer())) {
			if (p.getPokemon().getNickname().contains("")) {
				doFlee(null,p.getPokemon(), 3);
			} else if (p.getPokemon().getNickname().contains("")) {
				doFlee(null,p.getPokemon(), 13);
			} else if (p.getPokemon().getNickname().contains("")) {
				doFlee(null,p.getPokemon(), 26);
			} else if (p.getPokemon().getNickname().contains("")) {
				doFlee(null,p.getPokemon(), 35);
			} else if (p.getPokemon().getNickname().contains("")) {
				doFlee(null,p.getPokemon(), 50);
			} else {
				doFlee(null,p.getPokemon(), 101);
			}
		}
	}
	/**
	 * Unlike the start-capture check, this does not check for boots. It strips the safari nickname
	 * and stores "cause" = "SAFARI" in the persistent data.
	 */
	@SubscribeEvent
	public void safariballSucceed(CaptureEvent.SuccessfulCapture p) {
		if (p.getPokeBall().getBallType().getName().contains("safari")&& isSafariPokemon(p.getPokemon()) ) {
			p.getPokemon().getPokemon().removeNickname();
			final int roll = ThreadLocalRandom.current().nextInt(0, 101);
			// The roll covers 0 to 100: 0-10 (11 of 101) gives 3 perfect IVs, 11-64 (54 of 101)
			// gives 2, and 65-100 (36 of 101) gives 1.
			int perfectIVs = roll < 11?3:roll<65?2:1;
			p.getPokemon().getPokemon().getIVs().copyIVs(ModFile.createNewIVsXPerfect(perfectIVs));
			p.getPokemon().getPokemon().getPersistentData().func_74778_a("cause","SAFARI");
			// Removing the flag added at spawn lets the caught Pokémon battle normally once it is
			// in the party.
			p.getPokemon().getPokemon().removeFlag("unbattleable");
			p.getPokemon().getPokemon().heal();
		}
	}
	/**
	 * Rock flee chances by tier: 16 for the first three tiers, then 26 and 36, and 101 (always
	 * flees) in the last tier. A survivor is renamed with the given colorcode.
	 */
	private void safariTryThrowRock(PixelmonEntity p) {
		if (p.getPokemon().getNickname().contains("")) {
			doFlee("", p,16);
		} else if (p.getPokemon().getNickname().contains("")) {
			doFlee("", p,16);
		} else if (p.getPokemon().getNickname().contains("")) {
			doFlee("", p,16);
		} else if (p.getPokemon().getNickname().contains("")) {
			doFlee("", p,26);
		} else if (p.getPokemon().getNickname().contains("")) {
			doFlee("", p,36);
		} else if (p.getPokemon().getNickname().contains("")) {
			doFlee("", p,101);
		}}
	/**
	 * There is no final else, so a nickname that matches none of the five tiers gives no roll and
	 * the honey is still used up.
	 */
	private void safariTryEatCandy(PixelmonEntity p) {
		if (p.getPokemon().getNickname().contains("")) {
			doFlee("", p,13);
		} else if (p.getPokemon().getNickname().contains("")) {
			doFlee("", p,13);
		} else if (p.getPokemon().getNickname().contains("")) {
			doFlee("", p,13);
		} else if (p.getPokemon().getNickname().contains("")) {
			doFlee("", p,23);
		} else if (p.getPokemon().getNickname().contains("")) {
			doFlee("", p,33);
		}}
	/**
	 * Looked up once when the class loads, so the honey item must already be registered by then.
	 */
	public static final Item honey = ForgeRegistries.ITEMS.getValue(ResourceLocationHelper.of("pixelmon:honey")).getItem();

	/**
	 * Tags Pokémon that join the world with "Safari" as original trainer, in the same way as the
	 * spawn handler.
	 */
	@SubscribeEvent(priority = EventPriority.LOW)
	public void safarireplacer(EntityJoinWorldEvent e) {
		if (e.getWorld().field_72995_K || !(e.getEntity() instanceof PixelmonEntity)) return;
		final PixelmonEntity px = (PixelmonEntity) e.getEntity();
		// Checking for "unbattleable" first means an entity already tagged is not tagged again on
		// a later join, so it keeps its rarity tier.
		if (!px.hasOwner() && !px.getPokemon().hasFlag("unbattleable") && px.getPokemon().getOriginalTrainer()!=null && px.getPokemon().getOriginalTrainer().equalsIgnoreCase("Safari") ) {
			px.getPokemon().addFlag("unbattleable");
			safarihighlighter(px);
			px.setAggression(Aggression.PASSIVE);
			px.getPokemon().getPersistentData().func_74757_a("Safari-Pokemon",true);
			px.update(EnumUpdateType.Nickname);
			px.resetDataWatchers();
		}
	}
	/**
	 * Reworks only Pokémon spawns caused by a player in the safari world; NPC spawns there are
	 * cancelled at the end.
	 */
	@SubscribeEvent(priority = EventPriority.LOW)
	public void safarireplacer(SpawnEvent e) {  // legendary spotting and Ultrabeast....
		// The handler does nothing when the configured world name contains "EXAMPLE".
		if(WaifuLoader.safarizoneworld.get().contains("EXAMPLE")) return;
		if (e.action.spawnLocation.cause instanceof ServerPlayerEntity && e.action instanceof SpawnActionPokemon && e.action.spawnLocation.location.world.func_234923_W_().func_240901_a_().toString().contains(WaifuLoader.safarizoneworld.get())) {
		final PlayerEntity player = (PlayerEntity) e.action.spawnLocation.cause;
		final PixelmonEntity px = (PixelmonEntity) e.action.getOrCreateEntity();
		// Boss spawns in the safari world are cancelled, and spawns already flagged unbattleable
		// are left as they are.
		if (px.isBossPokemon()) {
			e.setCanceled(true);
			return;
		}
		if (px.isUnbattleable()) return;
		// Collects the Pokémon spawn entries that suit this spawn location, which are used for the
		// common roll.
		Set<SpawnInfoPokemon> spawnInfos = new HashSet<>();
		for (SpawnInfo suitableSpawn : e.spawner.getSuitableSpawns(e.action.spawnLocation)) {
			if (!(suitableSpawn instanceof SpawnInfoPokemon)) continue;
			spawnInfos.add(((SpawnInfoPokemon) suitableSpawn));
		}
		final int seed = ThreadLocalRandom.current().nextInt(0, 1001);
		// The seed covers 0 to 1000; the 201 multiples of 5 pick from ModFile.Rarers, and the
		// other 800 pick from the local spawn entries.
		px.getPokemon().setSpecies(seed%5!=0? RandomHelper.getRandomElementFromList(spawnInfos).getSpecies():RandomHelper.getRandomElementFromList(ModFile.Rarers), true);
		// Once per player listed in aGlobal.playerspawnlistsafari, seeds that are multiples of 96
		// (11 values) override the species: the 8 values up to 672 give an ultra beast, and 768,
		// 864 and 960 give a mythical.
		if (!aGlobal.playerspawnlistsafari.contains(player.func_110124_au()) && seed%96==0) {
			px.getPokemon().setSpecies(seed<=700?PixelmonSpecies.getRandomUltraBeast():PixelmonSpecies.getRandomMythical(), true);
			aGlobal.playerspawnlistsafari.add(player.func_110124_au());
		}
		// A forced intrinsic re-initialize after the species change, before the flag, shininess
		// and nature are set.
		px.getPokemon().initialize(InitializeCategory.INTRINSIC_FORCEFUL);
		px.getPokemon().addFlag("unbattleable");
		// Values 0 to 8999 that are multiples of 300 make 30 of 9000, which is a 1 in 300 shiny
		// chance.
		px.getPokemon().setShiny(ThreadLocalRandom.current().nextInt(0,9000)%300==0);
		// A nature with no lowered stat, or one that lowers Speed, is rerolled once; the new
		// random nature is not checked again.
		if (px.getPokemon().getNature().getDecreasedStat().toString().equalsIgnoreCase("NONE") || px.getPokemon().getNature().getDecreasedStat().toString().equalsIgnoreCase("SPEED")) px.getPokemon().setNature(Nature.getRandomNature());
		safarihighlighter(px);
		px.setAggression(Aggression.PASSIVE);
		px.getPokemon().getPersistentData().func_74757_a("Safari-Pokemon",true);
		px.update(EnumUpdateType.Nickname);
		px.resetDataWatchers();
		}
		if(e.action instanceof SpawnActionNPC && e.action.spawnLocation.location.world.func_234923_W_().func_240901_a_().toString().contains(WaifuLoader.safarizoneworld.get())) e.setCanceled(true);
	}
	/**
	 * A safari Pokémon is wild, not in battle, not a boss, and carries the "Safari-Pokemon" key in
	 * its persistent data.
	 */
	private boolean isSafariPokemon(PixelmonEntity e) {
		return e.battleController==null  && !e.isBossPokemon() && !e.hasOwner() && e.getPokemon().getPersistentData().func_74764_b("Safari-Pokemon");
	}

	}
