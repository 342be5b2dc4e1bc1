/*
 * Implements the pixelmagics server command, which hands special items to a named online player or
 * triggers one-off actions for them. execute checks the sender's permission level and the item
 * name against ItemDistributionererer.tabcompleteitems. It then resolves the target player, with
 * @s meaning the sender, parses an optional count and calls giveItem. giveItem normalises the name
 * and dispatches to ItemDistributionererer, legendexchange, eventspawn and other helpers. Senders
 * without permission level 2, and senders who give no arguments, get a version and wiki banner
 * instead. getTabCompletions suggests player names, the same item list and counts for each
 * argument position.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.google.common.collect.Lists;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.command.PixelCommand;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import net.minecraft.command.CommandException;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.versions.forge.ForgeVersion;

import org.spongepowered.asm.util.JavaVersion;

/**
 * One instance serves every call, and its only own state is the number list, which is never
 * changed here.
 */
public class commands extends PixelCommand {
    /**
     * Count suggestions for the third argument. Only single digits are suggested, although execute
     * accepts up to four digits.
     */
    List<String> number =  new ArrayList<>(Arrays.asList("1","2","3","4","5","6","7","8","9"));

    // Hands the named item to the player, repeated Count times (capped at 100 runs)
    void giveItem(String input, PlayerEntity player, int Count){
        // Lowercases the name and strips hyphens, underscores, dots and commas, so "WJ_Plog"
        // becomes "wjplog" and "Personality-Test:Test" becomes "personalitytest:test". Colons are
        // kept.
        String item = input.toLowerCase().replaceAll("[-_.,]","");
        // With a null player nothing happens at all, not even the Invalid Item message.
        if(player!=null) {
            // The five names checked here are one-off actions. They run before the sound and the
            // loop, ignore Count and run exactly once.
            if (item.equals("personalitytest:test")) {
                new PersonalityQuiz().quiz(player,false);
            } else if (item.equals("personalitytest:withpokeadmin")) {
                new PersonalityQuiz().quiz(player,true);
            } else if (item.equals("wjbroadcastenplist")) {
                IVScoreboard.AnnouncePList();
            } else if (item.equals("wjplog")) {
                ModFile.PokeLogMSG(player);
            } else if (item.equals("wjblackmarketspawn")) {
                aGlobal.spawnSableEyeMerchant();
            } else {
                // Played once per call before any run, so it is heard even when Count is 0 and the
                // loop below runs zero times.
                player.func_213823_a(SoundEvents.field_187638_cR, SoundCategory.MASTER, 1.0F, 1.2F);
                // The second bound caps the runs at 100: Count 250 gives runs 0 to 99. Count 0 or
                // a negative Count gives none.
                for (int i = 0; i < Count && i<=99; i++) {

                    switch (item) {
                        // Each case that does not return hands out one item per run, so Count 3
                        // calls its helper three times.
                        case "coupon:sparkler" -> {
                            ItemDistributionererer.getCouponSparkler(player);
                        }
                        case "coupon:evmax" -> {
                            ItemDistributionererer.getCouponEVMax(player);

                        }
                        case "coupon:inflater" -> {
                            ItemDistributionererer.getCouponInflater(player);

                        }
                        case "coupon:shrinker" -> {
                            ItemDistributionererer.getCouponShrinker(player);

                        }
                        case "coupon:ivdice" -> {
                            ItemDistributionererer.getCouponIVD(player);

                        }
                        case "coupon:ivmax" -> {
                            ItemDistributionererer.getCouponIVM(player);

                        }
                        case "coupon:rebirth" -> {
                            ItemDistributionererer.getCouponRebirth(player);

                        }
                        case "coupon:gender" -> {
                            ItemDistributionererer.getCouponSex(player);

                        }
                        case "coupon:ball" -> {
                            ItemDistributionererer.getCouponBall(player);

                        }
                        case "coupon:breed" -> {
                            ItemDistributionererer.getCouponBreed(player);

                        }
                        case "coupon:skin" -> {
                            ItemDistributionererer.getCouponSkin(player);

                        }
                        case "coupon:random" -> {
                            ItemDistributionererer.getCouponRNG(player);

                        }
                        case "skinlink" -> {
                            ItemDistributionererer.getSkinLink(player);

                        }
                        // Regions map to getMagicFlute codes 1 to 9 in the order listed. boss,
                        // random, skin and custom pass 10, 11, 12 and 13.
                        case "flute:kanto" -> {
                            ItemDistributionererer.getMagicFlute(player, 1);

                        }
                        case "flute:johto" -> {
                            ItemDistributionererer.getMagicFlute(player, 2);

                        }
                        case "flute:hoenn" -> {
                            ItemDistributionererer.getMagicFlute(player, 3);

                        }
                        case "flute:sinnoh" -> {
                            ItemDistributionererer.getMagicFlute(player, 4);

                        }
                        case "flute:unova" -> {
                            ItemDistributionererer.getMagicFlute(player, 5);

                        }
                        case "flute:kalos" -> {
                            ItemDistributionererer.getMagicFlute(player, 6);

                        }
                        case "flute:alola" -> {
                            ItemDistributionererer.getMagicFlute(player, 7);

                        }
                        case "flute:galar" -> {
                            ItemDistributionererer.getMagicFlute(player, 8);

                        }
                        case "flute:paldea" -> {
                            ItemDistributionererer.getMagicFlute(player, 9);

                        }
                        case "partner:ivup" -> {
                            ItemDistributionererer.getIVUP(player);

                        }
                        case "flute:boss" -> {
                            ItemDistributionererer.getMagicFlute(player, 10);

                        }
                        case "flute:skin" -> {
                            ItemDistributionererer.getMagicFlute(player, 12);

                        }
                        case "flute:custom" -> {
                            ItemDistributionererer.getMagicFlute(player, 13);

                        }
                        // getAncientFlute uses the same region codes 1 to 9, with 10 for boss and
                        // 11 for random. No codes 12 or 13 are passed here.
                        case "globalflute:kanto" -> {
                            ItemDistributionererer.getAncientFlute(player, 1);

                        }
                        case "globalflute:johto" -> {
                            ItemDistributionererer.getAncientFlute(player, 2);

                        }
                        case "globalflute:hoenn" -> {
                            ItemDistributionererer.getAncientFlute(player, 3);

                        }
                        case "globalflute:sinnoh" -> {
                            ItemDistributionererer.getAncientFlute(player, 4);

                        }
                        case "globalflute:unova" -> {
                            ItemDistributionererer.getAncientFlute(player, 5);

                        }
                        case "globalflute:kalos" -> {
                            ItemDistributionererer.getAncientFlute(player, 6);

                        }
                        case "globalflute:alola" -> {
                            ItemDistributionererer.getAncientFlute(player, 7);

                        }
                        case "globalflute:galar" -> {
                            ItemDistributionererer.getAncientFlute(player, 8);

                        }
                        case "globalflute:paldea" -> {
                            ItemDistributionererer.getAncientFlute(player, 9);

                        }
                        case "globalflute:boss" -> {
                            ItemDistributionererer.getAncientFlute(player, 10);

                        }
                        // min, mid and max pass 1, 5 and 9 to getFlute, while perm uses its own
                        // helper.
                        case "statueflute:min" -> {
                            ItemDistributionererer.getFlute(player, 1);

                        }
                        case "statueflute:mid" -> {
                            ItemDistributionererer.getFlute(player, 5);

                        }
                        case "statueflute:max" -> {
                            ItemDistributionererer.getFlute(player, 9);

                        }
                        case "statueflute:perm" -> {
                            ItemDistributionererer.getFlutePerm(player);

                        }
                        case "flute:random" -> {
                            ItemDistributionererer.getMagicFlute(player, 11);

                        }
                        case "globalflute:random" -> {
                            ItemDistributionererer.getAncientFlute(player, 11);

                        }
                        case "fishingrod:full" -> {
                            // Unlike most cases, the value built by the helper, here with a fixed
                            // 100000, is passed to a method on the player in this class. It runs
                            // once per loop run.
                            player.func_191521_c(ItemDistributionererer.getFishingRod(player, 100000));
                        }
                        case "pokelootcoins:full" -> {
                            // Same pattern as the fishing rod, with a fixed 1000 instead.
                            player.func_191521_c(ItemDistributionererer.getCoinbox(player, 1000));
                        }
                        case "clock:sada" -> {
                            ItemDistributionererer.getSWatch(player);

                        }
                        case "pokeshake:lvl" -> {
                            ItemDistributionererer.getCookielvl(player);

                        }
                        case "pokeshake:iv" -> {
                            ItemDistributionererer.getCookieIV(player);

                        }
                        case "pokeshake:heldi" -> {
                            ItemDistributionererer.getCookieHI(player);

                        }
                        case "pokeshake:nature" -> {
                            ItemDistributionererer.getCookieNA(player);

                        }
                        case "pokeshake:ev" -> {
                            ItemDistributionererer.getCookieev(player);

                        }
                        case "pokeshake:random" -> {
                            ItemDistributionererer.getCookieRNG(player);
                        }
                        case "pokeshake:dex" -> {
                            ItemDistributionererer.getCookiedex(player);

                        }
                        case "pokeshake:hidden" -> {
                            ItemDistributionererer.getCookieHA(player);

                        }
                        case "pokeshake:big" -> {
                            ItemDistributionererer.getCookieBIG(player);
                        }
                        case "pokeshake:bosslegend" -> {
                            ItemDistributionererer.getCookieBL(player);
                        }
                        case "dexcoin:silver" -> {
                            ItemDistributionererer.GetJannaDexCoin(player);

                        }
                        case "dexcoin:gold" -> {
                            ItemDistributionererer.GetJannaDexCoinL(player);

                        }
                        case "wmirablackhole" -> {
                            ItemDistributionererer.getJannasPullMagic(player);
                        }
                        case "bike:adminkey" -> {
                            ItemDistributionererer.getAdminBikeKey(player);
                        }
                        case "wmiracaptureshake" -> {
                            ItemDistributionererer.getJannasStormPotionOfTheWitch(player);
                        }
                        case "wmiradiglettgeddon" -> {
                            ItemDistributionererer.getDiglettgeddon(player);
                        }
                        case "wmirasizequiz" -> {
                            ItemDistributionererer.getSizeQuiz(player);
                        }
                        case "wmiraunowns" -> {
                            ItemDistributionererer.getICOQuiz(player);
                        }
                        case "miraluminahead" -> {
                            ItemDistributionererer.getJannaHead(player);
                        }
                        case "personalitytest:resetitem" -> {
                            ItemDistributionererer.getQuizReset(player);
                        }
                        case "wmirawish" -> {
                            ItemDistributionererer.getJannaWish(player);
                        }
                        case "util:ridepotion" -> {
                            ItemDistributionererer.getRidePotion(player);
                        }
                        case "wmiracreamys" -> {
                            ItemDistributionererer.getmilkQuiz(player);
                        }
                        case "combofish:dex" -> {
                            // Cases that hand Count to their helper return after the first run, so
                            // the loop cannot multiply the amount. Here Count goes through
                            // uncapped, up to 9999 from execute.
                            ItemDistributionererer.getComboFish(player,Count);
                            return;
                        }
                        case "combofish:rng" -> {
                            ItemDistributionererer.getComboFishRng(player);
                        }
                        case "event:currency" -> {
                            // Math.min caps the amount at 99. For example, Count 500 passes 99,
                            // and the return stops any further runs.
                            eventspawn.dropEventHeart(player, player, "givecommand", Math.min(Count,99));
                            return;
                        }
                        case "funcookie:dex" ->{
                            // Count goes through uncapped, and the return stops the loop from
                            // repeating the call.
                            ItemDistributionererer.getJannaMagicCookieDEX(player,Count);
                            return;
                        }
                        case "funcookie:dexinfinity" ->{
                            // Same pattern as funcookie:dex: Count is passed once and the loop is
                            // left.
                            ItemDistributionererer.getJannaMagicCookieInfiniteDEX(player,Count);
                            return;
                        }
                        case "funcookie:rng" ->{
                            ItemDistributionererer.getJannaMagicCookieRNG(player);
                        }
                        case "funcookie:infinity" ->{
                            ItemDistributionererer.getJannaMagicCookieInfinite(player);
                            // The return comes after a call that takes no Count, so this item is
                            // given once whatever Count is.
                            return;
                        }
                        case "util:pcsort"->{
                            ItemDistributionererer.getPcSort(player);
                        }
                        case "exticket:legend"->{
                            // The three exticket cases pass Count uncapped to legendexchange and
                            // return after the first run.
                            legendexchange.getExchangeTokenL(player,Count);
                            return;
                        }
                        case "exticket:ultra"->{
                            legendexchange.getExchangeTokenU(player,Count);
                            return;
                        }
                        case "exticket:para"->{
                            legendexchange.getExchangeTokenP(player,Count);
                            return;
                        }
                        default -> {
                            // The message goes to the target player, not the sender, and repeats
                            // on every run. For example, Count 3 with an unmatched name gives
                            // three messages, after the sound.
                            player.func_145747_a(new StringTextComponent("§cInvalid Item"), Util.field_240973_b_);
                        }
                    }
                }
            }
        }
    }

        /**
         * Registers under the name pixelmagics with the usage text shown. All argument handling is
         * in execute.
         */
        public commands(CommandDispatcher<CommandSource> dispatcher) {
        super(dispatcher, "pixelmagics", "/pixelmagics player item", 0);
    }

    /**
     * Reports whether any online player's profile name contains the given text. The loop does not
     * stop at the first match and checks every player.
     */
    public Boolean validPlayer(MinecraftServer server, String name) {
        boolean valid = false;
        for (ServerPlayerEntity player : server.func_184103_al().func_181057_v()) {
            // Case-insensitive substring match: "ann" accepts a player whose name contains "ann",
            // and an empty name matches whenever anyone is online.
            if (player.func_146103_bH().getName().toLowerCase().contains(name.toLowerCase())) {
                valid = true;
            }
        }
        return valid;
    }


    /**
     * Gives an item only when there are at least two arguments, the item is known and the sender
     * has permission level 2. Otherwise it sends either the usage text or the info banner.
     */
    @Override
    public void execute(CommandSource sender, String[] args) throws CommandException, CommandSyntaxException {
        // The item argument must be in tabcompleteitems after the same normalisation giveItem applies,
        // and the sender needs permission level 2.
        if (args.length >= 2 && ItemDistributionererer.tabcompleteitems.contains(args[1].toLowerCase().replaceAll("[-_.,]","")) && sender.func_197034_c(2)) {
            // Stays 1 unless a valid third argument is given.
            int count = 1;
            // @s is replaced by the sender entity's name only when the sender has an entity. A
            // console "@s" stays as it is and usually fails validPlayer.
            if(args[0].equals("@s")&& sender.func_197022_f()!=null){
                args[0] = Objects.requireNonNull(sender.func_197022_f()).func_200200_C_().getString();
            }
            // validPlayer only proves that some online name contains args[0]. The lookup below
            // uses args[0] as given, so it can still yield null, and that case gets its own
            // Invalid Player reply.
            if (validPlayer(sender.func_197028_i(), args[0])) {
                ServerPlayerEntity player = sender.func_197028_i().func_184103_al().func_152612_a(args[0]);
                if (player == null) {
                    sender.func_197021_a(new StringTextComponent("Invalid Player"));
                    return;
                }
                // Only 1 to 4 digits are accepted, so count is 0..9999. Anything else, or a missing
                // third argument, leaves count at 1. giveItem still caps the runs at 100.
                if (args.length > 2 && Pattern.matches("[0-9]{1,4}", args[2])) {
                    // Cannot overflow because of the digit limit. "0007" parses to 7, while "0"
                    // gives 0, which makes giveItem play its sound but hand out nothing while the
                    // reply still says "got 0".
                    count = Integer.parseInt(args[2]);
                }
                // Only lowercased here, because giveItem strips the separator characters itself.
                giveItem(args[1].toLowerCase(), player, count);
                // Reports the requested count, not how many runs giveItem actually made.
                sender.func_197030_a(new StringTextComponent(player.func_200200_C_().getString() + " got " + count + " PixelMagics :" + args[1].toLowerCase().replaceAll("[-_.,]","")), false);
            } else {
                sender.func_197021_a(new StringTextComponent("Invalid Player"));
            }
        } else if (sender.func_197034_c(2) && args.length != 0) {
            sender.func_197021_a(new StringTextComponent("/pixelmagics player item"));
        } else {
            // Current time in ModFile.ZoneID, formatted as day/month/two-digit year and 24-hour
            // time.
            String configTime = LocalDateTime.now(ModFile.ZoneID).format(DateTimeFormatter.ofPattern("dd/MM/yy HH:mm:ss"));
            // The banner reports the Pixelmon, Forge and Java versions, the formatted time and
            // aGlobal.isWeekendOrEvening. The style callback makes the whole message a click that
            // opens the wiki link.
            sender.func_197030_a(new StringTextComponent("\n§6PixelMagics 1.16.5-Final-PRIDE25 §6 by ExampleAuthor (Discord: example.author) §e@Pixelmon:" + Pixelmon.getVersion() + " @Forge:" + ForgeVersion.getVersion() + " @Java:" + JavaVersion.current() + " @ConfigTime:" + configTime + " Primetime:"+ aGlobal.isWeekendOrEvening + "\n" + "§7Wiki: §9§nhttps://wiki.example\n").func_240700_a_((style) -> {
                return style.func_240715_a_(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://wiki.example"));
            }), false);
        }
    }

    @Override
    public List<String> getTabCompletions(MinecraftServer server, CommandSource sender, String[] args, BlockPos pos) {
        // Senders below permission level 2 get no suggestions at any position.
        if (sender.func_197034_c(2)) {
            // With args.length 1 to 3 the suggestions are online player names, then the item list,
            // then the number list. Lengths 5 to 7 repeat the same pattern, with @s as the player,
            // but only when the third argument is "run".
            if (args.length == 1)
                return Lists.newArrayList(ServerLifecycleHooks.getCurrentServer().func_71213_z());
            else if (args.length == 2)
                return ItemDistributionererer.tabcompleteitems;
            else if (args.length == 3)
                return number;
                else if (args.length == 5 && args[2].equals("run"))
                return Collections.singletonList("@s");
            else if (args.length == 6 && args[2].equals("run"))
                return ItemDistributionererer.tabcompleteitems;
            else if (args.length == 7 && args[2].equals("run"))
                return number;
            else
                return Collections.emptyList();
        }
        // Reached only when the sender lacks permission level 2.
        return Collections.emptyList();
    }
}
