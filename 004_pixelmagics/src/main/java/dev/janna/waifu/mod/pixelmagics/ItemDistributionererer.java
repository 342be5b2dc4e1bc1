/*
 * Builds the mod's custom item stacks and marks them so other handlers can recognise them later.
 * Each builder starts from a vanilla or Pixelmon base item and adds enchantments, hidden tooltip
 * parts, a display name, lore lines and marker values in the stack's NBT tag. It then either adds
 * the stack to the player's inventory or returns it to the caller. setLore is the shared path for
 * lore text. makeSoulbound adds an owner UUID and an optional expiry time on top of it, which
 * isSoulbound_match later reads back to accept the owner, remove expired stacks or penalise
 * another holder. The static tabcompleteitems list starts with a fixed set of item key strings,
 * and InitItems appends the keys of the features enabled in WaifuLoader's config.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.IntNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.LongNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

/**
 * Holds only static members; every builder makes a fresh stack on each call and shares no state
 * apart from the tabcompleteitems list.
 */
public class ItemDistributionererer {

	/**
	 * Wrapped in a new ArrayList because Arrays.asList alone returns a fixed-size list, and the
	 * add calls in InitItems would then throw UnsupportedOperationException. The list is public,
	 * static and mutable, so every reader sees whatever InitItems has appended so far.
	 */
	public static List<String> tabcompleteitems = new ArrayList<String>(Arrays.asList(
			"coupon:sparkler",
			"coupon:inflater",
			"coupon:shrinker",
			"coupon:ivdice",
			"coupon:ivmax",
			"coupon:rebirth",
			"coupon:gender",
			"coupon:ball",
			"coupon:breed",
			"coupon:skin",
			"coupon:random",
			"combofish:dex",
			"combofish:rng",
			"funcookie:dex",
			"funcookie:rng",
			"funcookie:infinity",
			"funcookie:dexinfinity",
			"dexcoin:silver",
			"dexcoin:gold",
			"skinlink",
			"miraluminahead",
			"coupon:evmax",
			"wmirablackhole",
			"wmiracaptureshake",
			"wmiracreamys",
			"wmirasizequiz",
			"wmiraunowns",
			"wmiradiglettgeddon",
			"wjplog",
			"wmirawish",
			"util:pcsort",
			"util:ridepotion",
			"wjblackmarketspawn"
	));



	/**
	 * Logs a wide banner of alternating colour codes, then runs tester(t). Its recursion makes
	 * about twice as many calls as the value it computes, so the run time climbs fast with t; t =
	 * 30 already means over a million calls.
	 */
	public static void testerdecorator(double t) {
		ModFile.LOGGER.info("§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀§e▀§6▀");
		ItemDistributionererer.tester(t);
	}

	// naive recursive Fibonacci
	public static double tester(double t) {
		// Both 0 and 1 return 1, so the sequence runs 1, 1, 2, 3, 5. For example, tester(4) =
		// tester(3) + tester(2) = 3 + 2 = 5. Recursion only ends when t is a non-negative whole
		// number, since the base test compares for exact equality with 0 and 1.
		if (t == 0 || t == 1) {
			return 1;
		}
		// Each level makes two recursive calls with no caching, so the same smaller values are
		// computed again many times over.
		return tester(t - 1) + tester(t - 2);
	}

	/**
	 * Appends the keys of each enabled feature, in a fixed order, after the seeded entries.
	 * Nothing is removed or checked for presence first, so a second call adds every enabled key
	 * again as a duplicate. Each flag is read when this runs, so the keys reflect the config as it
	 * stands at that moment.
	 */
	public static void InitItems() {
		if (WaifuLoader.magiccookies.get()) {
			tabcompleteitems.add("pokeshake:random");
			tabcompleteitems.add("pokeshake:lvl");
			tabcompleteitems.add("pokeshake:ev");
			tabcompleteitems.add("pokeshake:dex");
			tabcompleteitems.add("pokeshake:nature");
			tabcompleteitems.add("pokeshake:iv");
			tabcompleteitems.add("pokeshake:heldi");
			tabcompleteitems.add("pokeshake:bosslegend");
			tabcompleteitems.add("pokeshake:hidden");
			tabcompleteitems.add("pokeshake:big");
		}
		if (WaifuLoader.fishing.get()) {
			tabcompleteitems.add("fishingrod:full");
		}
		if (WaifuLoader.unipokeloot.get()) {
			tabcompleteitems.add("pokelootcoins:full");
		}
		if (WaifuLoader.stclock.get()) {
			tabcompleteitems.add("clock:sada");
		}
		if (WaifuLoader.partnerquiz.get()) {
			tabcompleteitems.add("personalitytest:test");
			tabcompleteitems.add("personalitytest:withpokeadmin");
			tabcompleteitems.add("personalitytest:resetitem");
			tabcompleteitems.add("partner:ivup");
		}
		if (WaifuLoader.eventspawn.get()) {
			tabcompleteitems.add("event:currency");
		}
		// Each of the three exchange ticket keys needs both the legendexchange flag and its own
		// token flag. With legendexchange off, none of them is added, whatever the token flags
		// say.
		if (WaifuLoader.legendexchange.get()) {
			if (WaifuLoader.lexTokenL.get()) {
				tabcompleteitems.add("exticket:legend");
			}
			if (WaifuLoader.lexTokenU.get()) {
				tabcompleteitems.add("exticket:ultra");
			}
			if (WaifuLoader.lexTokenP.get()) {
				tabcompleteitems.add("exticket:para");
			}
		}
		if (WaifuLoader.bikes.get()) {
			tabcompleteitems.add("bike:adminkey");
		}
		if (WaifuLoader.ivscores.get()) {
			tabcompleteitems.add("wjbroadcastenplist");
		}
		// One flag covers all three flute families at once: 13 flute keys, 11 globalflute keys and
		// 4 statueflute keys.
		if (WaifuLoader.flutes.get()) {
			tabcompleteitems.add("flute:kanto");
			tabcompleteitems.add("flute:johto");
			tabcompleteitems.add("flute:hoenn");
			tabcompleteitems.add("flute:sinnoh");
			tabcompleteitems.add("flute:unova");
			tabcompleteitems.add("flute:kalos");
			tabcompleteitems.add("flute:alola");
			tabcompleteitems.add("flute:galar");
			tabcompleteitems.add("flute:paldea");
			tabcompleteitems.add("flute:boss");
			tabcompleteitems.add("flute:skin");
			tabcompleteitems.add("flute:custom");
			tabcompleteitems.add("flute:random");

			tabcompleteitems.add("globalflute:random");
			tabcompleteitems.add("globalflute:kanto");
			tabcompleteitems.add("globalflute:johto");
			tabcompleteitems.add("globalflute:hoenn");
			tabcompleteitems.add("globalflute:sinnoh");
			tabcompleteitems.add("globalflute:unova");
			tabcompleteitems.add("globalflute:kalos");
			tabcompleteitems.add("globalflute:alola");
			tabcompleteitems.add("globalflute:galar");
			tabcompleteitems.add("globalflute:paldea");
			tabcompleteitems.add("globalflute:boss");

			tabcompleteitems.add("statueflute:min");
			tabcompleteitems.add("statueflute:mid");
			tabcompleteitems.add("statueflute:max");
			tabcompleteitems.add("statueflute:perm");
		}
	}

	/**
	 * Replaces the stack's whole lore with the given text, one lore entry per line. For example,
	 * "&aGood\nday" becomes two entries whose text reads §aGood and day.
	 */
	public static void setLore(ItemStack item, String string) {
		ListNBT list = new ListNBT();
		// Every & becomes the section sign (char 167) that Minecraft uses for formatting codes, so
		// a literal & can't appear in lore written through this method. Text that already uses §
		// passes through unchanged.
		string = string.replaceAll("&", String.valueOf((char) 167));
		// String.split drops trailing empty strings but keeps leading and middle ones. So "A\n\n"
		// yields one entry, while "A\n\nB" yields three with a blank middle line, and "\nA" yields
		// a blank first line.
		String[] lore = string.split("\\n");

		for (String s : lore) {
			// Each line is wrapped as a plain text component and serialized to JSON, because lore
			// entries are stored as JSON text strings inside the display compound.
			list.add(StringNBT.func_229705_a_(ITextComponent.Serializer.func_150696_a(new StringTextComponent(s))));
		}
		// Creates the display compound if it is absent and puts the new list under Lore, replacing
		// any earlier lore. Doing so also gives a bare stack a tag, which the later getTag calls
		// in makeSoulbound depend on.
		item.func_190925_c("display").func_218657_a("Lore", list);
	}

	/**
	 * Marks the given stack as owned by the player and returns that same stack after changing it.
	 * The lore gets two newlines and a Soulbound line with the player's name. The tag gets the
	 * player's UUID string under soulbound, which is the value isSoulbound_match compares against.
	 */
	public static ItemStack makeSoulbound(PlayerEntity Player, ItemStack Item, String Lore) {
		StringNBT uuid = StringNBT.func_229705_a_(Player.func_110124_au().toString());
		setLore(Item, Lore + "\n\n§5Soulbound: §l" + Player.func_200200_C_().getString());
		// getTag returns null on a stack that has no tag. Here it can't, because setLore has just
		// created the display compound and with it the tag, so these two calls must stay in this
		// order.
		Item.func_77978_p().func_218657_a("soulbound", uuid);
		return Item;
	}

	/**
	 * Does the same marking as the three-argument version, plus an absolute expiry time stored as
	 * epoch milliseconds under expire and the expiry clock time shown in the lore.
	 */
	public static ItemStack makeSoulbound(PlayerEntity Player, ItemStack Item, String Lore, int expireMinutes) {
		// Zero or negative durations are raised to one minute, so every stack made here lives at
		// least a minute.
		if (expireMinutes < 1) {
			expireMinutes = 1;
		}
		// Converts minutes to milliseconds in long arithmetic. For example, expireMinutes 90 gives
		// now plus 90 × 60,000 = 5,400,000 ms; an expireMinutes of 0 becomes 1 and gives now plus
		// 60,000.
		long times = System.currentTimeMillis() + ((60*1000L) * expireMinutes);
		// SimpleDateFormat uses the JVM's default time zone, so the clock time shown in the lore
		// follows that zone. The stored long itself carries no zone.
		DateFormat dateFormat = new SimpleDateFormat("HH:mm '-' dd.MM.yyyy");

		LongNBT time = LongNBT.func_229698_a_(times);
		StringNBT uuid = StringNBT.func_229705_a_(Player.func_110124_au().toString());
		// The lore ends with §r so that formatting resets after the red expiry line.
		setLore(Item, Lore + "\n\n§5Soulbound: §l" + Player.func_200200_C_().getString() +
				"\n§cExpires @" + dateFormat.format(times) + '§' + 'r');
		// Both tag writes come after setLore for the same reason as in the three-argument version:
		// setLore is what creates the tag.
		Item.func_77978_p().func_218657_a("soulbound", uuid);
		Item.func_77978_p().func_218657_a("expire", time);
		return Item;
	}

	/**
	 * Returns true only when the stack carries a soulbound entry equal to the player's UUID
	 * string. A stack with no tag or no soulbound entry returns false with no side effects. A
	 * stack bound to someone else also returns false, but penalises the holder first.
	 */
	public static Boolean isSoulbound_match(PlayerEntity Player, ItemStack Item) {
		if (Item.func_77978_p() != null &&
				Item.func_77978_p().func_74764_b("soulbound")) {
			String owner = Item.getStack().func_77978_p().func_74779_i("soulbound");
			if (owner.equals(Player.func_110124_au().toString())) {
				return true;
			} else {
				// This is the penalty for holding another player's bound item. The player is set
				// on fire for 3 seconds and given slowness at amplifier 4 and blindness at
				// amplifier 0, each for 30 ticks, with the ambient, particle and icon flags all
				// off.
				Player.getEntity().func_70015_d(3);

				Player.func_195064_c(new EffectInstance(Effects.field_76421_d, 30, 4, false, false, false));
				Player.func_195064_c(new EffectInstance(Effects.field_76440_q, 30, 0, false, false, false));
				return false;
			}
		}
		return false;
	}

	/**
	 * Variant for stacks made with an expiry. It needs both the soulbound and expire entries, so a
	 * bound stack with no expire entry returns false here even for its owner. For the owner it
	 * returns true until the stored time is reached; other holders get the same penalty as in the
	 * two-argument version.
	 */
	public static Boolean isSoulbound_match(PlayerEntity Player, ItemStack Item, Boolean checkExpire) {
		if (Item.func_77978_p() != null && Item.func_77978_p().func_74764_b("soulbound") &&
				Item.func_77978_p().func_74764_b("expire")) {
			long time = System.currentTimeMillis();
			String owner = Item.getStack().func_77978_p().func_74779_i("soulbound");
			if (owner.equals(Player.func_110124_au().toString())) {
				long expire = Item.getStack().func_77978_p().func_74763_f("expire");
				// The comparison is strict, so at the exact stored millisecond the stack already
				// counts as expired.
				if (expire > time) {
					return true;
				} else {
					// shrink(1) takes one item off the stack passed in, so the caller must pass
					// the live inventory stack for the removal to stick. In the message, the item
					// name has every § and the character after it stripped, so §6Cord is shown as
					// Cord.
					Item.func_190918_g(1);
					Player.func_145747_a(new StringTextComponent(
							"§cYour §4" + Item.func_151000_E().getString().replaceAll("§.", "") + " §c expired and has been removed!"),
							Util.field_240973_b_);
					return false;
				}
			} else {
				Player.getEntity().func_70015_d(3);

				Player.func_195064_c(new EffectInstance(Effects.field_76421_d, 30, 4, false, false, false));
				Player.func_195064_c(new EffectInstance(Effects.field_76440_q, 30, 0, false, false, false));
				return false;
			}
		}
		return false;
	}

	/**
	 * Builds the gold variant of the dex coin and puts it in the player's inventory. It and the
	 * silver builder below differ only in base item, name colour and lore wording. Both set the
	 * same boolean marker tag, so that marker alone can't tell them apart.
	 */
	public static void GetJannaDexCoinL (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.gold_tactics_symbol);
		// A level-1 enchantment is added, and its tooltip line is hidden along with the modifier
		// and additional tooltip parts, so the name and lore are the only visible text.
		i.func_77966_a(Enchantments.field_185296_A, 1);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.MODIFIERS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(new StringTextComponent("§6Mira's Dex Coin"));
		i.func_196082_o().func_74757_a("DexMira", true);
		setLore(i, "§7Dex Coin Golden\n\n§7When on Body:\n§9Lightning may strike PKMN and transform them to Uncaught Seen DEX Species\n§fDurability: 1 / 1");
		p.func_191521_c(i);
	}

	/**
	 * Silver counterpart of the gold coin builder above, with the same enchantment, hidden tooltip
	 * parts and marker tag.
	 */
	public static void GetJannaDexCoin (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.silver_tactics_symbol);
		i.func_77966_a(Enchantments.field_185296_A, 1);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.MODIFIERS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(new StringTextComponent("§bMira's Dex Coin"));
		i.func_196082_o().func_74757_a("DexMira", true);
		setLore(i, "§7Dex Coin Silver\n\n§7When on Body:\n§9Lightning may strike PKMN and transform them to Uncaught Seen DEX Species\n§fDurability: 1 / 1");
		p.func_191521_c(i);
	}

	/**
	 * The potion builders from here to getPcSort share one shape: a potion base item, a
	 * binding-curse enchantment at a per-item level (66 here), hidden enchantment and additional
	 * tooltip parts, a display name, one boolean marker tag for the item's kind, a custom potion
	 * colour and a count of 1. They set no Potion entry, unlike the cookie potions further down.
	 */
	public static void getJannasStormPotionOfTheWitch (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151068_bn);
		i.func_77966_a(Enchantments.field_190941_k, 66);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(new StringTextComponent("§6Mira's Bewitched Potion enchanted by the Moonlight during a Stormy Night"));
		// getTag is non-null here because the enchantment and tooltip-hiding calls above have
		// created the tag. The marker key is what separates this potion from the others built the
		// same way.
		i.func_77978_p().func_74757_a("MirasStormPotionOfTheWitch", true);
		// CustomPotionColor is the vanilla tag the game reads for a potion's liquid colour, stored
		// as a packed RGB int.
		i.func_77978_p().func_74768_a("CustomPotionColor", 11260671);
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getJannasPullMagic (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151068_bn);
		// Uses level 166 where the storm potion uses 66, and a different marker key and colour.
		i.func_77966_a(Enchantments.field_190941_k, 166);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(new StringTextComponent("§6Mira's Black Hole Potion"));
		i.func_77978_p().func_74757_a("MirasPullMagic", true);
		i.func_77978_p().func_74768_a("CustomPotionColor", 0);
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getDiglettgeddon (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151068_bn);
		i.func_77966_a(Enchantments.field_190941_k, 91);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(new StringTextComponent("§cDiglett, Wiglett, ... §4DO NOT DRINK!"));
		i.func_77978_p().func_74757_a("DiglettGeddon", true);
		i.func_77978_p().func_74768_a("CustomPotionColor", 8010776);
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	/**
	 * Uses the same enchantment level, 66, as the storm potion, so only the marker tag, name and
	 * colour set the two apart.
	 */
	public static void getJannaWish (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151068_bn);
		i.func_77966_a(Enchantments.field_190941_k, 66);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(new StringTextComponent("§6Mira's Wish - Liquid Luck"));
		i.func_77978_p().func_74757_a("MirasWish", true);
		i.func_77978_p().func_74768_a("CustomPotionColor", 16763904);
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	/**
	 * The only potion here without an enchantment. Hiding the additional tooltip part is the call
	 * that creates this stack's tag, so the getTag writes below must stay after it.
	 */
	public static void getRidePotion (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151068_bn);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(new StringTextComponent("§aEndless Riding Potion"));
		i.func_77978_p().func_74757_a("RidePotion", true);
		i.func_77978_p().func_74768_a("CustomPotionColor", 65280);
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	/**
	 * The size quiz, Unown search, creamy pairs and PC sort potions all use level 96 and differ by
	 * marker key. The first three also share one colour value.
	 */
	public static void getSizeQuiz (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151068_bn);
		i.func_77966_a(Enchantments.field_190941_k, 96);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(new StringTextComponent("§6Thats a Big One... §7, §eno its small§!?"));
		i.func_77978_p().func_74757_a("SizeQuiz", true);
		i.func_77978_p().func_74768_a("CustomPotionColor", 16763904);
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getICOQuiz (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151068_bn);
		i.func_77966_a(Enchantments.field_190941_k, 96);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(new StringTextComponent("§6Unown Search"));
		i.func_77978_p().func_74757_a("ICOQuiz", true);
		i.func_77978_p().func_74768_a("CustomPotionColor", 16763904);
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getmilkQuiz (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151068_bn);
		i.func_77966_a(Enchantments.field_190941_k, 96);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(new StringTextComponent("§6Creamy Pairs"));
		i.func_77978_p().func_74757_a("MILKQuiz", true);
		i.func_77978_p().func_74768_a("CustomPotionColor", 16763904);
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getPcSort (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151068_bn);
		i.func_77966_a(Enchantments.field_190941_k, 96);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(new StringTextComponent("§dPC-Shaker"));
		i.func_77978_p().func_74757_a("PCSORT", true);
		i.func_77978_p().func_74768_a("CustomPotionColor", 16711935);
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	/**
	 * Gives 16 rocks. Their safari boolean is the same as the bait's, so the two stacks differ
	 * only by base item, name and lore. setLore runs before the getTag write, so the tag exists by
	 * then.
	 */
	public static void getSafariRock (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151126_ay);
		i.func_200302_a(new StringTextComponent("§fWhite Rock"));
		setLore(i, "§7An anger-inducing stone to provoke safari pokemons, boosting catchrate at the risk of increased flee chances.");
		i.func_77978_p().func_74757_a("safari", true);
		i.func_190920_e(16);
		p.func_191521_c(i);
	}

	/**
	 * Same layout as the rock, but built on safarishoes.honey with its own name and lore, 16 per
	 * call.
	 */
	public static void getSafariBait (PlayerEntity p) {
		ItemStack i = new ItemStack(safarishoes.honey);
		i.func_200302_a(new StringTextComponent("§fHoney Bait"));
		setLore(i, "§7A Honey-bait to enhance the loyalty of safari pokemons, increasing their chances of staying while providing a challenging capture.");
		i.func_77978_p().func_74757_a("safari", true);
		i.func_190920_e(16);
		p.func_191521_c(i);
	}

	/**
	 * Gives 30 Pixelmon poke balls with PokeBallID set to safari_ball. getOrCreateTag is needed
	 * because this stack has had nothing written to its tag yet.
	 */
	public static void getSafariBalls (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.poke_ball);
		i.func_196082_o().func_74778_a("PokeBallID", "safari_ball");
		i.func_190920_e(30);
		p.func_191521_c(i);
	}

	/**
	 * Puts a cursed tunic straight into the chest equipment slot instead of the inventory,
	 * replacing whatever was in that slot. The tunic is marked with the TrainingTunic boolean and
	 * carries a stored repair cost of 99999.
	 */
	public static void getTrainingTunic (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151027_R);
		i.func_77966_a(Enchantments.field_190941_k, 10); //Curse of Binding
		i.func_77966_a(Enchantments.field_234847_l_, 0);
		i.func_77966_a(Enchantments.field_92091_k, 0);
		i.func_77966_a(Enchantments.field_180310_c, 4); //Protection
		i.func_242395_a(ItemStack.TooltipDisplayFlags.DYE);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.MODIFIERS);
		i.func_200302_a(new StringTextComponent("§b§lTraining Camp Tunic§"));
		// display.color is set to 0, and the DYE tooltip line is hidden above.
		i.func_190925_c("display").func_74768_a("color", 0);
		setLore(i, "§7Training Academia III\n§cCurse of Binding\n\n§7When on Body:\n§9Can Battle ⚐\n§9Battling ⚐ decreases durability");
		i.func_196082_o().func_74757_a("TrainingTunic", true);
		// A repair cost this high puts anvil work on the tunic far past the anvil's level limit.
		i.func_82841_c(99999);
		p.func_184201_a(EquipmentSlotType.CHEST, i);
		// Logs the recipient's name; the § codes go into the log as they are.
		ModFile.LOGGER.info("§2" + p.func_200200_C_().getString() + " -> Training Tunic");
	}

	/**
	 * First gives the safari bait, rock and ball stacks through the inventory, then equips the
	 * safari boots into the feet slot, replacing whatever was there. The boots are marked with the
	 * SafariShoes boolean and carry a high repair cost.
	 */
	public static void getSafarishoes_and_stuff (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.new_running_boots);
		i.func_77966_a(Enchantments.field_190941_k, 10); //Curse of Binding
		i.func_77966_a(Enchantments.field_180309_e, 4);
		i.func_77966_a(Enchantments.field_234847_l_, 0);
		i.func_77966_a(Enchantments.field_185307_s, 2);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.MODIFIERS);
		i.func_200302_a(new StringTextComponent("§a§lS§2§la§a§lf§2§la§a§lr§2§li §a§lS§2§lh§a§lo§a§le§2§ls"));
		setLore(i, "§7Safari Safety III\n§cCurse of Binding\n\n§7When on Feet:\n§9+70% More Speed\n§9-50% Fall Damage\n§9Safari Mode Enabled");
		i.func_196082_o().func_74757_a("SafariShoes", true);
		// Stores a damage value of 500 on the boots.
		i.func_196085_b(500);
		i.func_82841_c(99999);

		getSafariBait(p);
		getSafariRock(p);
		getSafariBalls(p);

		p.func_184201_a(EquipmentSlotType.FEET, i);
		ModFile.LOGGER.info("§2" + p.func_200200_C_().getString() + " -> Safari Shoes");
	}


	/**
	 * The coupon builders share one shape: a discount coupon with a binding-curse enchantment at a
	 * level unique to each coupon (101 to 112), a hidden enchantment tooltip, a translated name
	 * from LangLoader, and lore prefixed with §7. Apart from name and lore, that level is the only
	 * tag value that differs between coupons. The mapping is sparkler 101, inflater 102, shrinker
	 * 103, IV dice 104, sex 105, IV max 106, rebirth 107, RNG 108, ball 109, skin 110, breed 111,
	 * EV max 112.
	 */
	public static void getCouponSparkler (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.discount_coupon);
		i.func_77966_a(Enchantments.field_190941_k, 101);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(ModFile.langString(LangLoader.pixeledit_sparkler));
		// The red untradeable line is appended only when PE_sparkler_UT is on; with it off, the
		// lore is the translated text alone.
		setLore(i, "§7" + LangLoader.pixeledit_sparklerL.get() +
				(WaifuLoader.PE_sparkler_UT.get() ? "\n§cThey become Untradeable" : ""));
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getCouponInflater (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.discount_coupon);
		i.func_77966_a(Enchantments.field_190941_k, 102);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(ModFile.langString(LangLoader.pixeledit_inflater));
		setLore(i, "§7" + LangLoader.pixeledit_inflaterL.get());
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getCouponShrinker  (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.discount_coupon);
		i.func_77966_a(Enchantments.field_190941_k, 103);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(ModFile.langString(LangLoader.pixeledit_shrinker));
		setLore(i, "§7" + LangLoader.pixeledit_shrinkerL.get());
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getCouponIVD (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.discount_coupon);
		i.func_77966_a(Enchantments.field_190941_k, 104);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(ModFile.langString(LangLoader.pixeledit_ivd));
		setLore(i, "§7" + LangLoader.pixeledit_ivdL.get());
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getCouponIVM (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.discount_coupon);
		i.func_77966_a(Enchantments.field_190941_k, 106);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(ModFile.langString(LangLoader.pixeledit_ivm));
		setLore(i, "§7" + LangLoader.pixeledit_ivmL.get());
		i.func_190920_e(1);
		p.func_191521_c(i);
	}


	public static void getCouponRebirth (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.discount_coupon);
		i.func_77966_a(Enchantments.field_190941_k, 107);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(ModFile.langString(LangLoader.pixeledit_rebirth));
		setLore(i, "§7" + LangLoader.pixeledit_rebirthL.get());
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getCouponSex (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.discount_coupon);
		i.func_77966_a(Enchantments.field_190941_k, 105);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(ModFile.langString(LangLoader.pixeledit_sex));
		setLore(i, "§7" + LangLoader.pixeledit_sexL.get());
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getCouponBall (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.discount_coupon);
		i.func_77966_a(Enchantments.field_190941_k, 109);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(ModFile.langString(LangLoader.pixeledit_ball));
		setLore(i, "§7" + LangLoader.pixeledit_ballL.get());
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getCouponBreed (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.discount_coupon);
		i.func_77966_a(Enchantments.field_190941_k, 111);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(ModFile.langString(LangLoader.pixeledit_breed));
		setLore(i, "§7" + LangLoader.pixeledit_breedL.get());
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getCouponEVMax (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.discount_coupon);
		i.func_77966_a(Enchantments.field_190941_k, 112);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(ModFile.langString(LangLoader.pixeledit_evm));
		setLore(i, "§7" + LangLoader.pixeledit_evmL.get());
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getCouponSkin (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.discount_coupon);
		i.func_77966_a(Enchantments.field_190941_k, 110);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(ModFile.langString(LangLoader.pixeledit_skinar));
		// Same rule as the sparkler coupon, but gated by PE_skinnar_UT.
		setLore(i, "§7" + LangLoader.pixeledit_skinarL.get() +
				(WaifuLoader.PE_skinnar_UT.get() ? "\n§cThey become Untradeable" : ""));
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getCouponRNG (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.discount_coupon);
		i.func_77966_a(Enchantments.field_190941_k, 108);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(ModFile.langString(LangLoader.pixeledit_rng));
		setLore(i, "§7" + LangLoader.pixeledit_rngL.get());
		i.func_190920_e(1);
		p.func_191521_c(i);
	}



	/**
	 * Chooses one of nine potion builders by random number, with each value from 0 to 8 mapped to
	 * one case. The switch has no default, so a value outside that range gives no item.
	 */
	public static void getCookieRNG (PlayerEntity p) {
		int rng = RandomHelper.getRandomNumberBetween(0, 8);

		switch (rng) {
			case 0 -> getCookielvl(p);
			case 1 -> getCookieIV(p);
			case 2 -> getCookieHI(p);
			case 3 -> getCookieBL(p);
			case 4 -> getCookieNA(p);
			case 5 -> getCookieev(p);
			case 6 -> getCookiedex(p);
			case 7 -> getCookieHA(p);
			case 8 -> getCookieBIG(p);
		}
	}

	/**
	 * The potion builders in this group share one shape: a binding-curse level from 10 to 18
	 * unique to each kind, hidden tooltip parts, translated name and lore (with no §7 prefix,
	 * unlike coupons), the shared MagicPotion marker, Potion set to minecraft:empty, and one
	 * colour value for all. The levels are lvl 10, IV 11, hi 12, bl 13, na 14, ev 15, dex 16, ha
	 * 17, big 18.
	 */
	public static void getCookielvl (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151068_bn);
		i.func_77966_a(Enchantments.field_190941_k, 10);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(ModFile.langString(LangLoader.pokeshake_lvl));
		setLore(i, LangLoader.pokeshake_lvlL.get());
		// minecraft:empty is the vanilla potion type with no effects. Because MagicPotion and the
		// colour are the same for every kind, the enchantment level is the only tag value that
		// differs between them.
		i.func_77978_p().func_74778_a("Potion", "minecraft:empty");
		i.func_77978_p().func_74757_a("MagicPotion", true);
		i.func_77978_p().func_74768_a("CustomPotionColor", 16777215);
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getCookiedex (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151068_bn);
		i.func_77966_a(Enchantments.field_190941_k, 16);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(ModFile.langString(LangLoader.pokeshake_dex));
		setLore(i, LangLoader.pokeshake_dexL.get());
		i.func_77978_p().func_74778_a("Potion", "minecraft:empty");
		i.func_77978_p().func_74757_a("MagicPotion", true);
		i.func_77978_p().func_74768_a("CustomPotionColor", 16777215);
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getCookieHA (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151068_bn);
		i.func_77966_a(Enchantments.field_190941_k, 17);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(ModFile.langString(LangLoader.pokeshake_ha));
		setLore(i, LangLoader.pokeshake_haL.get());
		i.func_77978_p().func_74778_a("Potion", "minecraft:empty");
		i.func_77978_p().func_74757_a("MagicPotion", true);
		i.func_77978_p().func_74768_a("CustomPotionColor", 16777215);
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getCookieBIG (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151068_bn);
		i.func_77966_a(Enchantments.field_190941_k, 18);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(ModFile.langString(LangLoader.pokeshake_big));
		setLore(i, LangLoader.pokeshake_bigL.get());
		i.func_77978_p().func_74778_a("Potion", "minecraft:empty");
		i.func_77978_p().func_74757_a("MagicPotion", true);
		i.func_77978_p().func_74768_a("CustomPotionColor", 16777215);
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getCookieev (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151068_bn);
		i.func_77966_a(Enchantments.field_190941_k, 15);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(ModFile.langString(LangLoader.pokeshake_ev));
		setLore(i, LangLoader.pokeshake_evL.get());
		i.func_77978_p().func_74778_a("Potion", "minecraft:empty");
		i.func_77978_p().func_74757_a("MagicPotion", true);
		i.func_77978_p().func_74768_a("CustomPotionColor", 16777215);
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getCookieIV (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151068_bn);
		i.func_77966_a(Enchantments.field_190941_k, 11);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(ModFile.langString(LangLoader.pokeshake_iv));
		setLore(i, LangLoader.pokeshake_ivL.get());
		i.func_77978_p().func_74778_a("Potion", "minecraft:empty");
		i.func_77978_p().func_74757_a("MagicPotion", true);
		i.func_77978_p().func_74768_a("CustomPotionColor", 16777215);
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getCookieHI (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151068_bn);
		i.func_77966_a(Enchantments.field_190941_k, 12);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(ModFile.langString(LangLoader.pokeshake_hi));
		setLore(i, LangLoader.pokeshake_hiL.get());
		i.func_77978_p().func_74778_a("Potion", "minecraft:empty");
		i.func_77978_p().func_74757_a("MagicPotion", true);
		i.func_77978_p().func_74768_a("CustomPotionColor", 16777215);
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getCookieNA (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151068_bn);
		i.func_77966_a(Enchantments.field_190941_k, 14);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(ModFile.langString(LangLoader.pokeshake_na));
		setLore(i, LangLoader.pokeshake_naL.get());
		i.func_77978_p().func_74778_a("Potion", "minecraft:empty");
		i.func_77978_p().func_74757_a("MagicPotion", true);
		i.func_77978_p().func_74768_a("CustomPotionColor", 16777215);
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	public static void getCookieBL (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151068_bn);
		i.func_77966_a(Enchantments.field_190941_k, 13);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_200302_a(ModFile.langString(LangLoader.pokeshake_bl));
		setLore(i, LangLoader.pokeshake_blL.get());
		i.func_77978_p().func_74778_a("Potion", "minecraft:empty");
		i.func_77978_p().func_74757_a("MagicPotion", true);
		i.func_77978_p().func_74768_a("CustomPotionColor", 16777215);
		i.func_190920_e(1);
		p.func_191521_c(i);
	}




	/**
	 * Gives one item with a level-10 binding curse, a hidden enchantment tooltip, and a translated
	 * name and lore.
	 */
	public static void getSWatch (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_151113_aN);
		i.func_77966_a(Enchantments.field_190941_k, 10);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(ModFile.langString(LangLoader.clockS));
		setLore(i, "§7" + LangLoader.clockSL.get());
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	/**
	 * Same layout as the clock, built on Pixelmon's pp_up with its own translated name and lore.
	 */
	public static void getIVUP (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.pp_up);
		i.func_77966_a(Enchantments.field_190941_k, 10);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(ModFile.langString(LangLoader.ivup));
		setLore(i, "§7" + LangLoader.ivupL.get());
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	/**
	 * makeSoulbound runs first on the bare stack, and its setLore call creates the tag that the
	 * later enchantment and name calls add to. The display name, set afterwards, sits in the same
	 * display compound as the lore without replacing it.
	 */
	public static void getQuizReset (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.poketch_r);
		makeSoulbound(p, i, LangLoader.presetL.get());
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_77966_a(Enchantments.field_190941_k, 10);
		i.func_200302_a(ModFile.langString(LangLoader.preset));
		i.func_190920_e(1);
		p.func_191521_c(i);
	}



	/**
	 * Bound to the receiving player with a fixed three-paragraph lore. The enchantment and name
	 * are set after binding, which leaves the lore and soulbound entry in place.
	 */
	public static void getSkinLink (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.linking_cord);
		makeSoulbound(p, i, "§7A powerful tool that allows trainers to fuse the appearance of a photo with their existing pokemon." +
				"\n§7By equipping a Photo of a Skinned pokemon in the head slot and using this cord, the two will be seamlessly merged together." +
				"\n§7However, both the photo and the Link cord will be consumed in the process.");
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ADDITIONAL);
		i.func_77966_a(Enchantments.field_190941_k, 1);
		i.func_200302_a(new StringTextComponent("§6Skin Linking Cord"));
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	/**
	 * Returns a new rod whose points are the main-hand rod's points plus the points argument,
	 * capped at 100,000. The caller has to place the returned stack; the held stack is not changed
	 * here.
	 */
	public static ItemStack getFishingRod (PlayerEntity p, int points) {
		int pointsold = 0;

		// Old points count only when the main-hand stack has a points entry and is bound to this
		// player. The && short-circuits, so isSoulbound_match, and its penalty for a foreign item,
		// runs only for stacks that already hold points.
		if (p.func_184614_ca().func_77978_p() != null &&
				p.func_184614_ca().func_77978_p().func_74764_b("points") && isSoulbound_match(p, p.func_184614_ca())) {
			// Zero or negative stored points are treated as none.
			if (p.func_184614_ca().getStack().func_77978_p().func_74762_e("points") > 0) {
				pointsold = p.func_184614_ca().getStack().func_77978_p().func_74762_e("points");
			}
		}
		// For example, a held rod at 99,500 plus 800 points gives 100,300, which is capped to
		// 100,000 with the full-rod message. Reaching exactly 100,000 also sends the message. A
		// negative points argument lowers the total, and nothing here floors it.
		points = pointsold + points;
		if (points >= 100000) {
			points = 100000;
			ModFile.PlayerMessage(p, LangLoader.message_fullrod);
		}
		ItemStack i = new ItemStack(PixelmonItems.super_rod);
		i.func_77966_a(Enchantments.field_151370_z, 1);
		i.func_200302_a(ModFile.langString(LangLoader.fishingrod));
		// %,d groups digits with the default locale's separator, so 12345 shows as 12,345 in
		// English locales. The 100,000 maximum in the text is fixed.
		String formatedpoints = String.format("%,d", points);
		String exp = "\n  §7(§3" + formatedpoints + "§7/§b100,000§7)  ";
		// points is written before makeSoulbound, which only adds display lore and the soulbound
		// entry and so keeps it. The enchantment call above has already created the tag.
		i.func_77978_p().func_218657_a("points", IntNBT.func_229692_a_(points));
		i.func_190920_e(1);
		// The progress string is the whole lore before the Soulbound line. Its leading newline
		// gives the rod's lore a blank first line.
		makeSoulbound(p, i, exp);
		return i;
	}

	/**
	 * Returns a new coin case holding the coin count from the player's current case plus the
	 * points argument, capped at 1000. UniversalPokeloot.hasCoinbox gives the slot of that case,
	 * with a negative value meaning none.
	 */
	public static ItemStack getCoinbox (PlayerEntity p, int points) {
		int pointsold = 0;

		int slot = UniversalPokeloot.hasCoinbox(p);
		if (slot >= 0) {
			// Old coins count only when they are positive.
			if (p.field_71071_by.func_70301_a(slot).getStack().func_77978_p().func_74762_e("coins") > 0) {
				pointsold = p.field_71071_by.func_70301_a(slot).getStack().func_77978_p().func_74762_e("coins");
			}
		}
		// A points value of -1 resets the total to 0 regardless of old coins. Any other value,
		// including other negatives, is added to the old total.
		if (points == -1) {
			points = 0;
		} else {
			points = pointsold + points;
		}

		ItemStack i = new ItemStack(PixelmonItems.coin_case);
		i.func_77966_a(Enchantments.field_185296_A, 1);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(ModFile.langString(LangLoader.coinbox));
		String exp;
		// At or above 1000 the count is clamped, and the number is drawn in gold (§6) instead of
		// yellow (§e). For example, 950 old plus 100 gives 1050, which is stored and shown as
		// 1000.
		if (points >= 1000) {
			points = 1000;
			exp = "\n§eCoins: §7(§6" + points + "§7/§61000§7) ";
		} else {
			exp = "\n§eCoins: §7(§e" + points + "§7/§61000§7) ";
		}
		i.func_77978_p().func_218657_a("coins", IntNBT.func_229692_a_(points));
		i.func_190920_e(1);
		makeSoulbound(p, i, exp);
		return i;
	}

	/**
	 * Returns the scuba gear stack without giving it. The stack has the curse and lore but no
	 * custom name, so the base item's own name shows.
	 */
	public static ItemStack getDevon(PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.devon_scuba_gear);
		i.func_77966_a(Enchantments.field_190941_k, 10);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		setLore(i, "§7" + LangLoader.devonScubarL.get());
		i.func_190920_e(1);
		return i;
	}

	/**
	 * Returns the key without giving it; both its Key tag and its lore carry the player's UUID
	 * string. The admin key builder further down writes the literal admin into the same Key entry
	 * instead.
	 */
	public static ItemStack getBikeKey (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.basement_key_silver);
		i.func_77966_a(Enchantments.field_190941_k, 10);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(ModFile.langString(LangLoader.bikekey));
		String code = p.func_110124_au().toString();
		setLore(i, "§7" + LangLoader.bikekeyL.get() + "\n§8Code: §o" + code);
		i.func_77978_p().func_74778_a("Key", code);
		i.func_190920_e(1);
		return i;
	}

	/**
	 * c goes straight to setCount with no bound check, so a count of 0 or less gives an empty
	 * stack.
	 */
	public static ItemStack getPokeStopKey (PlayerEntity p, int c) {
		ItemStack i = new ItemStack(PixelmonItems.card_key_orange);
		i.func_77966_a(Enchantments.field_190941_k, 10);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(ModFile.langString(LangLoader.stopkey));
		setLore(i, "§7" + LangLoader.stopkeyL.get());
		i.func_190920_e(c);
		return i;
	}

	/**
	 * Same count rule as the stop key. No display name is set, so the base item's own name shows.
	 */
	public static ItemStack getHOLO (PlayerEntity p, int c) {
		ItemStack i = new ItemStack(PixelmonItems.holo_caster);
		i.func_77966_a(Enchantments.field_190941_k, 10);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		setLore(i, "§7" + LangLoader.holoL.get());
		i.func_190920_e(c);
		return i;
	}

	/**
	 * Writes the literal admin as the Key value, where player keys hold a UUID, and gives the key
	 * to the player.
	 */
	public static void getAdminBikeKey (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.basement_key_silver);
		i.func_77966_a(Enchantments.field_190941_k, 10);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(new StringTextComponent("§bUniversal Bike Key"));
		setLore(i, "§eUse this Key to lock/unlock any bike\n");
		i.func_77978_p().func_74778_a("Key", "admin");
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	/**
	 * Builds a player head with a multicoloured name and binds it to the receiving player.
	 * makeSoulbound runs after the name is written and only touches the lore and soulbound
	 * entries, so the name stays.
	 */
	public static void getJannaHead (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_196184_dx);
		CompoundNBT gradientname = i.func_190925_c("display");
		StringBuilder gname = new StringBuilder();
		// The name is a raw JSON array of text components, one per character, each bold with its
		// own hex colour.
		gname.append("[{\"text\":\"M\",\"color\":\"#FF0000\",\"bold\":true},");
		gname.append("{\"text\":\"i\",\"color\":\"#FF3300\",\"bold\":true},");
		gname.append("{\"text\":\"r\",\"color\":\"#FF6600\",\"bold\":true},");
		gname.append("{\"text\":\"a\",\"color\":\"#FF9900\",\"bold\":true},");
		gname.append("{\"text\":\"L\",\"color\":\"#FFCC00\",\"bold\":true},");
		gname.append("{\"text\":\"u\",\"color\":\"#FFFF00\",\"bold\":true},");
		gname.append("{\"text\":\"m\",\"color\":\"#99FF00\",\"bold\":true},");
		gname.append("{\"text\":\"i\",\"color\":\"#33FF00\",\"bold\":true},");
		gname.append("{\"text\":\"n\",\"color\":\"#10FB33\",\"bold\":true},");
		gname.append("{\"text\":\"a\",\"color\":\"#2FF299\",\"bold\":true},");
		gname.append("{\"text\":\"s\",\"color\":\"#4EE9FF\",\"bold\":true},");
		gname.append("{\"text\":\"' \",\"color\":\"#669BEE\",\"bold\":true},");
		gname.append("{\"text\":\"H\",\"color\":\"#7F4EDD\",\"bold\":true},");
		gname.append("{\"text\":\"e\",\"color\":\"#991FBD\",\"bold\":true},");
		gname.append("{\"text\":\"a\",\"color\":\"#B6108E\",\"bold\":true},");
		gname.append("{\"text\":\"d\",\"color\":\"#D3005E\",\"bold\":true}]");
		// Stored as a plain string because display.Name holds JSON text, the same form that
		// setLore produces through the serializer.
		gradientname.func_74778_a("Name", gname.toString());
		StringBuilder s = new StringBuilder();
		s.append("§bBeauty of Mira §7V\n");
		s.append("§9Magical §7III\n");
		s.append("§9Mystical §7III\n");
		s.append("§9Sparkling §7III\n");
		s.append("§7PixelMagics Developer Head\n");
		// The lore text ends with a newline, and makeSoulbound adds two more before the Soulbound
		// line, so two blank lines separate them.
		makeSoulbound(p, i, s.toString());
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_77966_a(Enchantments.field_92091_k, 42);

		i.func_196082_o().func_74778_a("CustomEnchant", "MIRA");
		// SkullOwner is the vanilla tag a player head reads to choose its skin by player name.
		i.func_196082_o().func_74778_a("SkullOwner", "MiraLumina");
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	/**
	 * Gives a cookie that stores a random species' dex number under its marker tag, with the
	 * species name shown in the lore.
	 */
	public static void getJannaMagicCookieRNG (PlayerEntity p) {
		ItemStack ia = Items.field_151106_aX.func_190903_i();
		ia.func_77966_a(Enchantments.field_185296_A, 1);
		ia.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		ia.func_200302_a(new StringTextComponent("§e" + p.func_200200_C_().getString() + "'s Magic Cookie"));
		// The dex is taken from a random species and then looked up again by number for the lore.
		// fromDex returns an Optional, and an empty result falls back to MISSINGNO's name.
		int rng = PixelmonSpecies.getRandomSpecies().getDex();
		setLore(ia, "§9" + PixelmonSpecies.fromDex(rng).orElse(PixelmonSpecies.MISSINGNO.getValueUnsafe()).getName() +
				"\n§7Use on your Pokemon to change their Style §8(temporary)");
		ia.func_196082_o().func_74768_a("MirasMagicCookie", rng);
		ia.func_190920_e(1);
		p.func_191521_c(ia);
	}

	/**
	 * The stored value is clamped at 0, while the lore uses the raw dex. So dex -5 stores 0 and
	 * names whatever fromDex(-5) finds, or MISSINGNO when that is empty.
	 */
	public static void getJannaMagicCookieDEX (PlayerEntity p, int dex) {
		ItemStack ia = Items.field_151106_aX.func_190903_i();
		ia.func_77966_a(Enchantments.field_185296_A, 1);
		ia.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		ia.func_200302_a(new StringTextComponent("§e" + p.func_200200_C_().getString() + "'s Magic Cookie"));
		setLore(ia, "§9" + PixelmonSpecies.fromDex(dex).orElse(PixelmonSpecies.MISSINGNO.getValueUnsafe()).getName() +
				"\n§7Use on your Pokemon to change their Style §8(temporary)");
		ia.func_196082_o().func_74768_a("MirasMagicCookie", Math.max(dex, 0));
		ia.func_190920_e(1);
		p.func_191521_c(ia);
	}

	/**
	 * Stores -1 in the entry where the dex builders store a species number, with lore reading
	 * Random - Infinity.
	 */
	public static void getJannaMagicCookieInfinite (PlayerEntity p) {
		ItemStack ia = Items.field_151106_aX.func_190903_i();
		ia.func_77966_a(Enchantments.field_185296_A, 1);
		ia.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		ia.func_200302_a(new StringTextComponent("§e" + p.func_200200_C_().getString() + "'s Magic Cookie §b∞ §cRNG"));
		setLore(ia, "§9Random - Infinity\n§7Use on your Pokemon to change their Style §8(temporary)");
		ia.func_196082_o().func_74768_a("MirasMagicCookie", -1);
		ia.func_190920_e(1);
		p.func_191521_c(ia);
	}

	/**
	 * Unlike the finite dex cookie, this one stores dex unclamped and adds a second level-1
	 * enchantment, field_185312_x.
	 */
	public static void getJannaMagicCookieInfiniteDEX (PlayerEntity p, int dex) {
		ItemStack ia = Items.field_151106_aX.func_190903_i();
		ia.func_77966_a(Enchantments.field_185296_A, 1);
		ia.func_77966_a(Enchantments.field_185312_x, 1);
		ia.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);

		ia.func_200302_a(new StringTextComponent("§e" + p.func_200200_C_().getString() + "'s Magic Cookie §b∞"));
		setLore(ia, "§9" + PixelmonSpecies.fromDex(dex).orElse(PixelmonSpecies.MISSINGNO.getValueUnsafe()).getName() +
				" §9- Infinity\n§7Use on your Pokemon to change their Style §8(temporary)");
		ia.func_196082_o().func_74768_a("MirasMagicCookie", dex);
		ia.func_190920_e(1);
		p.func_191521_c(ia);
	}

	/**
	 * Gives a fish whose COMBO_FISH value is a dex number taken from a random species in
	 * ModFile.Weakpokemons, with that species named in the lore.
	 */
	public static void getComboFishRng (PlayerEntity p) {
		ItemStack i = new ItemStack(Items.field_196088_aY);
		i.func_200302_a(new StringTextComponent("§6Mira's Combo Fish"));
		i.func_77966_a(Enchantments.field_151370_z, 5);
		// Picks a species, takes its default form, follows that form to its base evolution and
		// reads that dex number.
		int dex = RandomHelper.getRandomElementFromList(ModFile.Weakpokemons).getDefaultForm().getBaseEvolution().getDex();
		i.func_196082_o().func_74768_a("COMBO_FISH", dex);
		setLore(i, "§bIncrease the Combo Counter for the §3Species: " +
				PixelmonSpecies.fromDex(dex).orElse(PixelmonSpecies.MISSINGNO.getValueUnsafe()).getName() +
				"§b by 10.");
		i.func_190920_e(1);
		p.func_191521_c(i);
	}
	/**
	 * Same as the random version, but stores the caller's dex unchecked. The lore falls back to
	 * MISSINGNO when fromDex finds nothing.
	 */
	public static void getComboFish (PlayerEntity p, int dex) {
		ItemStack i = new ItemStack(Items.field_196088_aY);
		i.func_200302_a(new StringTextComponent("§6Mira's Combo Fish"));
		i.func_77966_a(Enchantments.field_151370_z, 5);
		i.func_196082_o().func_74768_a("COMBO_FISH", dex);
		setLore(i, "§bIncrease the Combo Counter for the §3Species: " +
				PixelmonSpecies.fromDex(dex).orElse(PixelmonSpecies.MISSINGNO.getValueUnsafe()).getName() +
				"§b by 10.");
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	/**
	 * A positive level gives a flute whose enchantment level equals level. Zero or negative gives
	 * no item and instead plays a sound at the player, at volume 0.8 and pitch 0.5.
	 */
	public static void getFlute (PlayerEntity p, int level) {
		ItemStack i = new ItemStack(PixelmonItems.poke_flute);
		if (level > 0) {
			i.func_77966_a(Enchantments.field_185309_u, level);
			i.func_200302_a(ModFile.langString(LangLoader.stoneflute));
			setLore(i, "§7" + LangLoader.stonefluteL.get());
			i.func_190920_e(1);
			p.func_191521_c(i);
		} else {
			p.func_213823_a(SoundEvents.field_187561_bM, SoundCategory.MASTER, 0.8f, 0.5f);
		}
	}

	/**
	 * Gives a flute at enchantment level 99 with its enchantment tooltip hidden, bound to the
	 * player. The name is set before binding, and the lore comes from makeSoulbound.
	 */
	public static void getFlutePerm (PlayerEntity p) {
		ItemStack i = new ItemStack(PixelmonItems.poke_flute);
		i.func_77966_a(Enchantments.field_185309_u, 99);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		i.func_200302_a(ModFile.langString(LangLoader.stonefluteperm));
		makeSoulbound(p, i, "§7" + LangLoader.stoneflutepermL.get());
		i.func_190920_e(1);
		p.func_191521_c(i);
	}

	/**
	 * Generations 1 to 9 share one branch with a gold generation label from ModFile.n2gen.
	 * Generation 10 uses a purple label; 11 uses a label with the scrambled-text code §k and the
	 * RNG coupon's lore. The enchantment level always equals generation, and any other value,
	 * including 0 and 12 or more, gives nothing.
	 */
	public static void getAncientFlute (PlayerEntity p, int generation) {
		if (generation >= 1 && generation <= 9) {
			ItemStack i = new ItemStack(PixelmonItems.sun_flute);
			i.func_77966_a(Enchantments.field_185308_t, generation);
			i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
			i.func_200302_a(ModFile.langString(LangLoader.ancientflute, " §6" + ModFile.n2gen(generation)));
			setLore(i, "§7" + LangLoader.ancientfluteL.get() + "\n§8Global summoning Item");
			i.func_190920_e(1);
			p.func_191521_c(i);
		} else if (generation == 10) {
			ItemStack i = new ItemStack(PixelmonItems.sun_flute);
			i.func_77966_a(Enchantments.field_185308_t, 10);
			i.func_200302_a(ModFile.langString(LangLoader.ancientflute, " §5" + ModFile.n2gen(generation)));
			setLore(i, "§7" + LangLoader.ancientfluteL.get() + "\n§8Global summoning Item");
			i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
			i.func_190920_e(1);
			p.func_191521_c(i);
		} else if (generation == 11) {
			ItemStack i = new ItemStack(PixelmonItems.sun_flute);
			i.func_77966_a(Enchantments.field_185308_t, 11);
			i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
			i.func_200302_a(ModFile.langString(LangLoader.ancientflute, " §a?§a§k§l?§a?"));
			setLore(i, "§7" + LangLoader.pixeledit_rngL.get());
			i.func_190920_e(1);
			p.func_191521_c(i);
		}
	}

	/**
	 * Returns a stack of count items with no bound check on count. The name is built from the raw
	 * translation text with a §f prefix, rather than through ModFile.langString.
	 */
	public static ItemStack getIncubator (PlayerEntity p, int count) {
		ItemStack i = new ItemStack(PixelmonItems.berry_pot);
		i.func_200302_a(new StringTextComponent("§f" + LangLoader.incubator.get()));
		i.func_77966_a(Enchantments.field_185296_A, 1);
		i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		setLore(i, "§7" + LangLoader.incubatorL.get());
		i.func_190920_e(count);
		return i;
	}

	/**
	 * Same layout as getAncientFlute, built on the moon flute, with two more cases: 12 gives a
	 * rainbow-coloured label and 13 a custom generation label. The enchantment level always equals
	 * generation, and values outside 1 to 13 give nothing.
	 */
	public static void getMagicFlute (PlayerEntity p, int generation) {
		if (generation >= 1 && generation <= 9) {
			ItemStack i = new ItemStack(PixelmonItems.moon_flute);
			i.func_77966_a(Enchantments.field_185308_t, generation);
			i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
			i.func_200302_a(ModFile.langString(LangLoader.magicflute, " §e" + ModFile.n2gen(generation)));
			setLore(i, "§7" + LangLoader.magicfluteL.get());
			i.func_190920_e(1);
			p.func_191521_c(i);
		} else if (generation == 10) {
			ItemStack i = new ItemStack(PixelmonItems.moon_flute);
			i.func_77966_a(Enchantments.field_185308_t, 10);
			i.func_200302_a(ModFile.langString(LangLoader.magicflute, " §5" + ModFile.n2gen(generation)));
			i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
			setLore(i, "§7" + LangLoader.magicfluteL.get());
			i.func_190920_e(1);
			p.func_191521_c(i);
		} else if (generation == 11) {
			ItemStack i = new ItemStack(PixelmonItems.moon_flute);
			i.func_77966_a(Enchantments.field_185308_t, 11);
			i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
			i.func_200302_a(ModFile.langString(LangLoader.magicflute, " §a?§a§k§l?§a?"));
			setLore(i, "§7" + LangLoader.pixeledit_rngL.get());
			i.func_190920_e(1);
			p.func_191521_c(i);
		} else if (generation == 12) { //rainbow
			ItemStack i = new ItemStack(PixelmonItems.moon_flute);
			i.func_77966_a(Enchantments.field_185308_t, 12);
			i.func_200302_a(ModFile.langString(LangLoader.magicflute, " §4R§ca§6i§en§2b§ao§bw§3s"));
			setLore(i, "§7" + LangLoader.magicfluteL.get());
			i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
			i.func_190920_e(1);
			p.func_191521_c(i);
		} else if (generation == 13) { //custom generation
			ItemStack i = new ItemStack(PixelmonItems.moon_flute);
			i.func_77966_a(Enchantments.field_185308_t, 13);
			i.func_200302_a(ModFile.langString(LangLoader.magicflute, " §dCustom Generation"));
			setLore(i, "§7" + LangLoader.magicfluteL.get());
			i.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
			i.func_190920_e(1);
			p.func_191521_c(i);
		}
	}

}
