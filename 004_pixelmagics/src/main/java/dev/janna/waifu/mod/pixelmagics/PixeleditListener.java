/*
 * Handles three Forge player events that apply coupon-style items to Pixelmon: right-clicking a
 * block with a special coupon, and left-clicking an owned Pokémon with a coupon, an enchanted
 * pp_up or an enchanted linking_cord. Each handler first matches the item and checks that the
 * player's name equals the Pokémon's owner name. It then cancels the event, edits the Pokémon's
 * stats, growth, palette, ball, flags or level, sends a message and takes one item from the stack.
 * Coupons are told apart only by the exact text of their func_77986_q list, so the same item type
 * carries many effects. The helper methods build IV and EV arrays, dialogue labels and candy
 * rewards for the handlers. The shared aGlobal sets hold the anti-double-use ids and the palette
 * blacklist.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.dialogue.Choice;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.pokemon.Nature;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.RibbonRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import com.pixelmonmod.pixelmon.items.PokeBallPart;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Holds no fields; all state it reads lives in aGlobal, WaifuLoader config values and the Pokémon
 * and player objects passed in by the events.
 */
public class PixeleditListener {

    /**
     * Reacts only to the main-hand event on a server player, and only when func_213453_ef is true
     * and the world's field_72995_K is false. onUseCoupon requires func_213453_ef to be false, so
     * this handler and that one never act on the same input state.
     */
    @SubscribeEvent // For RNG Coupon
    public void onRngRightclick(PlayerInteractEvent.RightClickBlock e) {
        if (e.getHand().equals(Hand.MAIN_HAND) && e.getEntity() instanceof ServerPlayerEntity) {
            // The coupon is recognised by the whole enchantment-list string, so any other order or
            // extra entry on the stack makes it a different coupon or no coupon at all.
            if ((e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.discount_coupon))
                    && (e.getPlayer().func_184614_ca().func_77986_q().toString().equals("[{lvl:108s,id:\"minecraft:binding_curse\"}]"))
                    && e.getPlayer().func_213453_ef() && !e.getWorld().field_72995_K) {
                // Cancelled before the duplicate check, so the block interaction is suppressed
                // even when the id is already recorded.
                e.setCanceled(true);
                // A player id already in aGlobal.antidouble returns at once, so repeated events
                // for the same player do nothing while the id stays in that set; the id is added
                // before the inventory check below.
                if (aGlobal.antidouble.contains(e.getPlayer().func_110124_au())) return;
                aGlobal.antidouble.add(e.getPlayer().func_110124_au());
                // field_190927_a must appear in field_70462_a; otherwise only the inventory-full
                // message is sent and the coupon count is left unchanged.
                if (e.getPlayer().field_71071_by.field_70462_a.contains(ItemStack.field_190927_a)) {// needs a free inventory slot for the reward
                    // The coupon count drops by one before the roll, so the coupon is spent
                    // whatever reward is drawn.
                    e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E() - 1);
                    // nextInt(1, 11) yields 1 to 10, so each case has one chance in ten and the
                    // default branch is not reached by this roll.
                    int rng = ThreadLocalRandom.current().nextInt(1, 11);
                    switch (rng) {
                        case 1:
                            // With rngcoupon_sparkler off, case 1 hands out the ball coupon, so
                            // the ball coupon then has two chances in ten (cases 1 and 8).
                            if (WaifuLoader.rngcoupon_sparkler.get()) {
                                ItemDistributionererer.getCouponSparkler(e.getPlayer());
                            } else {
                                ItemDistributionererer.getCouponBall(e.getPlayer());
                            }
                            break;
                        case 2:
                            ItemDistributionererer.getCouponInflater(e.getPlayer());
                            break;
                        case 3:
                            ItemDistributionererer.getCouponShrinker(e.getPlayer());
                            break;
                        case 4:
                            ItemDistributionererer.getCouponIVD(e.getPlayer());
                            break;
                        case 5:
                            ItemDistributionererer.getCouponBreed(e.getPlayer());
                            break;
                        case 6:
                            // With rngcoupon_ivm off, case 6 falls back to the IV destroyer,
                            // giving that coupon two chances in ten (cases 4 and 6).
                            if (WaifuLoader.rngcoupon_ivm.get()) {
                                ItemDistributionererer.getCouponIVM(e.getPlayer());
                            } else {
                                ItemDistributionererer.getCouponIVD(e.getPlayer());
                            }
                            break;
                        case 7:
                            ItemDistributionererer.getCouponRebirth(e.getPlayer());
                            break;
                        case 8:
                            ItemDistributionererer.getCouponBall(e.getPlayer());
                            break;
                        case 9:
                            // With rngcoupon_sex off, case 9 falls back to the breeding coupon,
                            // which then has two chances in ten (cases 5 and 9).
                            if (WaifuLoader.rngcoupon_sex.get()) {
                                ItemDistributionererer.getCouponSex(e.getPlayer());
                            } else {
                                ItemDistributionererer.getCouponBreed(e.getPlayer());
                            }
                            break;
                        case 10:
                            ItemDistributionererer.getCouponEVMax(e.getPlayer());
                            break;
                        default:
                            break;
                    }
                    // Logs the rolled number, not the reward name, so a config fallback cannot be
                    // read from this log line alone.
                    ModFile.LOGGER.info(e.getPlayer().func_200200_C_().getString() + ": §f(PixelEdit: RNG COUPON) §7" + rng);
                    e.getPlayer().func_213823_a(SoundEvents.field_187638_cR, SoundCategory.MASTER, 0.5f, 0.9f);
                } else ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_inventoryfull_rng_use);

            }
        }
    }

    /**
     * Maps a 1-based stat index to its short label in HP, ATK, DEF, SPATK, SPDEF, SPD order; any
     * other value, 0 included, gives an empty string. maxTwoEVs uses it to name both maximised
     * EVs.
     */
    public static String EIvIndex2Name(int i) {
        String name = "";
        switch (i) {
            case 1:
                name = "HP";
                break;
            case 2:
                name = "ATK";
                break;
            case 3:
                name = "DEF";
                break;
            case 4:
                name = "SPATK";
                break;
            case 5:
                name = "SPDEF";
                break;
            case 6:
                name = "SPD";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Builds the dialogue label tail for one IV, where index is 1-based, showing the current value
     * and the change plusIV would make. For example, 20 gives "+6", 28 gives "+3" (28 + 6 is
     * capped at 31), and 31 gives "-1".
     */
    public String partnerIvLabel(int[] ivs, int index) {
        int i = index - 1;
        // An empty array gives the error label. A non-empty array with an index outside 1 to its
        // length throws instead, because ivs[i] is read without a range check.
        if (ivs.length != 0) {
            // Every value up to 25, negatives included, shows +6, since adding 6 cannot pass 31
            // there.
            if (ivs[i] <= 25) {
                return ": §b" + ivs[i] + " §6+6";
            }
            if (ivs[i] == 26) {
                return ": §b" + ivs[i] + " §e+5";
            }
            if (ivs[i] == 27) {
                return ": §b" + ivs[i] + " §e+4";
            }
            if (ivs[i] == 28) {
                return ": §b" + ivs[i] + " §e+3";
            }
            if (ivs[i] == 29) {
                return ": §b" + ivs[i] + " §e+2";
            }
            if (ivs[i] == 30) {
                return ": §b" + ivs[i] + " §e+1";
            }
            if (ivs[i] == 31) {
                return ": §6" + ivs[i] + " §c-1";
            }
        }
        // Reached only when the array is empty or the value is above 31, since every value from 25
        // down and each of 26 to 31 returns earlier.
        return " §cError";
    }

    /**
     * Changes the array in place and returns that same array. An IV of 31 drops to 30, and any
     * other value gains 6 and is capped at 31. For example, 28 becomes 34 and then 31, and 10
     * becomes 16.
     */
    public int[] plusIV(int[] ivs, int index) {
        int i = index - 1;
        if (ivs[i] == 31) {
            ivs[i] = ivs[i] - 1;
        } else ivs[i] = ivs[i] + 6;
        // The cap also catches a starting value of 26 to 30, which would pass 31 after adding 6;
        // the 31 to 30 case never reaches it.
        if (ivs[i] > 31) ivs[i] = 31;
        return ivs;
    }

    /**
     * Returns a fresh six-slot EV array with the chosen 1-based index and one other random index
     * set to 252 and all others 0, then messages the owner. For example, chosen 3 sets evs[2]; a
     * roll of 2 is retried, and a roll of 5 sets evs[5], so the message names DEF and SPD.
     */
    public int[] maxTwoEVs(int chosen, PixelmonEntity p) { // enter int for Ev index. (1-6)
        int[] evs = new int[6];
        evs[chosen - 1] = 252;
        boolean done = false;
        int x = 0;

        // The loop retries until it hits a slot that is still 0, which guarantees the second stat
        // differs from the chosen one. Five of six slots qualify, so each roll succeeds five times
        // in six.
        while (!done) {
            x = ThreadLocalRandom.current().nextInt(6);
            if (evs[x] == 0) {
                evs[x] = 252;
                done = true;
            }
        }
        // x is zero-based, so 1 is added to turn it into the 1-based index that EIvIndex2Name
        // expects. The cast assumes getOwner returns a PlayerEntity.
        ModFile.PlayerMessage((PlayerEntity) p.getOwner(), LangLoader.message_evmaxused, p.getPokemon(), EIvIndex2Name(chosen), EIvIndex2Name(x + 1));
        return evs;
    }

    /**
     * Used by each partner IV choice handler after the IVs are written. The stack from
     * func_184614_ca loses one item only when func_184812_l_ is false; the sound plays in both
     * cases.
     */
    public void shrinkNc_and_sound(PlayerEntity p) {
        if (!p.func_184812_l_()) {
            p.func_184614_ca().func_190918_g(1);
        }
        p.func_213823_a(SoundEvents.field_219711_mW, SoundCategory.MASTER, 0.8f, 0.8f);
    }


    /**
     * Applies the palette stored on a pixelmon_sprite photo in the head slot to an owned Pokémon
     * of the same species and form. It needs an enchanted linking_cord stack from func_184614_ca
     * that also passes the soulbound check.
     */
    @SubscribeEvent
    public void onSkinLink(AttackEntityEvent e) {
        if (e.getEntity() instanceof ServerPlayerEntity && e.getTarget() instanceof PixelmonEntity) {
            // The event is cancelled for any owned Pokémon hit with an enchanted linking cord,
            // even when a later check fails and no link happens.
            if (((PixelmonEntity) e.getTarget()).hasOwner() && (e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.linking_cord)) && e.getPlayer().func_184614_ca().func_77948_v()) {
                e.setCanceled(true);
                PixelmonEntity px = (PixelmonEntity) e.getTarget();
                // Ownership is compared by the owner name string, not by id, so the attacker's
                // func_200200_C_ text must equal the name stored on the Pokémon.
                if (e.getPlayer().func_200200_C_().getString().equals(px.getPokemon().getOwnerName())) {

                    // When the soulbound check fails, nothing is sent; the event stays cancelled
                    // and the handler ends silently.
                    if (ItemDistributionererer.isSoulbound_match(e.getPlayer(), e.getPlayer().func_184614_ca())) {

                        ItemStack stack = e.getPlayer().func_184582_a(EquipmentSlotType.HEAD);
                        // The head stack needs both the sprite item and a non-null tag. A sprite
                        // with no tag falls through to the "no Photo" message.
                        if ((((PlayerEntity) e.getEntity()).func_184582_a(EquipmentSlotType.HEAD).func_77973_b().equals(PixelmonItems.pixelmon_sprite)) && stack.func_77978_p() != null) {
                            // A tag with the CameraPhoto key is rejected before any species data
                            // is read.
                            if (stack.func_77978_p().func_74764_b("CameraPhoto")) {
                                ModFile.ActionBarMessage((ServerPlayerEntity) e.getPlayer(), "§4The quality of this Photo is not good enough.");
                                return;
                            }
                            // Species, form, gender and palette are all rebuilt from the photo
                            // tag. The gender byte is used directly as an index into
                            // Gender.values(), so it must be within that array's range or the
                            // lookup throws.
                            Species species = PixelmonSpecies.fromNationalDex(stack.func_77978_p().func_74765_d("ndex"));
                            Stats form = species.getForm(stack.func_77978_p().func_74779_i("form"));
                            Gender gender = Gender.values()[(stack.func_77978_p().func_74771_c("gender"))];
                            PaletteProperties palette = form.getGenderProperties(gender).getPalette(stack.func_77978_p().func_74779_i("palette"));
                            // Photos of the none, shiny or online palette, or whose palette is
                            // missing, count as carrying no skin, so only other palettes can be
                            // linked.
                            if (palette == null || (palette.is("none")) || (palette.is("shiny")) || (palette.is("online"))) {
                                ModFile.ActionBarMessage((ServerPlayerEntity) e.getPlayer(), "§cYou have no Skin-Photo Equipped in your Headslot!");
                                return; // the photo carries no usable skin
                            }

                            // Species and form must both match the photo; gender is used only to
                            // find the palette and is not compared with the Pokémon's own gender.
                            if (px.getPokemon().getSpecies().is(species) && px.getPokemon().getForm().is(form)) {

                                // Compares the current palette with String.valueOf(palette); a
                                // match sends the already-has message and uses up neither item.
                                if (!(px.getPokemon().getPalette() == null) && px.getPokemon().getPalette().is(String.valueOf(palette))) {
                                    ModFile.ActionBarMessage((ServerPlayerEntity) e.getPlayer(), "§cYour " + px.getSpecies().getName() + " already has this skin!");
                                } else {
                                    // After the palette is set, the dynamax scale is changed and
                                    // health is set to 0, and only then are both stacks reduced.
                                    // So both the cord and the photo are taken only on a
                                    // successful link, without a func_184812_l_ check.
                                    px.getPokemon().setPalette(palette);
                                    px.setDynamaxScale(2.0f);
                                    px.getPokemon().setHealth(0);

                                    e.getPlayer().func_184614_ca().func_190918_g(1);
                                    e.getPlayer().func_184582_a(EquipmentSlotType.HEAD).func_190918_g(1);
                                    ModFile.ActionBarMessage((ServerPlayerEntity) e.getPlayer(), "§aYour " + px.getSpecies().getName() + " got linked and has now the " + palette.getName() + " skin!");
                                }

                            } else
                                ModFile.ActionBarMessage((ServerPlayerEntity) e.getPlayer(), "§cThe Photo you have Equipped doesn't match!");
                        } else
                            ModFile.ActionBarMessage((ServerPlayerEntity) e.getPlayer(), "§cYou have no Photo Equipped in your Headslot!");
                    }
                }
            }
        }
    }


    /**
     * Opens an IV-raise dialogue for the player's own partner Pokémon when it is left-clicked with
     * an enchanted pp_up whose enchantment list matches a fixed string.
     */
    @SubscribeEvent
    public void onLeftclickPartner(AttackEntityEvent e) {
        if (e.getEntity() instanceof ServerPlayerEntity && e.getTarget() instanceof PixelmonEntity) {
            // The event is cancelled for any owned Pokémon hit with an enchanted pp_up, before the
            // owner, partner and enchantment-string checks.
            if (((PixelmonEntity) e.getTarget()).hasOwner() && (e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.pp_up)) && e.getPlayer().func_184614_ca().func_77948_v()) {
                e.setCanceled(true);
                PixelmonEntity px = (PixelmonEntity) e.getTarget();
                // ModFile.isPartner must also hold, so owning the Pokémon by name is not enough.
                if (e.getPlayer().func_200200_C_().getString().equals(px.getPokemon().getOwnerName()) && ModFile.isPartner(px)) {

                    if (e.getPlayer().func_184614_ca().func_77986_q().toString().equals("[{lvl:10s,id:\"minecraft:binding_curse\"}]")) {
                    // The IV array is read once, when the dialogue is built. The labels and all
                    // six handlers use this same array, which plusIV then changes in place.
                    int[] ivs = px.getPokemon().getIVs().getArray();

                    // The display name has the pixelmon.p- text removed before it is shown.
                    // Closing the dialogue without a choice runs no handler, so nothing changes
                    // and nothing is taken.
                    Dialogue.builder().setText("§bChose the IV you want to increase §bfor your §3" + px.getPokemon().getDisplayName().replace("pixelmon.p-", "") + "§b. §7Escape to cancel.").setName("§6Partner IV-Up§f ->")

                            .addChoice(Choice.builder()
                                    .setText("HP" + partnerIvLabel(ivs, 1))
                                    .setHandle((a) -> {
                                        // Each handler raises one IV with plusIV, wraps the result
                                        // in a new IVStore for setIVs, and only then takes one
                                        // item via shrinkNc_and_sound.
                                        px.getPokemon().getStats().setIVs(new IVStore(plusIV(ivs, 1)));
                                        shrinkNc_and_sound(e.getPlayer());
                                    }).build())

                            .addChoice(Choice.builder()
                                    .setText("ATK" + partnerIvLabel(ivs, 2))
                                    .setHandle((a) -> {
                                        px.getPokemon().getStats().setIVs(new IVStore(plusIV(ivs, 2)));
                                        shrinkNc_and_sound(e.getPlayer());
                                    }).build())

                            .addChoice(Choice.builder()
                                    .setText("DEF" + partnerIvLabel(ivs, 3))
                                    .setHandle((a) -> {
                                        px.getPokemon().getStats().setIVs(new IVStore(plusIV(ivs, 3)));
                                        shrinkNc_and_sound(e.getPlayer());
                                    }).build())

                            .addChoice(Choice.builder()
                                    .setText("SPATK" + partnerIvLabel(ivs, 4))
                                    .setHandle((a) -> {
                                        px.getPokemon().getStats().setIVs(new IVStore(plusIV(ivs, 4)));
                                        shrinkNc_and_sound(e.getPlayer());
                                    }).build())

                            .addChoice(Choice.builder()
                                    .setText("SPDEF" + partnerIvLabel(ivs, 5))
                                    .setHandle((a) -> {
                                        px.getPokemon().getStats().setIVs(new IVStore(plusIV(ivs, 5)));
                                        shrinkNc_and_sound(e.getPlayer());
                                    }).build())

                            .addChoice(Choice.builder()
                                    .setText("SPD" + partnerIvLabel(ivs, 6))
                                    .setHandle((a) -> {
                                        px.getPokemon().getStats().setIVs(new IVStore(plusIV(ivs, 6)));
                                        shrinkNc_and_sound(e.getPlayer());
                                    }).build()).build().open((ServerPlayerEntity) e.getPlayer());
                }
                }
            }
        }
    }


    /**
     * Turns part of a Pokémon's experience into candy stacks for the rebirth coupon. 28% of exp,
     * rounded, is shared out among lcandy (xl_exp_candy), mcandy (l_exp_candy) and scandy
     * (m_exp_candy), and all three stacks are given to the player.
     */
    public void exp2CandyConverter(int exp, PlayerEntity p) {
        // Math.round on a float: for example, 100000 exp gives 28000 candy exp, and 1 exp gives 0,
        // which skips the loop and gives three empty stacks.
        int candyexp = Math.round(exp * 0.28f);
        System.out.println(exp + " " + candyexp);
        ItemStack lcandy = PixelmonItems.xl_exp_candy.func_190903_i();
        ItemStack mcandy = PixelmonItems.l_exp_candy.func_190903_i();
        ItemStack scandy = PixelmonItems.m_exp_candy.func_190903_i();
        // The thresholds are random on each call: the large tier starts above 30000 times 3 to 5,
        // and the middle tier above 10000 times 1 to 4.
        int splitl = ThreadLocalRandom.current().nextInt(3, 6); // max 5
        int splitm = ThreadLocalRandom.current().nextInt(1, 5); // max 4
        int l = 0, m = 0, s = 0;
        // Each pass takes away 29999, 9999 or 2999, and the loop's own i-- takes the last 1, so
        // each candy counts for 30000, 10000 or 3000. For example, 28000 with splitm 2 gives one
        // middle candy (down to 18000), then six small ones down to 0. A last remainder under 3000
        // still earns one small candy.
        for (int i = candyexp; i > 0; i--) {
            if (i > (30000 * splitl)) {
                l++;
                i = i - 29999; // candies give for XL size 30000exp, so -1
            } else if (i > (10000 * splitm)) {
                m++;
                i = i - 9999;
            } else {
                s++;
                i = i - 2999;
            }
        }
        // The counts are written straight into the stacks. A count of 0 still produces a stack
        // that is passed to func_191521_c.
        lcandy.func_190920_e(l);
        mcandy.func_190920_e(m);
        scandy.func_190920_e(s);
        ModFile.PlayerMessage(p, LangLoader.message_candyexp, String.valueOf(candyexp));
        p.func_191521_c(lcandy);
        p.func_191521_c(mcandy);
        p.func_191521_c(scandy);
    }


    /**
     * Handles every coupon used by left-clicking one's own Pokémon while func_213453_ef is false.
     * It checks owner name and coupon item, applies the config blocks, then dispatches on the
     * exact enchantment-list string. Each success path takes one coupon unless func_184812_l_ is
     * true; refusal paths that break out early keep the coupon.
     */
    @SubscribeEvent
    public void onUseCoupon(AttackEntityEvent e) {
        if (e.getEntity() instanceof ServerPlayerEntity) {
            if (!e.getPlayer().func_213453_ef() && (e.getTarget() instanceof PixelmonEntity) && ((PixelmonEntity) e.getTarget()).hasOwner()) {
                PixelmonEntity px = (PixelmonEntity) e.getTarget();
                // Read before the item check, so idchecker holds the enchantment-list text of
                // whatever stack func_184614_ca returns.
                final String idchecker = e.getPlayer().func_184614_ca().func_77986_q().toString();
                if (e.getPlayer().func_200200_C_().getString().equals(px.getPokemon().getOwnerName()) && (e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.discount_coupon))) {
                    // Cancelled before the legendary and Ditto blocks, so a blocked use still
                    // prevents the attack.
                    e.setCanceled(true);
                    // Legendaries and Ditto can be blocked in the config

                    if (!WaifuLoader.PE_ALeg.get() && px.isLegendary()) {
                        ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_adminblock_legends);
                        return;
                    }
                    // A blocked Ditto gets the same message_adminblock_legends text as a blocked
                    // legendary.
                    if (!WaifuLoader.PE_ADitto.get() && px.getPokemon().getSpecies().equals(PixelmonSpecies.DITTO.getValueUnsafe())) {
                        ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_adminblock_legends);
                        return;
                    }

                    // Each case label is a full enchantment-list string, so the match is exact
                    // text; a different enchantment level or order falls to the default message.
                    switch (idchecker) {

                        case "[{lvl:101s,id:\"minecraft:binding_curse\"}]": // Sparking Salt

                            // Toggles shiny status. The untradeable flag is added only when
                            // turning shiny on and PE_sparkler_UT is set, and turning it off does
                            // not remove an existing flag.
                            if (px.getPokemon().isShiny()) {
                                px.getPokemon().setShiny(false);
                            } else if (!px.getPokemon().isShiny()) {
                                px.getPokemon().setShiny(true);
                                if (WaifuLoader.PE_sparkler_UT.get()) {
                                    px.getPokemon().addFlag("untradeable");
                                }
                            }
                            // The message reads the palette name after the toggle, so it reports
                            // the new state.
                            ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_sparkler, px.getPokemon(), px.getPokemon().getPalette().getName());
                            if (!e.getPlayer().func_184812_l_()) {
                                e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E() - 1);
                            }
                            break;
                        case "[{lvl:102s,id:\"minecraft:binding_curse\"}]": // Inflating Pill and Sizeup
                            // An already Ginormous Pokémon gets the limit message and keeps the
                            // coupon.
                            if (px.getPokemon().getGrowth().equals(EnumGrowth.Ginormous)) {
                                ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_inflaterMIN, px.getPokemon());
                                break;
                            }
                            // Moves growth up one step: Microscopic, Pygmy, Runt, Small, Ordinary,
                            // Huge, Giant, Enormous, Ginormous. For example, Ordinary becomes
                            // Huge.
                            if (px.getPokemon().getGrowth().equals(EnumGrowth.Enormous)) {
                                px.getPokemon().setGrowth(EnumGrowth.Ginormous);
                            } else if (px.getPokemon().getGrowth().equals(EnumGrowth.Giant)) {
                                px.getPokemon().setGrowth(EnumGrowth.Enormous);
                            } else if (px.getPokemon().getGrowth().equals(EnumGrowth.Huge)) {
                                px.getPokemon().setGrowth(EnumGrowth.Giant);
                            } else if (px.getPokemon().getGrowth().equals(EnumGrowth.Ordinary)) {
                                px.getPokemon().setGrowth(EnumGrowth.Huge);
                            } else if (px.getPokemon().getGrowth().equals(EnumGrowth.Small)) {
                                px.getPokemon().setGrowth(EnumGrowth.Ordinary);
                            } else if (px.getPokemon().getGrowth().equals(EnumGrowth.Runt)) {
                                px.getPokemon().setGrowth(EnumGrowth.Small);
                            } else if (px.getPokemon().getGrowth().equals(EnumGrowth.Pygmy)) {
                                px.getPokemon().setGrowth(EnumGrowth.Runt);
                            } else if (px.getPokemon().getGrowth().equals(EnumGrowth.Microscopic)) {
                                px.getPokemon().setGrowth(EnumGrowth.Pygmy);
                            }
                            ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_inflater, px.getPokemon(), px.getPokemon().getGrowth().getLocalizedName());
                            if (!e.getPlayer().func_184812_l_()) {
                                e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E() - 1);
                            }
                            // resetDataWatchers runs after the growth change, so the entity's
                            // synced data reflects the new size.
                            px.resetDataWatchers();
                            break;
                        case "[{lvl:103s,id:\"minecraft:binding_curse\"}]": // MAX shrinker and sizedown
                            // A Microscopic Pokémon gets the limit message and keeps the coupon;
                            // otherwise growth moves one step down the same ladder the inflater
                            // climbs.
                            if (px.getPokemon().getGrowth().equals(EnumGrowth.Microscopic)) {
                                ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_shrinkerMAX, px.getPokemon());
                                break;
                            }
                            if (px.getPokemon().getGrowth().equals(EnumGrowth.Ginormous)) {
                                px.getPokemon().setGrowth(EnumGrowth.Enormous);
                            } else if (px.getPokemon().getGrowth().equals(EnumGrowth.Enormous)) {
                                px.getPokemon().setGrowth(EnumGrowth.Giant);
                            } else if (px.getPokemon().getGrowth().equals(EnumGrowth.Giant)) {
                                px.getPokemon().setGrowth(EnumGrowth.Huge);
                            } else if (px.getPokemon().getGrowth().equals(EnumGrowth.Huge)) {
                                px.getPokemon().setGrowth(EnumGrowth.Ordinary);
                            } else if (px.getPokemon().getGrowth().equals(EnumGrowth.Ordinary)) {
                                px.getPokemon().setGrowth(EnumGrowth.Small);
                            } else if (px.getPokemon().getGrowth().equals(EnumGrowth.Small)) {
                                px.getPokemon().setGrowth(EnumGrowth.Runt);
                            } else if (px.getPokemon().getGrowth().equals(EnumGrowth.Runt)) {
                                px.getPokemon().setGrowth(EnumGrowth.Pygmy);
                            } else if (px.getPokemon().getGrowth().equals(EnumGrowth.Pygmy)) {
                                px.getPokemon().setGrowth(EnumGrowth.Microscopic);
                            }

                            ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_shrinker, px.getPokemon(), px.getPokemon().getGrowth().getLocalizedName());

                            if (!e.getPlayer().func_184812_l_()) {
                                e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E() - 1);
                            }
                            px.resetDataWatchers();
                            break;
                        case "[{lvl:104s,id:\"minecraft:binding_curse\"}]":   // <-- IV Destroyer Coupon
                            // All six IVs are rerolled independently to a value from 0 to 31,
                            // since the upper bound of nextInt is exclusive, so a high IV can drop
                            // as well as rise.
                            int ivatk = ThreadLocalRandom.current().nextInt(0, 32);
                            int ivspatk = ThreadLocalRandom.current().nextInt(0, 32);
                            int ivhp = ThreadLocalRandom.current().nextInt(0, 32);
                            int ivdef = ThreadLocalRandom.current().nextInt(0, 32);
                            int ivspdef = ThreadLocalRandom.current().nextInt(0, 32);
                            int ivspeed = ThreadLocalRandom.current().nextInt(0, 32);

                            px.getPokemon().getIVs().setStat(BattleStatsType.ATTACK, ivatk);
                            px.getPokemon().getIVs().setStat(BattleStatsType.SPECIAL_ATTACK, ivspatk);
                            px.getPokemon().getIVs().setStat(BattleStatsType.HP, ivhp);
                            px.getPokemon().getIVs().setStat(BattleStatsType.DEFENSE, ivdef);
                            px.getPokemon().getIVs().setStat(BattleStatsType.SPECIAL_DEFENSE, ivspdef);
                            px.getPokemon().getIVs().setStat(BattleStatsType.SPEED, ivspeed);
                            String ivs = ("\n§7 HP:§f" + ivhp + "§7 ATK:§f" + ivatk + "§7 DEF:§f" + ivdef + "§7 SPATK:§f" + ivspatk + "§7 SPDEF:§f" + ivspdef + "§7 SPEED:§f" + ivspeed);

                            ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_ivd, px.getPokemon(), ivs);

                            if (!e.getPlayer().func_184812_l_()) {
                                e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E() - 1);
                            }
                            break;
                        case "[{lvl:106s,id:\"minecraft:binding_curse\"}]":  // <-- Mono IV Max Coupon §6IV Maximizer
                            // nextInt(1, 7) picks one of the six stats with equal chance; that
                            // stat is set to 31, and if it was already 31 nothing changes but the
                            // coupon is still taken. The default branch below is not reached by
                            // this range.
                            int iv1 = ThreadLocalRandom.current().nextInt(1, 7);
                            String ivname;
                            switch (iv1) {
                                case 1:
                                    px.getPokemon().getIVs().setStat(BattleStatsType.HP, 31);
                                    ivname = "HP";
                                    break;
                                case 2:
                                    px.getPokemon().getIVs().setStat(BattleStatsType.ATTACK, 31);
                                    ivname = "ATK";
                                    break;
                                case 3:
                                    px.getPokemon().getIVs().setStat(BattleStatsType.DEFENSE, 31);
                                    ivname = "DEF";
                                    break;
                                case 4:
                                    px.getPokemon().getIVs().setStat(BattleStatsType.SPECIAL_ATTACK, 31);
                                    ivname = "SPATK";
                                    break;
                                case 5:
                                    px.getPokemon().getIVs().setStat(BattleStatsType.SPECIAL_DEFENSE, 31);
                                    ivname = "SPDEF";
                                    break;
                                case 6:
                                    px.getPokemon().getIVs().setStat(BattleStatsType.SPEED, 31);
                                    ivname = "SPD";
                                    break;
                                default:
                                    ivname = "-";
                                    e.getPlayer().func_145747_a(new StringTextComponent("§cError - Invalid Case - Contact DEV"), Util.field_240973_b_);
                                    break;
                            }
                            ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_ivm, px.getPokemon(), ivname);

                            if (!e.getPlayer().func_184812_l_()) {
                                e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E() - 1);
                            }
                            break;
                        case "[{lvl:107s,id:\"minecraft:binding_curse\"}]":
                            // Only Pokémon above level 50 can be reborn; at 50 or below the
                            // too-low message is sent and the coupon is kept.
                            if (px.getPokemon().getPokemonLevel() > 50) { // reset everything
                                // nextInt(0, 100) < 30 gives a 30% chance of a random hidden
                                // ability from the default form, and otherwise a random regular
                                // ability.
                                boolean HAluck = ThreadLocalRandom.current().nextInt(0, 100) < 30;

                                px.getPokemon().setAbility(HAluck ? px.getSpecies().getDefaultForm().getAbilities().getRandomHiddenAbility() : px.getSpecies().getDefaultForm().getAbilities().getRandomAbility());
                                // The level-5 moveset is loaded after the new ability is set,
                                // because loadMoveset is given that ability. It is applied only
                                // after the level reset below.
                                Moveset validmoves = px.getSpecies().getDefaultForm().getMoves().loadMoveset(5, px.getPokemon().getAbility());

                                px.getPokemon().getEVs().setStat(BattleStatsType.ATTACK, 0);
                                px.getPokemon().getEVs().setStat(BattleStatsType.DEFENSE, 0);
                                px.getPokemon().getEVs().setStat(BattleStatsType.HP, 0);
                                px.getPokemon().getEVs().setStat(BattleStatsType.SPECIAL_ATTACK, 0);
                                px.getPokemon().getEVs().setStat(BattleStatsType.SPECIAL_DEFENSE, 0);
                                px.getPokemon().getEVs().setStat(BattleStatsType.SPEED, 0);
                                px.getPokemon().setNature(Nature.getRandomNature());
                                ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_rebirth, px.getPokemon(), px.getPokemon().getNature().getLocalizedName(), px.getPokemon().getAbility().getLocalizedName());
                                // The candy reward is worked out from the experience the default
                                // form's group needs for the current level. It has to run before
                                // setLevel(1), or it would use level 1's value.
                                exp2CandyConverter((px.getSpecies().getDefaultForm().getExperienceGroup().getExpForLevel(px.getPokemon().getPokemonLevel())), e.getPlayer());
                                // Level and experience are reset after the EVs and nature are
                                // reset and the message is sent, and the stored moveset is then
                                // replaced.
                                px.getPokemon().setLevel(1);
                                px.getPokemon().setExperience(1);
                                px.getPokemon().setMoveset(validmoves);

                                if (!e.getPlayer().func_184812_l_()) {
                                    e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E() - 1);
                                }

                            } else ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_rebirth_tolow);
                            break;

                        case "[{lvl:105s,id:\"minecraft:binding_curse\"}]": // Sex Switcher Coupon
                            // Swaps female and male. A genderless Pokémon gets the error message,
                            // and the break keeps the coupon. Any other gender value changes
                            // nothing but still reaches the message and takes the coupon.
                            if (px.getPokemon().getGender().equals(Gender.FEMALE)) {
                                px.getPokemon().setGender(Gender.MALE);
                            } else if (px.getPokemon().getGender().equals(Gender.MALE)) {
                                px.getPokemon().setGender(Gender.FEMALE);
                            } else if (px.getPokemon().getGender().equals(Gender.NONE)) {
                                ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_sexswitcherror, px.getPokemon());
                                break;
                            }
                            ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_sexswitch, px.getPokemon(), px.getPokemon().getGender().getLocalizedName());

                            if (!e.getPlayer().func_184812_l_()) {
                                e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E() - 1);
                            }
                            break;
                        case "[{lvl:110s,id:\"minecraft:binding_curse\"}]": // Random Skinner


                            // Collects every palette of the Pokémon's gender except shiny, none,
                            // online and the current one, all compared ignoring case.
                            // aGlobal.PaletteBlackList names are excluded through its contains
                            // check, which may be case-sensitive.
                            List<String> paletteNames = new ArrayList<>();
                            String pl = px.getPokemon().getPalette().getName();
                            PaletteProperties[] gpl = px.getPokemon().getGenderProperties().getPalettes();

                            for (int i = 0; i < gpl.length; i++) {
                                if (!(gpl[i].getName().equalsIgnoreCase("shiny")) && !(gpl[i].getName().equalsIgnoreCase(pl)) && !(gpl[i].getName().equalsIgnoreCase("online"))
                                        && !(aGlobal.PaletteBlackList.contains(gpl[i].getName())) && !gpl[i].getName().equalsIgnoreCase("none")) {
                                    paletteNames.add(gpl[i].getName());
                                }
                            }

                            // With no candidate palette left, the error message is sent and the
                            // coupon is kept.
                            if (paletteNames.size() < 1) {
                                ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_skinar_error, px.getPokemon());
                                break;
                            }

                            // Picks one candidate by name at random, so the new skin always
                            // differs from the one that was set.
                            pl = RandomHelper.getRandomElementFromList(paletteNames);
                            px.getPokemon().setPalette(pl);

                            if (WaifuLoader.PE_skinnar_UT.get()) {
                                px.getPokemon().addFlag("untradeable");
                            }
                            ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_skinar, px.getPokemon(), px.getPokemon().getPalette().getLocalizedName());
                            if (!e.getPlayer().func_184812_l_()) {
                                e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E() - 1);
                            }
                            break;
                        case "[{lvl:111s,id:\"minecraft:binding_curse\"}]": // Breeding Coupon
                            // Only the original trainer, matched by name, can use this coupon;
                            // anyone else is told who the original trainer is.
                            if (Objects.equals(px.getPokemon().getOriginalTrainer(), e.getPlayer().func_200200_C_().getString())) {
                                // Pokémon with the DESTINY ribbon are refused with a return, which
                                // also keeps the coupon.
                                if (px.getPokemon().hasRibbon(RibbonRegistry.DESTINY.getValueUnsafe())) {
                                    e.getPlayer().func_145747_a(new StringTextComponent("§c'Chosen One' Pokemon cannot be changed with this Coupon"), Util.field_240973_b_);
                                    return;
                                }
                                // Toggles the unbreedable flag: added when missing, removed when
                                // present, each with its own message.
                                if (!px.getPokemon().hasFlag("unbreedable")) {
                                    px.getPokemon().addFlag("unbreedable");
                                    ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_breed1, px.getPokemon());
                                } else if (px.getPokemon().hasFlag("unbreedable")) {
                                    px.getPokemon().removeFlag("unbreedable");
                                    ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_breed2, px.getPokemon());
                                }

                                if (!e.getPlayer().func_184812_l_()) {
                                    e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E() - 1);
                                }
                            } else
                                ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_breedNoOT, px.getPokemon().getOriginalTrainer());
                            break;
                        // This id belongs to the right-click RNG coupon, so a left-click here does
                        // nothing and takes nothing.
                        case "[{lvl:108s,id:\"minecraft:binding_curse\"}]": // THE RNG COUPON will check this ID / DOING NOTHING

                            break;
                        case "[{lvl:112s,id:\"minecraft:binding_curse\"}]": // Ev Maximizer
                            // Offers six stats; each handler asks maxTwoEVs for an array with two
                            // stats at 252 and the rest at 0, and loads it over all EVs. The
                            // dialogue needs a manual close.
                            Dialogue.builder().setText("§bChose the EV you want to maximize §bfor your §3" + px.getPokemon().getDisplayName().replace("pixelmon.p-", "") + "§b. Another §bwill be maximized at random.").setName("§e§lPixelEdit: §bEV-Max §f->")

                                    .addChoice(Choice.builder()
                                            .setText("HP")
                                            .setHandle((a) -> px.getPokemon().getEVs().fillFromArray(maxTwoEVs(1, px))).build())

                                    .addChoice(Choice.builder()
                                            .setText("ATK")
                                            .setHandle((a) -> px.getPokemon().getEVs().fillFromArray(maxTwoEVs(2, px))).build())

                                    .addChoice(Choice.builder()
                                            .setText("DEF")
                                            .setHandle((a) -> px.getPokemon().getEVs().fillFromArray(maxTwoEVs(3, px))).build())

                                    .addChoice(Choice.builder()
                                            .setText("SPATK")
                                            .setHandle((a) -> px.getPokemon().getEVs().fillFromArray(maxTwoEVs(4, px))).build())

                                    .addChoice(Choice.builder()
                                            .setText("SPDEF")
                                            .setHandle((a) -> px.getPokemon().getEVs().fillFromArray(maxTwoEVs(5, px))).build())

                                    .addChoice(Choice.builder()
                                            .setText("SPD")
                                            .setHandle((a) -> px.getPokemon().getEVs().fillFromArray(maxTwoEVs(6, px))).build())

                                    .requireManualClose().build().open((ServerPlayerEntity) e.getPlayer());

                            // The coupon is taken right after the dialogue opens; the EVs change
                            // only later, when a choice handler runs.
                            if (!e.getPlayer().func_184812_l_()) {
                                e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E() - 1);
                            }
                            break;
                        case "[{lvl:109s,id:\"minecraft:binding_curse\"}]": // Pokeball Changer
                            // The new ball comes from slot 0 of field_70462_a, which has to hold a
                            // poke_ball item; otherwise the select message is sent and the coupon
                            // is kept.
                            if (!e.getPlayer().field_71071_by.field_70462_a.get(0).func_77973_b().equals(PixelmonItems.poke_ball)) {
                                ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_ballselect);
                                break;
                            }

                            final PokeBall pb = px.getPokemon().getBall();
                            // getPokeBall returns an Optional; an empty result falls back to the
                            // current ball in the comparison below.
                            Optional<PokeBall> pbnew = PokeBallPart.getPokeBall(Objects.requireNonNull(e.getPlayer().field_71071_by.field_70462_a.get(0).getStack()));
                            // When the slot resolves to the ball the Pokémon already has, or to no
                            // ball at all, the same-ball message is sent and the coupon is kept.
                            if (pb.equals(pbnew.orElse(pb))) {
                                ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_ballsame);
                                break;
                            }
                            // The ball item in slot 0 is read, not taken; only the coupon stack is
                            // reduced.
                            px.getPokemon().setBall(pbnew.orElse(pb));


                            // Old and new ball names have _ball removed for the message, and pb
                            // still holds the ball from before the change.
                            ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_ballused, px.getPokemon(), pb.getName().replace("_ball", ""), px.getPokemon().getBall().getName().replace("_ball", ""));

                            if (!e.getPlayer().func_184812_l_()) {
                                e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E() - 1);
                            }
                            break;
                        // Any coupon whose enchantment list matches no case gets a chat notice and
                        // is not taken.
                        default:
                            e.getPlayer().func_145747_a(new StringTextComponent("§bKestrel's §3PixelMagics §bMod is installed! §cThis Coupon has no Function! Use the /pixelmagics NAME coupon: command"), Util.field_240973_b_); // coupon without a known function
                            break;
                    }

                }
            }
        }
    }
}
