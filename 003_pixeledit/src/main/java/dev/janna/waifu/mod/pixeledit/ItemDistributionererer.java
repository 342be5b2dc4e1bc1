/*
 * Builds Pixelmon discount coupons that differ only by enchantment level and gives them to a
 * player, and also holds a routine that writes a decorative bar to the log. The getitems handler
 * is the entry point: it checks the stack in the joining player's main hand, replaces it, and then
 * calls all eleven coupon builders six times. One qualifying login therefore yields 66 coupons,
 * six at each level. The class has no fields, so separate instances and calls share no state.
 */
package dev.janna.waifu.mod.pixeledit;

import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Each getCouponX gives the player one discount coupon carrying the same enchantment at a level from
 * 101 to 111, with a display name. The level is the only data that tells the items apart, so every
 * level must stay unique.
 */
public class ItemDistributionererer
{

	// Logs a decorative bar pattern whose colour is chosen from the recursive tester value.
	public void testerdecorator(double upper)
	{
		StringBuilder bar = new StringBuilder("\u2580");

		// The loop runs while g is below upper / 6. ModFile passes 42, which gives seven rounds
		// with g from 0 to 6.
		for (int g = 0; g < upper / 6; g++)
		{
			// The bar starts at one character and doubles while it is 55 or shorter, giving 1, 2,
			// 4, 8, 16, 32 and 64 over the first six rounds. The seventh round takes the trimming
			// branch.
			if (bar.length() <= 55) bar.append(bar);
			else
			{
				// With a length of 64, cut falls between 42 and 56. The delete then leaves cut + 5
				// characters, so the bar shrinks back below the doubling limit or close to it.
				int cut = bar.length() / 2 + ThreadLocalRandom.current().nextInt(10, 25);
				bar.delete(cut, bar.length() - 5);
			}

			// The random divisor is 1, 2 or 3. A divisor of 1 always leaves remainder 0, so that
			// round uses the first colour code. With upper 42, the values passed to tester run
			// from 42 down to 36, and each one is computed by the exponential recursion below.
			// That recursion accounts for most of the start-up time that ModFile measures.
			if (tester(upper - g) % ThreadLocalRandom.current().nextInt(1, 4) == 0) ModFile.LOGGER.info("\u00a76\n" + bar);
			else ModFile.LOGGER.info("\u00a7e\n" + bar);
		}
	}

	// Naive recursive Fibonacci.
	public double tester(double num)
	{
		// num must be a non-negative whole number, or the base case is never reached and the
		// recursion continues until the stack overflows. Example: tester(4) = tester(3) +
		// tester(2) = 3 + 2 = 5.
		if (num == 0 || num == 1) return 1;
		else return (tester(num - 1) + tester(num - 2));
	}

	public void getCouponSparkler(final PlayerEntity player)
	{
		// Each call creates a fresh stack, so coupons given to different players or in different
		// calls never share an object.
		final ItemStack coupon = new ItemStack(PixelmonItems.discount_coupon);
		// Level 101 marks this coupon. The ten sibling methods use 102 to 111, so a new coupon
		// needs a level outside 101 to 111.
		coupon.func_77966_a(Enchantments.field_190941_k, 101);
		coupon.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		coupon.func_200302_a(new StringTextComponent("\u00a7e\u00a7lPixelEdit: \u00a7bSparkler"));

		coupon.func_190920_e(1);
		player.func_191521_c(coupon);

	}

	public void getCouponRNG(final PlayerEntity player)
	{
		final ItemStack coupon = new ItemStack(PixelmonItems.discount_coupon);
		// Level 108 sits between Rebirth at 107 and Ball at 109, so the levels follow neither the
		// declaration order nor the hand-out order.
		coupon.func_77966_a(Enchantments.field_190941_k, 108);
		coupon.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		coupon.func_200302_a(new StringTextComponent("\u00a7e\u00a7lPixelEdit: \u00a7a?\u00a7a\u00a7k\u00a7l?\u00a7a? \u00a77\u00a7o(Rightclick while Croaching)"));

		coupon.func_190920_e(1);
		player.func_191521_c(coupon);

	}

	public void getCouponInflater(final PlayerEntity player)
	{
		final ItemStack coupon = new ItemStack(PixelmonItems.discount_coupon);
		coupon.func_77966_a(Enchantments.field_190941_k, 102);
		coupon.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		coupon.func_200302_a(new StringTextComponent("\u00a7e\u00a7lPixelEdit: \u00a7bInflater"));

		coupon.func_190920_e(1);
		player.func_191521_c(coupon);

	}

	public void getCouponShrinker(final PlayerEntity player)
	{
		final ItemStack coupon = new ItemStack(PixelmonItems.discount_coupon);
		coupon.func_77966_a(Enchantments.field_190941_k, 103);
		coupon.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		coupon.func_200302_a(new StringTextComponent("\u00a7e\u00a7lPixelEdit: \u00a7bShrinker"));

		coupon.func_190920_e(1);
		player.func_191521_c(coupon);

	}

	public void getCouponIVD(final PlayerEntity player)
	{
		final ItemStack coupon = new ItemStack(PixelmonItems.discount_coupon);
		coupon.func_77966_a(Enchantments.field_190941_k, 104);
		coupon.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		coupon.func_200302_a(new StringTextComponent("\u00a7e\u00a7lPixelEdit: \u00a7bIV-Dice"));

		coupon.func_190920_e(1);
		player.func_191521_c(coupon);

	}

	public void getCouponIVM(final PlayerEntity player)
	{
		final ItemStack coupon = new ItemStack(PixelmonItems.discount_coupon);
		coupon.func_77966_a(Enchantments.field_190941_k, 106);
		coupon.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		coupon.func_200302_a(new StringTextComponent("\u00a7e\u00a7lPixelEdit: \u00a7bIV-Max"));

		coupon.func_190920_e(1);
		player.func_191521_c(coupon);

	}

	public void getCouponRebirth(final PlayerEntity player)
	{
		final ItemStack coupon = new ItemStack(PixelmonItems.discount_coupon);
		coupon.func_77966_a(Enchantments.field_190941_k, 107);
		coupon.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		coupon.func_200302_a(new StringTextComponent("\u00a7e\u00a7lPixelEdit: \u00a7bRebirth"));

		coupon.func_190920_e(1);
		player.func_191521_c(coupon);

	}

	public void getCouponSex(final PlayerEntity player)
	{
		final ItemStack coupon = new ItemStack(PixelmonItems.discount_coupon);
		// Level 105 falls between IV-Dice at 104 and IV-Max at 106.
		coupon.func_77966_a(Enchantments.field_190941_k, 105);
		coupon.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		coupon.func_200302_a(new StringTextComponent("\u00a7e\u00a7lPixelEdit: \u00a7bSex-Switch"));

		coupon.func_190920_e(1);
		player.func_191521_c(coupon);
	}

	public void getCouponBall(final PlayerEntity player)
	{
		final ItemStack coupon = new ItemStack(PixelmonItems.discount_coupon);
		coupon.func_77966_a(Enchantments.field_190941_k, 109);
		coupon.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		coupon.func_200302_a(new StringTextComponent("\u00a7e\u00a7lPixelEdit: \u00a7bBall-Switch"));

		coupon.func_190920_e(1);
		player.func_191521_c(coupon);
	}

	public void getCouponBreed(final PlayerEntity player)
	{
		final ItemStack coupon = new ItemStack(PixelmonItems.discount_coupon);
		// Breed uses 111, the top of the range, and Skin uses 110.
		coupon.func_77966_a(Enchantments.field_190941_k, 111);
		coupon.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		coupon.func_200302_a(new StringTextComponent("\u00a7e\u00a7lPixelEdit: \u00a7bBreed-Switch"));

		coupon.func_190920_e(1);
		player.func_191521_c(coupon);

	}

	public void getCouponSkin(final PlayerEntity player)
	{
		final ItemStack coupon = new ItemStack(PixelmonItems.discount_coupon);
		coupon.func_77966_a(Enchantments.field_190941_k, 110);
		coupon.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
		coupon.func_200302_a(new StringTextComponent("\u00a7e\u00a7lPixelEdit: \u00a7bSkin-AR"));

		coupon.func_190920_e(1);
		player.func_191521_c(coupon);
	}

	// A creative player joining with exactly 9 untagged discount coupons in the main hand receives the item set.
	@SubscribeEvent
	public void getitems(PlayerEvent.PlayerLoggedInEvent event)
	{
		// The checks run in order and each returns at the first failure, so the player's hand is
		// changed only when all four pass.
		if (!event.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.discount_coupon))
			return;
		// The count must be exactly nine. A stack of 8 or 10 coupons is ignored.
		if (!(event.getPlayer().func_184614_ca().func_190916_E() == 9))
			return;
		if (!event.getPlayer().func_184812_l_())
			return;
		if (!event.getPlayer().func_184614_ca().func_77986_q().isEmpty())
			return;

		// The triggering stack is replaced before any coupons are given, so the nine plain coupons
		// do not stay in the hand alongside the new ones.
		event.getPlayer().func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
		// Six rounds of eleven calls gives 66 separate one-coupon stacks, six for each level from
		// 101 to 111.
		for (int round = 0; round < 6; ++round)
		{
			getCouponSparkler(event.getPlayer());
			getCouponInflater(event.getPlayer());
			getCouponShrinker(event.getPlayer());
			getCouponIVD(event.getPlayer());
			getCouponSex(event.getPlayer());
			getCouponIVM(event.getPlayer());
			getCouponRebirth(event.getPlayer());
			getCouponBall(event.getPlayer());
			getCouponBreed(event.getPlayer());
			getCouponRNG(event.getPlayer());
			getCouponSkin(event.getPlayer());
		}
		// The log line is written only after every coupon has been given, and it includes the
		// player's name.
		ModFile.LOGGER.info("\u00a7c[!]" + event.getPlayer().func_200200_C_().getString() + " \u00a7f(PixelEdit: " + "\u00a76CREATIVE JOIN EVENT\u00a7f" + ")\n");
	}

}
