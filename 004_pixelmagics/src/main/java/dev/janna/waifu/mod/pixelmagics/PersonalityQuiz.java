/*
 * Runs a ten-question personality quiz as a chain of server-side dialogues and then grants the
 * player a partner Pokemon chosen from the winning nature and a picked gender. Four event handlers
 * start the quiz: chatting with a qualifying NPC, logging in, receiving a Pixelmon starter, and
 * using a reset item on one's own partner, which first releases the old partner. Inside quiz, each
 * answer appends a Nature to a list local to that call. At the end, getNature picks the most
 * frequent nature and getPartner looks it up in the static MALE or FEMALE map filled by init. A
 * run with poke set to true stores the partner and calls markQuizDone, whose "quizdone" mark the
 * NPC, login and starter handlers check before starting the quiz again.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.google.common.base.Functions;
import com.pixelmonmod.pixelmon.api.command.PixelmonCommandUtils;
import com.pixelmonmod.pixelmon.api.config.PixelmonConfigProxy;
import com.pixelmonmod.pixelmon.api.dialogue.Choice;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.api.events.PokeLootEvent;
import com.pixelmonmod.pixelmon.api.events.PokemonReceivedEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Nature;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.RibbonRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.blocks.enums.EnumPokeChestType;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import com.pixelmonmod.pixelmon.init.registry.SoundRegistration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Instances hold only the question and answer texts. The answers and pending questions of a quiz
 * live in locals of each quiz call, so quizzes running for different players never share answer
 * lists.
 */
public class PersonalityQuiz {
    /**
     * Nature-to-species tables, one per gender, empty until init runs. getPartner reads them, so
     * init must have run before any quiz reaches its result, or the lookups return null. Each map
     * holds thirteen natures, exactly the thirteen that any quiz choice can record, so every
     * recorded nature has a species for both genders. The maps are static and shared by all
     * instances.
     */
    static Map<Nature, Species> FEMALE = new HashMap();
    static Map<Nature, Species> MALE = new HashMap();
    /**
     * Question texts and their four answer texts (suffixes a to d) are copied from QuizQuestions
     * once, when the instance is built, and quiz reads these copies. The start text and the
     * closing prompt are instead read from QuizQuestions on every quiz call.
     */
    private String q1 = QuizQuestions.q1.get();
    private String q2 = QuizQuestions.q2.get();
    private String q3 = QuizQuestions.q3.get();
    private String q4 = QuizQuestions.q4.get();
    private String q5 = QuizQuestions.q5.get();
    private String q6 = QuizQuestions.q6.get();
    private String q7 = QuizQuestions.q7.get();
    private String q8 = QuizQuestions.q8.get();
    private String q9 = QuizQuestions.q9.get();
    private String q10 = QuizQuestions.q10.get();
    private String q1a = QuizQuestions.q1a.get();
    private String q2a = QuizQuestions.q2a.get();
    private String q3a = QuizQuestions.q3a.get();
    private String q4a = QuizQuestions.q4a.get();
    private String q5a = QuizQuestions.q5a.get();
    private String q6a = QuizQuestions.q6a.get();
    private String q7a = QuizQuestions.q7a.get();
    private String q8a = QuizQuestions.q8a.get();
    private String q9a = QuizQuestions.q9a.get();
    private String q10a = QuizQuestions.q10a.get();
    private String q1b = QuizQuestions.q1b.get();
    private String q2b = QuizQuestions.q2b.get();
    private String q3b = QuizQuestions.q3b.get();
    private String q4b = QuizQuestions.q4b.get();
    private String q5b = QuizQuestions.q5b.get();
    private String q6b = QuizQuestions.q6b.get();
    private String q7b = QuizQuestions.q7b.get();
    private String q8b = QuizQuestions.q8b.get();
    private String q9b = QuizQuestions.q9b.get();
    private String q10b = QuizQuestions.q10b.get();
    private String q1c = QuizQuestions.q1c.get();
    private String q2c = QuizQuestions.q2c.get();
    private String q3c = QuizQuestions.q3c.get();
    private String q4c = QuizQuestions.q4c.get();
    private String q5c = QuizQuestions.q5c.get();
    private String q6c = QuizQuestions.q6c.get();
    private String q7c = QuizQuestions.q7c.get();
    private String q8c = QuizQuestions.q8c.get();
    private String q9c = QuizQuestions.q9c.get();
    private String q10c = QuizQuestions.q10c.get();
    private String q1d = QuizQuestions.q1d.get();
    private String q2d = QuizQuestions.q2d.get();
    private String q3d = QuizQuestions.q3d.get();
    private String q4d = QuizQuestions.q4d.get();
    private String q5d = QuizQuestions.q5d.get();
    private String q6d = QuizQuestions.q6d.get();
    private String q7d = QuizQuestions.q7d.get();
    private String q8d = QuizQuestions.q8d.get();
    private String q9d = QuizQuestions.q9d.get();
    private String q10d = QuizQuestions.q10d.get();

    /**
     * Fills both maps by national dex number. Some numbers appear in both maps under different
     * natures. For example, 6001 is DOCILE in MALE but CALM in FEMALE, so the same species can
     * come from different answers depending on the gender picked. Calling init again only
     * overwrites the same keys with the same lookups.
     */
    public static void init() {
        MALE.put(Nature.DOCILE, PixelmonSpecies.fromNationalDex(6001));
        MALE.put(Nature.HARDY, PixelmonSpecies.fromNationalDex(6002));
        MALE.put(Nature.JOLLY, PixelmonSpecies.fromNationalDex(6003));
        MALE.put(Nature.IMPISH, PixelmonSpecies.fromNationalDex(6017));
        MALE.put(Nature.QUIRKY, PixelmonSpecies.fromNationalDex(6005));
        MALE.put(Nature.RELAXED, PixelmonSpecies.fromNationalDex(6006));
        MALE.put(Nature.BRAVE, PixelmonSpecies.fromNationalDex(6007));
        MALE.put(Nature.LONELY, PixelmonSpecies.fromNationalDex(6019));
        MALE.put(Nature.TIMID, PixelmonSpecies.fromNationalDex(6009));
        MALE.put(Nature.NAIVE, PixelmonSpecies.fromNationalDex(6010));
        MALE.put(Nature.SASSY, PixelmonSpecies.fromNationalDex(6011));
        MALE.put(Nature.HASTY, PixelmonSpecies.fromNationalDex(6012));
        MALE.put(Nature.CALM, PixelmonSpecies.fromNationalDex(6013));
        FEMALE.put(Nature.CALM, PixelmonSpecies.fromNationalDex(6001));
        FEMALE.put(Nature.BRAVE, PixelmonSpecies.fromNationalDex(6002));
        FEMALE.put(Nature.RELAXED, PixelmonSpecies.fromNationalDex(6003));
        FEMALE.put(Nature.HARDY, PixelmonSpecies.fromNationalDex(6004));
        FEMALE.put(Nature.DOCILE, PixelmonSpecies.fromNationalDex(6014));
        FEMALE.put(Nature.LONELY, PixelmonSpecies.fromNationalDex(6018));
        FEMALE.put(Nature.NAIVE, PixelmonSpecies.fromNationalDex(6015));
        FEMALE.put(Nature.IMPISH, PixelmonSpecies.fromNationalDex(6008));
        FEMALE.put(Nature.HASTY, PixelmonSpecies.fromNationalDex(6016));
        FEMALE.put(Nature.JOLLY, PixelmonSpecies.fromNationalDex(6020));
        FEMALE.put(Nature.QUIRKY, PixelmonSpecies.fromNationalDex(6011));
        FEMALE.put(Nature.SASSY, PixelmonSpecies.fromNationalDex(6012));
        FEMALE.put(Nature.TIMID, PixelmonSpecies.fromNationalDex(6013));
    }

    // Returns the most frequently chosen nature.
    Nature getNature(Collection<Nature> n) {
        // Nulls are filtered out, the rest are counted per nature, and the entry with the largest
        // count wins. For the answers HARDY, CALM, HARDY the counts are HARDY 2 and CALM 1, so the
        // result is HARDY. An empty or all-null collection gives null. The counts sit in a hash
        // map, so a tie is settled by that map's iteration order, not by which answer came first.
        return n.stream().filter(Objects::nonNull).collect(Collectors.groupingBy(Functions.identity(), Collectors.counting())).entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(null);
    }

    /**
     * Replaces the player's current partner with a fresh quiz when the player uses the poketch_r
     * item on it.
     */
    @SubscribeEvent
    public void quizresetcouponuse(PlayerInteractEvent.EntityInteract e) {
        // Every condition must hold or the event is left untouched. The hand must be the main
        // hand, the entity a ServerPlayerEntity passing func_213453_ef, and the held stack a
        // poketch_r passing func_77948_v and ItemDistributionererer.isSoulbound_match. The target
        // must be a PixelmonEntity with an owner.
        if (e.getHand().equals(Hand.MAIN_HAND) && e.getEntity() instanceof ServerPlayerEntity && e.getPlayer().func_213453_ef() && e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.poketch_r) && e.getPlayer().func_184614_ca().func_77948_v() && e.getTarget() instanceof PixelmonEntity && ((PixelmonEntity)e.getTarget()).hasOwner() && ItemDistributionererer.isSoulbound_match(e.getPlayer(), e.getPlayer().func_184614_ca())) {
            PixelmonEntity px = (PixelmonEntity)e.getTarget();
            // Cancelled as soon as the item checks pass, before the ownership and partner checks.
            // The event is therefore consumed even when the target belongs to someone else or is
            // not a partner and nothing further happens.
            e.setCanceled(true);
            // Only proceeds when the target is owned by the same player and ModFile.isPartner
            // accepts it.
            if (px.getPokemon().getOwnerPlayer().equals(e.getPlayer()) && ModFile.isPartner(px)) {
                // A party of one is refused, so the player is never left without a team. With two
                // or more, the old partner is removed and a new quiz opens.
                if (StorageProxy.getParty((ServerPlayerEntity)e.getPlayer()).getTeam().size() > 1) {
                    // retrieve runs before the slot is cleared. getPosition is read from the
                    // Pokemon afterwards to find which party slot to set to null.
                    px.retrieve("release");
                    StorageProxy.getParty((ServerPlayerEntity)e.getPlayer()).set(px.getPokemon().getPosition(), (Pokemon)null);
                    // The held stack is updated with func_190918_g(1) only on this success path,
                    // never on the refusal path.
                    e.getPlayer().func_184614_ca().func_190918_g(1);
                    e.getPlayer().func_145747_a(new StringTextComponent("§bSay goodbye to your old friend! ... Your Partner-Pokemon got released!"), Util.field_240973_b_);
                    // The quiz opens directly with poke set to true and skips the "quizdone" check
                    // that the other start paths use. A player who already finished can therefore
                    // take it again and receive a new partner.
                    this.quiz(e.getPlayer(), true);
                } else {
                    // Nothing is changed here: the partner stays, the item stack is untouched, and
                    // only the message is sent.
                    e.getPlayer().func_145747_a(new StringTextComponent("You cannot release your last Pokemon!"), Util.field_240973_b_);
                }
            }

        }
    }

    /**
     * Builds six IVs, each drawn uniformly from 0 to 7 inclusive because nextInt's upper bound of
     * 8 is exclusive, for example {3, 0, 7, 5, 1, 6}. getPartner passes the array to fillFromArray
     * in that order.
     */
    public int[] rngIVshit() {
        int[] ivs = new int[6];

        for(int i = 0; i < ivs.length; ++i) {
            ivs[i] = ThreadLocalRandom.current().nextInt(0, 8);
        }

        return ivs;
    }

    /**
     * Creates a partner for sex "F" or "M" from the matching map. Any other sex string, or a
     * species whose name lacks "P-", returns null without further setup. Each call builds a new
     * Pokemon with its own random IVs. The result text in quiz calls it twice only to read the
     * name and type, and a third time for the Pokemon that is actually stored.
     */
    Pokemon getPartner(String sex, Nature n, PlayerEntity p) {
        Pokemon partner = null;
        if (sex.equals("F")) {
            partner = PokemonFactory.create(FEMALE.get(n));
            partner.setGender(Gender.FEMALE);
        }

        if (sex.equals("M")) {
            partner = PokemonFactory.create(MALE.get(n));
            partner.setGender(Gender.MALE);
        }

        // The "P-" check gates all partner setup: persistent data, flags, growth, IVs, nature,
        // level, nickname and ribbon.
        if (partner != null && partner.getSpecies().getName().contains("P-")) {
            // The "Partner" key in persistent data stores the string from the player's
            // func_200200_C_. This is the same value the log lines in this class print for the
            // player.
            partner.getPersistentData().func_74778_a("Partner", p.func_200200_C_().getString());
            partner.addFlag("unbreedable");
            partner.addFlag("untradeable");
            partner.addFlag("undexable");
            // P-Munchlax and P-Squirtle get Ginormous growth; every other partner species gets
            // Giant.
            if (!partner.getSpecies().getName().equals("P-Munchlax") && !partner.getSpecies().getName().equals("P-Squirtle")) {
                partner.setGrowth(EnumGrowth.Giant);
            } else {
                partner.setGrowth(EnumGrowth.Ginormous);
            }

            partner.getIVs().fillFromArray(this.rngIVshit());
            // The stored nature is always SERIOUS, whatever the quiz produced. The quiz nature
            // only decides which species is created.
            partner.setNature(Nature.SERIOUS);
            partner.setLevel(5);
            // The "P-" prefix is replaced by a heart marker with colour codes, so "P-Squirtle"
            // becomes "§d♥ §rSquirtle". The result text in quiz drops the prefix entirely instead.
            partner.setNickname(new StringTextComponent(partner.getSpecies().getName().replace("P-", "§d♥ §r")));
            partner.addRibbon(RibbonRegistry.BEST_FRIENDS.getValueUnsafe());
            return partner;
        } else {
            return null;
        }
    }

    /**
     * Starts the quiz when a player who has not finished it chats with a qualifying NPCChatting.
     */
    @SubscribeEvent
    public void QuizNPCChat(NPCChatEvent e) {
        if (e.player != null && e.npc instanceof NPCChatting) {
            NPCChatting npc = (NPCChatting)e.npc;
            // The match is a case-sensitive substring test on the NPC's func_145748_c_ string.
            // "Quiz Master" and "PopQuiz" both qualify, but "quiz master" does not.
            boolean isType = npc.func_145748_c_().getString().contains("Quiz");
            // Players who already hold "quizdone" get the NPC's normal chat. For everyone else the
            // chat is cancelled and replaced by the quiz.
            if (isType && !e.player.func_184216_O().contains("quizdone")) {
                e.setCanceled(true);
                this.quiz(e.player, true);
            }
        }

    }

    /**
     * Lets a poke loot chest hand out the quiz-reset item through
     * ItemDistributionererer.getQuizReset instead of its usual drop.
     */
    @SubscribeEvent
    public void resetItemPokeLoot(PokeLootEvent e) {
        // Only intercepts chests that meet every condition: custom-drop, claimable by this player,
        // of MASTERBALL type, with poketch_r as the first custom drop, and with getChestMode
        // false. Any other chest falls through to normal loot handling.
        if (e.chest.isCustomDrop() && e.chest.canClaim(e.player.func_110124_au()) && e.chest.getChestType().equals(EnumPokeChestType.MASTERBALL) && e.chest.getCustomDrops()[0].func_77973_b().equals(PixelmonItems.poketch_r) && !e.chest.getChestMode()) {
            // The claimer is recorded before the item is handed out. canClaim then rejects this
            // player on later openings of the same chest.
            e.chest.addClaimer(e.player.func_110124_au());
            ItemDistributionererer.getQuizReset(e.player);
            e.player.func_213823_a(SoundRegistration.POKELOOT_OBTAINED.get(), SoundCategory.MASTER, 0.6F, 0.6F);
            // Cancelling keeps the chest's normal drop path from running as well.
            e.setCanceled(true);
            // Writes the chest position, the player string and the chest type to standard output
            // for each claim.
            System.out.println("Claimed: QuizReset Pokeloot @ " + e.chest.func_174877_v().func_229422_x_() + " ," + e.player.func_200200_C_().getString() + " from chest:" + e.chest.getChestType().toString());
        }

    }

    /**
     * Starts the quiz at login as a replacement for Pixelmon's starter.
     */
    @SubscribeEvent
    public void quizInsteadOfPixelmonStarters(PlayerEvent.PlayerLoggedInEvent e) {
        // Fires only when WaifuLoader.starteronjoin is on and Pixelmon's own starter-on-join is
        // off. quizAfterPixelmonStarters requires that Pixelmon setting to be on, so for any one
        // config only one of the two can start the quiz. Every login without "quizdone" starts the
        // quiz again, including after leaving it unfinished.
        if (WaifuLoader.starteronjoin.get() && !PixelmonConfigProxy.getGeneral().isStarterOnJoin() && !e.getPlayer().func_184216_O().contains("quizdone")) {
            this.quiz(e.getPlayer(), true);
            System.out.println("LOGIN EVENT:\nStarted Personality Quiz for: " + e.getPlayer().func_200200_C_().getString());
        }

    }

    /**
     * Starts the quiz after Pixelmon's own starter has been handed out.
     */
    @SubscribeEvent
    public void quizAfterPixelmonStarters(PokemonReceivedEvent e) {
        // Requires cause "Starter" as well as both settings being on. The partner is then given in
        // addition to Pixelmon's starter rather than instead of it.
        if (WaifuLoader.starteronjoin.get() && PixelmonConfigProxy.getGeneral().isStarterOnJoin() && e.getCause().equals("Starter") && !e.getPlayer().func_184216_O().contains("quizdone")) {
            this.quiz(e.getPlayer(), true);
            System.out.println("STARTER EVENT:\nStarted Personality Quiz for: " + e.getPlayer().func_200200_C_().getString());
        }

    }

    /**
     * Adds "quizdone" through func_184211_a, the string the start handlers check. It is only
     * called from the gender choice when poke is true, so test runs never mark the player.
     */
    void markQuizDone(PlayerEntity p) {
        p.func_184211_a("quizdone");
    }

    // In test mode the speaker name keeps only its digits and is marked as a test run.
    String mode(String s, Boolean poke) {
        // With poke false every non-digit is removed. Both "§eResult:" and "§aA Mysterious Voice."
        // become the empty string, so the name shown is " §7Test Run".
        return poke ? s : s.replaceAll("(\\D)", "") + " §7Test Run";
    }

    /**
     * Returns and removes the head of d, or returns ifempty and leaves d untouched when d is
     * empty. With ten shuffled questions, the start choice takes the first, each answer takes the
     * next, and the answer to the tenth finds the list empty and gets q11.
     */
    public Dialogue nextDia(List<Dialogue> d, Dialogue ifempty) {
        Dialogue dia = d.size() > 0 ? d.get(0) : ifempty;
        if (d.size() > 0) {
            d.remove(0);
        }

        return dia;
    }

    public void quiz(PlayerEntity p, Boolean poke) {
        // qs gathers one nature per scoring answer, and dialog holds the questions not yet shown.
        // Both are captured by the choice handlers and read later, when the player clicks, not
        // while the dialogues are built.
        Collection<Nature> qs = new ArrayList();
        List<Dialogue> dialog = new ArrayList();
        // q14 is the gender choice and records no nature. Dialogues are built from last to first
        // because each handler must capture, as an already declared local, the dialogue it replies
        // with. The order is q14, then q13 to q11, then both variants of the ten questions, then
        // q0.
        Dialogue q14 = Dialogue.builder().setText("Do you wan't to be a Male or Female Pokemon?").setName(this.mode("§eA Mysterious Voice. ...", poke)).addChoice(Choice.builder().setText("§dFemale ♀").setHandle((a) -> {
            // The result text calls getNature and getPartner at click time, after all answers are
            // in. It shows the species name without "P-" and the name of the first type of its
            // default form. The partners built for this text are discarded.
            a.reply(new Dialogue[]{Dialogue.builder().setText("The Test is over. It looks like you are a §e" + this.getNature(qs) + " Person§r. Which means you are §d" + this.getPartner("F", this.getNature(qs), p).getSpecies().getName().replace("P-", "") + ", the " + this.getPartner("F", this.getNature(qs), p).getSpecies().getDefaultForm().getTypes().get(0).getName() + "-Type Pokemon§r. §a").setName(this.mode("§eResult:", poke)).build()});
            // In a test run (poke false) only the result is shown: no sound, no Pokemon, no log
            // entry and no completion mark.
            if (poke) {
                p.func_213823_a(SoundRegistration.POKEBALL_CAPTURE_SUCCESS.get(), SoundCategory.MASTER, 0.8F, 0.5F);
                Pokemon partner = this.getPartner("F", this.getNature(qs), p);
                // requireNonNull throws if no storage is found for the player. That stops the
                // handler before it logs and marks the quiz done.
                Objects.requireNonNull(PixelmonCommandUtils.getPlayerStorage((ServerPlayerEntity)p)).add(partner);
                // aGlobal.LogCustomIn receives the stored partner together with the "PQ" label.
                aGlobal.LogCustomIn(partner, "PQ");
                // The quiz is marked done only after the partner was added. An exception from the
                // storage lookup or add therefore leaves the player able to start the quiz again.
                this.markQuizDone(p);
                System.out.println("Finished Personality Test for: " + p.func_200200_C_().getString());
            }

        }).build()).addChoice(Choice.builder().setText("§bMale ♂").setHandle((a) -> {
            // Mirrors the female branch but uses "M", the MALE map and a different colour code for
            // the species name.
            a.reply(new Dialogue[]{Dialogue.builder().setText("The Test is over. It looks like you are a §e" + this.getNature(qs) + " Person§r. Which means you are §b" + this.getPartner("M", this.getNature(qs), p).getSpecies().getName().replace("P-", "") + ", the " + this.getPartner("M", this.getNature(qs), p).getSpecies().getDefaultForm().getTypes().get(0).getName() + "-Type Pokemon§r.").setName(this.mode("§eResult:", poke)).build()});
            if (poke) {
                p.func_213823_a(SoundRegistration.POKEBALL_CAPTURE_SUCCESS.get(), SoundCategory.MASTER, 0.8F, 0.5F);
                Pokemon partner = this.getPartner("M", this.getNature(qs), p);
                Objects.requireNonNull(PixelmonCommandUtils.getPlayerStorage((ServerPlayerEntity)p)).add(partner);
                aGlobal.LogCustomIn(partner, "PQ");
                this.markQuizDone(p);
                System.out.println("Finished Personality Test for: " + p.func_200200_C_().getString());
            }

        }).build()).requireManualClose().build();
        // q13 is the last fallback prompt and offers HARDY, IMPISH, HASTY, JOLLY and SASSY. It is
        // reached only by passing on q11 and then q12.
        Dialogue q13 = Dialogue.builder().setText(QuizQuestions.preend.get() + " ... ...").setName(this.mode("§aA Mysterious Voice...", poke)).addChoice(Choice.builder().setText(Nature.HARDY.getLocalizedName() + "?").setHandle((a) -> {
            a.reply(new Dialogue[]{q14});
            qs.add(Nature.HARDY);
        }).build()).addChoice(Choice.builder().setText(Nature.IMPISH.getLocalizedName() + "?").setHandle((a) -> {
            a.reply(new Dialogue[]{q14});
            qs.add(Nature.IMPISH);
        }).build()).addChoice(Choice.builder().setText(Nature.HASTY.getLocalizedName() + "?").setHandle((a) -> {
            a.reply(new Dialogue[]{q14});
            qs.add(Nature.HASTY);
        }).build()).addChoice(Choice.builder().setText(Nature.JOLLY.getLocalizedName() + "?").setHandle((a) -> {
            a.reply(new Dialogue[]{q14});
            qs.add(Nature.JOLLY);
        }).build()).addChoice(Choice.builder().setText(Nature.SASSY.getLocalizedName() + "?").setHandle((a) -> {
            a.reply(new Dialogue[]{q14});
            qs.add(Nature.SASSY);
        }).build()).addChoice(Choice.builder().setText("???").setHandle((a) -> {
            a.reply(new Dialogue[]{q14});
        }).build()).requireManualClose().build();
        // q12 offers LONELY, QUIRKY, NAIVE and TIMID, and its "??" choice leads on to q13.
        Dialogue q12 = Dialogue.builder().setText(QuizQuestions.preend.get() + " ...").setName(this.mode("§aA Mysterious Voice...", poke)).addChoice(Choice.builder().setText(Nature.LONELY.getLocalizedName() + "?").setHandle((a) -> {
            a.reply(new Dialogue[]{q14});
            qs.add(Nature.LONELY);
        }).build()).addChoice(Choice.builder().setText(Nature.QUIRKY.getLocalizedName() + "?").setHandle((a) -> {
            a.reply(new Dialogue[]{q14});
            qs.add(Nature.QUIRKY);
        }).build()).addChoice(Choice.builder().setText(Nature.NAIVE.getLocalizedName() + "?").setHandle((a) -> {
            a.reply(new Dialogue[]{q14});
            qs.add(Nature.NAIVE);
        }).build()).addChoice(Choice.builder().setText(Nature.TIMID.getLocalizedName() + "?").setHandle((a) -> {
            a.reply(new Dialogue[]{q14});
            qs.add(Nature.TIMID);
        }).build()).addChoice(Choice.builder().setText("??").setHandle((a) -> {
            a.reply(new Dialogue[]{q13});
        }).build()).requireManualClose().build();
        // q11 follows the ten questions and adds one extra nature from CALM, BRAVE, RELAXED or
        // DOCILE. Its "?" choice leads to q12 without recording anything. The extra vote can break
        // a tie or tip a close count.
        Dialogue q11 = Dialogue.builder().setText(QuizQuestions.preend.get()).setName(this.mode("§aA Mysterious Voice..", poke)).addChoice(Choice.builder().setText(Nature.CALM.getLocalizedName() + "?").setHandle((a) -> {
            a.reply(new Dialogue[]{q14});
            qs.add(Nature.CALM);
        }).build()).addChoice(Choice.builder().setText(Nature.BRAVE.getLocalizedName() + "?").setHandle((a) -> {
            a.reply(new Dialogue[]{q14});
            qs.add(Nature.BRAVE);
        }).build()).addChoice(Choice.builder().setText(Nature.RELAXED.getLocalizedName() + "?").setHandle((a) -> {
            a.reply(new Dialogue[]{q14});
            qs.add(Nature.RELAXED);
        }).build()).addChoice(Choice.builder().setText(Nature.DOCILE.getLocalizedName() + "?").setHandle((a) -> {
            a.reply(new Dialogue[]{q14});
            qs.add(Nature.DOCILE);
        }).build()).addChoice(Choice.builder().setText("?").setHandle((a) -> {
            a.reply(new Dialogue[]{q12});
        }).build()).requireManualClose().build();
        // Each of Q1 to Q10 has a twin Q1b to Q10b with the same question text and the same
        // answer-to-nature pairing, differing only in the order of the choices. Picking either
        // twin changes what the player sees but never the scoring. Every answer replies with the
        // next pending question from dialog, or q11 once the list is empty.
        Dialogue Q10 = Dialogue.builder().setText(this.q10).setName(this.mode("§aA Mysterious Voice.", poke)).addChoice(Choice.builder().setText(this.q10a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.IMPISH);
        }).build()).addChoice(Choice.builder().setText(this.q10b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.QUIRKY);
        }).build()).addChoice(Choice.builder().setText(this.q10c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.BRAVE);
        }).build()).addChoice(Choice.builder().setText(this.q10d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
        }).build()).requireManualClose().build();
        Dialogue Q9 = Dialogue.builder().setText(this.q9).setName(this.mode(" §aA Mysterious Voice...", poke)).addChoice(Choice.builder().setText(this.q9a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.BRAVE);
        }).build()).addChoice(Choice.builder().setText(this.q9b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.CALM);
        }).build()).addChoice(Choice.builder().setText(this.q9c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.IMPISH);
        }).build()).addChoice(Choice.builder().setText(this.q9d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.NAIVE);
        }).build()).requireManualClose().build();
        Dialogue Q8 = Dialogue.builder().setText(this.q8).setName(this.mode(" §aA Mysterious Voice..", poke)).addChoice(Choice.builder().setText(this.q8a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.HASTY);
        }).build()).addChoice(Choice.builder().setText(this.q8b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.CALM);
        }).build()).addChoice(Choice.builder().setText(this.q8c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.QUIRKY);
        }).build()).addChoice(Choice.builder().setText(this.q8d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.JOLLY);
        }).build()).requireManualClose().build();
        // The first choice shows q7b and scores CALM. Answer texts are paired with natures inside
        // each handler, not by their letter's position among the choices.
        Dialogue Q7 = Dialogue.builder().setText(this.q7).setName(this.mode(" §aA Mysterious Voice.", poke)).addChoice(Choice.builder().setText(this.q7b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.CALM);
        }).build()).addChoice(Choice.builder().setText(this.q7a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.LONELY);
        }).build()).addChoice(Choice.builder().setText(this.q7c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.TIMID);
        }).build()).addChoice(Choice.builder().setText(this.q7d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.NAIVE);
        }).build()).requireManualClose().build();
        Dialogue Q6 = Dialogue.builder().setText(this.q6).setName(this.mode(" §aA Mysterious Voice...", poke)).addChoice(Choice.builder().setText(this.q6a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.DOCILE);
        }).build()).addChoice(Choice.builder().setText(this.q6b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.RELAXED);
        }).build()).addChoice(Choice.builder().setText(this.q6c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.HASTY);
        }).build()).addChoice(Choice.builder().setText(this.q6d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.QUIRKY);
        }).build()).requireManualClose().build();
        Dialogue Q5 = Dialogue.builder().setText(this.q5).setName(this.mode(" §aA Mysterious Voice..", poke)).addChoice(Choice.builder().setText(this.q5a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.DOCILE);
        }).build()).addChoice(Choice.builder().setText(this.q5b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.HASTY);
        }).build()).addChoice(Choice.builder().setText(this.q5c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.JOLLY);
        }).build()).addChoice(Choice.builder().setText(this.q5d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.LONELY);
        }).build()).requireManualClose().build();
        Dialogue Q4 = Dialogue.builder().setText(this.q4).setName(this.mode(" §aA Mysterious Voice.", poke)).addChoice(Choice.builder().setText(this.q4a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.JOLLY);
        }).build()).addChoice(Choice.builder().setText(this.q4b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.HARDY);
        }).build()).addChoice(Choice.builder().setText(this.q4c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.TIMID);
        }).build()).addChoice(Choice.builder().setText(this.q4d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.SASSY);
        }).build()).requireManualClose().build();
        Dialogue Q3 = Dialogue.builder().setText(this.q3).setName(this.mode(" §aA Mysterious Voice...", poke)).addChoice(Choice.builder().setText(this.q3a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.BRAVE);
        }).build()).addChoice(Choice.builder().setText(this.q3c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.TIMID);
        }).build()).addChoice(Choice.builder().setText(this.q3b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.HARDY);
        }).build()).addChoice(Choice.builder().setText(this.q3d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.RELAXED);
        }).build()).requireManualClose().build();
        // Here too the first choice shows q2b, which scores NAIVE, while q2a scores DOCILE.
        Dialogue Q2 = Dialogue.builder().setText(this.q2).setName(this.mode(" §aA Mysterious Voice..", poke)).addChoice(Choice.builder().setText(this.q2b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.NAIVE);
        }).build()).addChoice(Choice.builder().setText(this.q2a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.DOCILE);
        }).build()).addChoice(Choice.builder().setText(this.q2c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.SASSY);
        }).build()).addChoice(Choice.builder().setText(this.q2d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.LONELY);
        }).build()).requireManualClose().build();
        Dialogue Q1 = Dialogue.builder().setText(this.q1).setName(this.mode(" §aA Mysterious Voice.", poke)).addChoice(Choice.builder().setText(this.q1a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.HARDY);
        }).build()).addChoice(Choice.builder().setText(this.q1b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.RELAXED);
        }).build()).addChoice(Choice.builder().setText(this.q1c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.IMPISH);
        }).build()).addChoice(Choice.builder().setText(this.q1d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.SASSY);
        }).build()).requireManualClose().build();
        // The twin of question ten puts the non-scoring q10d answer first; the other three keep
        // the pairings used in Q10.
        Dialogue Q10b = Dialogue.builder().setText(this.q10).setName(this.mode("§aA Mysterious Voice.", poke)).addChoice(Choice.builder().setText(this.q10d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
        }).build()).addChoice(Choice.builder().setText(this.q10b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.QUIRKY);
        }).build()).addChoice(Choice.builder().setText(this.q10a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.IMPISH);
        }).build()).addChoice(Choice.builder().setText(this.q10c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.BRAVE);
        }).build()).requireManualClose().build();
        Dialogue Q9b = Dialogue.builder().setText(this.q9).setName(this.mode(" §aA Mysterious Voice...", poke)).addChoice(Choice.builder().setText(this.q9a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.BRAVE);
        }).build()).addChoice(Choice.builder().setText(this.q9b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.CALM);
        }).build()).addChoice(Choice.builder().setText(this.q9d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.NAIVE);
        }).build()).addChoice(Choice.builder().setText(this.q9c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.IMPISH);
        }).build()).requireManualClose().build();
        Dialogue Q8b = Dialogue.builder().setText(this.q8).setName(this.mode(" §aA Mysterious Voice..", poke)).addChoice(Choice.builder().setText(this.q8b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.CALM);
        }).build()).addChoice(Choice.builder().setText(this.q8c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.QUIRKY);
        }).build()).addChoice(Choice.builder().setText(this.q8a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.HASTY);
        }).build()).addChoice(Choice.builder().setText(this.q8d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.JOLLY);
        }).build()).requireManualClose().build();
        Dialogue Q7b = Dialogue.builder().setText(this.q7).setName(this.mode(" §aA Mysterious Voice.", poke)).addChoice(Choice.builder().setText(this.q7d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.NAIVE);
        }).build()).addChoice(Choice.builder().setText(this.q7a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.LONELY);
        }).build()).addChoice(Choice.builder().setText(this.q7b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.CALM);
        }).build()).addChoice(Choice.builder().setText(this.q7c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.TIMID);
        }).build()).requireManualClose().build();
        Dialogue Q6b = Dialogue.builder().setText(this.q6).setName(this.mode(" §aA Mysterious Voice...", poke)).addChoice(Choice.builder().setText(this.q6c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.HASTY);
        }).build()).addChoice(Choice.builder().setText(this.q6b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.RELAXED);
        }).build()).addChoice(Choice.builder().setText(this.q6a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.DOCILE);
        }).build()).addChoice(Choice.builder().setText(this.q6d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.QUIRKY);
        }).build()).requireManualClose().build();
        Dialogue Q5b = Dialogue.builder().setText(this.q5).setName(this.mode(" §aA Mysterious Voice..", poke)).addChoice(Choice.builder().setText(this.q5c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.JOLLY);
        }).build()).addChoice(Choice.builder().setText(this.q5b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.HASTY);
        }).build()).addChoice(Choice.builder().setText(this.q5a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.DOCILE);
        }).build()).addChoice(Choice.builder().setText(this.q5d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.LONELY);
        }).build()).requireManualClose().build();
        Dialogue Q4b = Dialogue.builder().setText(this.q4).setName(this.mode(" §aA Mysterious Voice.", poke)).addChoice(Choice.builder().setText(this.q4d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.SASSY);
        }).build()).addChoice(Choice.builder().setText(this.q4b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.HARDY);
        }).build()).addChoice(Choice.builder().setText(this.q4a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.JOLLY);
        }).build()).addChoice(Choice.builder().setText(this.q4c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.TIMID);
        }).build()).requireManualClose().build();
        Dialogue Q3b = Dialogue.builder().setText(this.q3).setName(this.mode(" §aA Mysterious Voice...", poke)).addChoice(Choice.builder().setText(this.q3c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.TIMID);
        }).build()).addChoice(Choice.builder().setText(this.q3a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.BRAVE);
        }).build()).addChoice(Choice.builder().setText(this.q3b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.HARDY);
        }).build()).addChoice(Choice.builder().setText(this.q3d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.RELAXED);
        }).build()).requireManualClose().build();
        Dialogue Q2b = Dialogue.builder().setText(this.q2).setName(this.mode(" §aA Mysterious Voice..", poke)).addChoice(Choice.builder().setText(this.q2d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.LONELY);
        }).build()).addChoice(Choice.builder().setText(this.q2a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.DOCILE);
        }).build()).addChoice(Choice.builder().setText(this.q2c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.SASSY);
        }).build()).addChoice(Choice.builder().setText(this.q2b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.NAIVE);
        }).build()).requireManualClose().build();
        Dialogue Q1b = Dialogue.builder().setText(this.q1).setName(this.mode(" §aA Mysterious Voice.", poke)).addChoice(Choice.builder().setText(this.q1b).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.RELAXED);
        }).build()).addChoice(Choice.builder().setText(this.q1a).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.HARDY);
        }).build()).addChoice(Choice.builder().setText(this.q1c).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.IMPISH);
        }).build()).addChoice(Choice.builder().setText(this.q1d).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
            qs.add(Nature.SASSY);
        }).build()).requireManualClose().build();
        // q0 has a single choice, whose reply takes the first shuffled question. Its speaker name
        // is set to the empty string directly rather than through mode, so it looks the same in
        // test runs.
        Dialogue q0 = Dialogue.builder().setText(QuizQuestions.start.get()).setName("").addChoice(Choice.builder().setText("§a" + QuizQuestions.startc1.get()).setHandle((a) -> {
            a.reply(new Dialogue[]{this.nextDia(dialog, q11)});
        }).build()).requireManualClose().build();
        // dialog is filled only after every handler exists but before q0 opens. The handlers that
        // captured the list therefore see all ten entries by the time any of them runs.
        dialog.add(chooseOne(Q1, Q1b));
        dialog.add(chooseOne(Q2, Q2b));
        dialog.add(chooseOne(Q3, Q3b));
        dialog.add(chooseOne(Q4, Q4b));
        dialog.add(chooseOne(Q5, Q5b));
        dialog.add(chooseOne(Q6, Q6b));
        dialog.add(chooseOne(Q7, Q7b));
        dialog.add(chooseOne(Q8, Q8b));
        dialog.add(chooseOne(Q9, Q9b));
        dialog.add(chooseOne(Q10, Q10b));
        // Shuffling randomises the question order for each quiz; each of the ten still appears
        // exactly once.
        Collections.shuffle(dialog);
        // p is cast to ServerPlayerEntity here, so quiz needs a server-side player or the cast
        // throws before anything is shown.
        q0.open(new ServerPlayerEntity[]{(ServerPlayerEntity)p});
    }

    /**
     * Returns a when nextInt(100) gives 51 through 99, which is 49 of the 100 equally likely
     * values. It returns b for 0 through 50, which is 51 of them, so a draw of exactly 50 picks b.
     */
    private static Dialogue chooseOne(Dialogue a, Dialogue b) {
        return ThreadLocalRandom.current().nextInt(100) > 50 ? a : b;
    }
}
