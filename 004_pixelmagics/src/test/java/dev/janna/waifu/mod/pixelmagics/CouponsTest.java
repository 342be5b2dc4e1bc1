package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.ability.AbilityRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBallRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.RibbonRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.api.util.helpers.SpriteItemHelper;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** Coupons by left-click on one's own Pokemon, the RNG coupon, the skin-link cord and the partner IV-up. */
class CouponsTest {
    /**
     * Started once in start() and shared by all tests. Helpers read it statically, so they only
     * work between start() and stop().
     */
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        // Deletes the config files named in PixelmagicsTest.CONFIGS so the mod writes fresh
        // default values at startup. Otherwise values left by an earlier run would change what the
        // coupons do.
        for (String f : PixelmagicsTest.CONFIGS) {
            Files.deleteIfExists(Path.of("config", f));
        }
        server = StandInServer.start(ModFile.class);
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    /** The console gives the item; it lands in the first free slot, the hand of a player with an empty hand. */
    static ItemStack give(ServerPlayerEntity p, String item) {
        server.runCommand("pixelmagics " + p.func_200200_C_().getString() + " " + item);
        return p.func_184614_ca();
    }

    /**
     * The Pokémon starts at level 60, which is above the level at which rebirth refuses, as shown
     * by the level-50 case later. It joins the player's party first, so ownership checks pass, and
     * it is then added to the world at 0, 64, 0.
     */
    static PixelmonEntity sentOut(ServerPlayerEntity p, String species) {
        Pokemon pokemon = PokemonFactory.create(PixelmonSpecies.get(species).get());
        pokemon.setLevel(60);
        StorageProxy.getParty(p).add(pokemon);
        PixelmonEntity e = pokemon.getOrCreatePixelmon(server.func_241755_D_(), 0, 64, 0);
        server.func_241755_D_().func_217376_c(e);
        return e;
    }

    /**
     * An empty coupon id gives nothing, so the stack already in hand is reused. The result comes
     * from EventBus.post, which returns true when a listener cancelled the attack, meaning the mod
     * took the click as a coupon use.
     */
    static boolean use(ServerPlayerEntity p, String coupon, PixelmonEntity target) {
        if (!coupon.isEmpty()) {
            give(p, coupon);
        }
        return MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, target));
    }

    @Test
    void sparklerCouponFromTheCommandMakesOwnPokemonShiny() {
        ServerPlayerEntity p = server.join("Sparkle");
        PixelmonEntity pika = sentOut(p, "Pikachu");
        ItemStack coupon = give(p, "coupon:sparkler");
        // The sparkler is marked by a binding-curse enchantment at level 101. That tag is the only
        // thing the test compares.
        assertEquals("[{lvl:101s,id:\"minecraft:binding_curse\"}]", coupon.func_77986_q().toString());
        assertTrue(use(p, "", pika));
        assertTrue(pika.getPokemon().isShiny());
        // A single sparkler is spent on its first use. The next line gives a fresh one, and using
        // it on a shiny Pokémon flips it back.
        assertTrue(coupon.func_190926_b());
        assertTrue(use(p, "coupon:sparkler", pika));
        assertFalse(pika.getPokemon().isShiny());
    }

    @Test
    void eachCouponWorksItsChangeAndIsUsedUp() {
        ServerPlayerEntity p = server.join("Editor");
        PixelmonEntity pika = sentOut(p, "Pikachu");
        Pokemon mon = pika.getPokemon();
        use(p, "coupon:inflater", pika);
        assertEquals(EnumGrowth.Huge, mon.getGrowth());
        use(p, "coupon:shrinker", pika);
        // Two shrinkers are needed because the inflater left the Pokémon Huge. Only the growth
        // after the second shrinker is checked.
        use(p, "coupon:shrinker", pika);
        assertEquals(EnumGrowth.Small, mon.getGrowth());
        mon.getIVs().fillFromArray(new int[] {0, 0, 0, 0, 0, 0});
        use(p, "coupon:ivmax", pika);
        // Starting from all-zero IVs makes the effect countable. Exactly one of the six stats ends
        // at 31.
        assertEquals(1, Arrays.stream(mon.getIVs().getArray()).filter(iv -> iv == 31).count());
        Gender gender = mon.getGender();
        use(p, "coupon:gender", pika);
        assertEquals(gender == Gender.MALE ? Gender.FEMALE : Gender.MALE, mon.getGender());
        use(p, "coupon:breed", pika);
        assertTrue(mon.hasFlag("unbreedable"));
        use(p, "coupon:breed", pika);
        assertFalse(mon.hasFlag("unbreedable"));
        use(p, "coupon:skin", pika);
        assertTrue(Arrays.asList("valentine", "halloween", "summer", "winter", "waifu").contains(mon.getPalette().getName()));
        use(p, "coupon:ivdice", pika);
        assertTrue(p.func_184614_ca().func_190926_b());

        use(p, "coupon:evmax", pika);
        assertTrue(p.func_184614_ca().func_190926_b(), "taken as the dialogue opens");
        // The EV coupon opens a dialogue, and the change happens only when option 1 is chosen.
        // After that the first EV is 252 and the six EVs sum to 504.
        Dialogue.choose(p, 1);
        assertEquals(252, mon.getEVs().getArray()[0]);
        assertEquals(504, Arrays.stream(mon.getEVs().getArray()).sum());

        // The ball coupon takes its ball from the first inventory slot, so an Ultra Ball is placed
        // in slot 0 before the coupon is given.
        p.field_71071_by.field_70462_a.set(0, ((PokeBall) PokeBallRegistry.ULTRA_BALL.getValueUnsafe()).getBallItem());
        p.field_71071_by.field_70461_c = 1;
        use(p, "coupon:ball", pika);
        assertEquals("ultra_ball", mon.getBall().getName());
        assertTrue(p.func_184614_ca().func_190926_b());
        // A caught pixelmagics boss still has Wonder Guard; rebirth rolls one of its form's abilities.
        mon.setAbility(AbilityRegistry.WONDER_GUARD);
        use(p, "coupon:rebirth", pika);
        assertEquals(1, mon.getPokemonLevel());
        // Only the shape of the name is checked, so the test does not depend on which of the
        // form's abilities is rolled. The name is passed as the failure message.
        assertTrue(mon.getAbility().getName().endsWith("Ability"), mon.getAbility().getName());
        assertTrue(p.field_71071_by.field_70462_a.stream().anyMatch(s -> s.func_77973_b() == PixelmonItems.m_exp_candy));
    }

    @Test
    void couponsKeptWhereTheyCannotChangeAnything() {
        ServerPlayerEntity p = server.join("Keeper");
        PixelmonEntity pika = sentOut(p, "Pikachu");
        Pokemon mon = pika.getPokemon();
        mon.setGrowth(EnumGrowth.Ginormous);
        use(p, "coupon:inflater", pika);
        mon.setGrowth(EnumGrowth.Microscopic);
        use(p, "", pika); // the same inflater, now on a Microscopic one
        assertEquals(EnumGrowth.Pygmy, mon.getGrowth());
        mon.setGrowth(EnumGrowth.Microscopic);
        // Emptying the hand between cases makes each give land in the hand again. That lets each
        // following count check exactly one freshly given coupon.
        p.func_184614_ca().func_190920_e(0);
        use(p, "coupon:shrinker", pika);
        assertEquals(1, p.func_184614_ca().func_190916_E());
        p.func_184614_ca().func_190920_e(0);

        mon.setLevel(50);
        // At level 50 rebirth changes nothing. The level stays 50, unlike the level-60 Pokémon in
        // the previous test, which dropped to 1.
        use(p, "coupon:rebirth", pika);
        assertEquals(50, mon.getPokemonLevel());
        p.func_184614_ca().func_190920_e(0);
        // A Voltorb is used because the gender coupon is kept on it. The count of 1 shows the
        // coupon was not spent.
        use(p, "coupon:gender", sentOut(p, "Voltorb"));
        assertEquals(1, p.func_184614_ca().func_190916_E());
        p.func_184614_ca().func_190920_e(0);
        use(p, "coupon:ball", pika);
        assertEquals(1, p.func_184614_ca().func_190916_E(), "no ball in the first slot");

        // The Destiny ribbon blocks the breed coupon. The last chat line is the refusal, and the
        // unbreedable flag is not set.
        mon.addRibbon(RibbonRegistry.DESTINY.getValueUnsafe());
        p.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        use(p, "coupon:breed", pika);
        assertEquals("§c'Chosen One' Pokemon cannot be changed with this Coupon", p.messages.get(p.messages.size() - 1));
        assertFalse(mon.hasFlag("unbreedable"));

        // Someone else's Pokemon, a sneaking player, a coupon of no kind: nothing changes.
        ServerPlayerEntity other = server.join("Other");
        // The other player holds a copy of the same coupon but attacks a Pokémon from p's party.
        // false means the event was not cancelled and the click stays a plain attack.
        other.func_184611_a(Hand.MAIN_HAND, p.func_184614_ca().func_77946_l());
        assertFalse(use(other, "", pika));
        p.setSneaking(true);
        assertFalse(use(p, "", pika));
        p.setSneaking(false);
        // A coupon item with no recognised tag still has its click taken, since post returns true,
        // but it only gives the "no Function" message.
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(PixelmonItems.discount_coupon));
        assertTrue(use(p, "", pika));
        assertTrue(p.messages.get(p.messages.size() - 1).contains("This Coupon has no Function!"));

        // Creative players keep their coupons; the config can close coupons to legends.
        p.setGameType(GameType.CREATIVE);
        p.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        use(p, "coupon:sparkler", pika);
        assertTrue(mon.isShiny());
        assertEquals(1, p.func_184614_ca().func_190916_E());
        // With this config off, the creative player's kept sparkler does not make Mewtwo shiny.
        // The value is restored before the assertion so the shared server keeps its default.
        WaifuLoader.PE_ALeg.set(false);
        PixelmonEntity mewtwo = sentOut(p, "Mewtwo");
        use(p, "", mewtwo);
        WaifuLoader.PE_ALeg.set(true);
        assertFalse(mewtwo.getPokemon().isShiny());
    }

    static boolean rightClickBlock(ServerPlayerEntity p) {
        // The block at 0, 63, 0 is the one placed by the RNG test. The return value is again
        // whether the mod cancelled the event.
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, Hand.MAIN_HAND, new BlockPos(0, 63, 0)));
    }

    @Test
    void rngCouponGivesOneCouponAClickOnceTheGuardClears() {
        ServerPlayerEntity p = server.join("Gambler");
        server.func_241755_D_().func_175656_a(new BlockPos(0, 63, 0), Blocks.field_196716_eW.func_176223_P());
        ItemStack rng = give(p, "coupon:random");
        // Three RNG coupons make each use visible as a count of 3, then 2, then 1.
        rng.func_190920_e(3);
        assertFalse(rightClickBlock(p), "only while sneaking");
        p.setSneaking(true);
        assertTrue(rightClickBlock(p));
        assertTrue(rightClickBlock(p));
        // Two right-clicks in the same tick spend only one coupon. The ten ticks before the next
        // click let the guard clear.
        assertEquals(2, rng.func_190916_E(), "the guard holds the same click");
        ItemStack prize = p.field_71071_by.field_70462_a.get(1);
        // The prize lands in slot 1. Its tag pattern allows a binding-curse level from 101 to 107
        // or from 109 to 112, the same form as the sparkler's 101.
        assertTrue(prize.func_77986_q().toString().matches("\\[\\{lvl:1(0[1-79]|1[0-2])s,id:\"minecraft:binding_curse\"}]"), prize.func_77986_q().toString());
        server.tick(10);
        rightClickBlock(p);
        assertEquals(1, rng.func_190916_E());

        // Every empty slot among the first 36 is filled with rare candy. With no room left for a
        // prize, the RNG coupon is not spent.
        for (int i = 0; i < 36; i++) {
            if (p.field_71071_by.field_70462_a.get(i).func_190926_b()) {
                p.field_71071_by.field_70462_a.set(i, new ItemStack(PixelmonItems.rare_candy));
            }
        }
        server.tick(10);
        rightClickBlock(p);
        assertEquals(1, rng.func_190916_E(), "kept when the inventory is full");
    }

    static ItemStack photo(Pokemon of, String palette) {
        // Only the species and palette are copied from the given Pokémon. The photo is therefore a
        // photo of a fresh Pokémon of the same species with the chosen skin.
        Pokemon copy = PokemonFactory.create(of.getSpecies());
        copy.setPalette(palette);
        return SpriteItemHelper.getPhoto(copy);
    }

    @Test
    void skinLinkCordFusesTheHeadslotPhotosSkin() {
        ServerPlayerEntity p = server.join("Linker");
        PixelmonEntity pika = sentOut(p, "Pikachu");
        ItemStack cord = give(p, "skinlink");
        // Each failing case returns true and posts its own red message. The cases are checked in
        // this order: no head photo, a photo of a different species, and a photo with palette
        // "none".
        assertTrue(use(p, "", pika));
        assertEquals("§cYou have no Photo Equipped in your Headslot!", p.messages.get(p.messages.size() - 1));
        p.func_184201_a(EquipmentSlotType.HEAD, photo(sentOut(p, "Raichu").getPokemon(), "summer"));
        use(p, "", pika);
        assertEquals("§cThe Photo you have Equipped doesn't match!", p.messages.get(p.messages.size() - 1));
        p.func_184201_a(EquipmentSlotType.HEAD, photo(pika.getPokemon(), "none"));
        use(p, "", pika);
        assertEquals("§cYou have no Skin-Photo Equipped in your Headslot!", p.messages.get(p.messages.size() - 1));
        ItemStack head = photo(pika.getPokemon(), "winter");
        p.func_184201_a(EquipmentSlotType.HEAD, head);
        ServerPlayerEntity thief = server.join("Thief");
        PixelmonEntity his = sentOut(thief, "Pikachu");
        thief.func_184201_a(EquipmentSlotType.HEAD, photo(his.getPokemon(), "winter"));
        // The thief holds the same cord stack that was given to p. The thief is refused and set on
        // fire, and his Pikachu keeps palette "none".
        thief.func_184611_a(Hand.MAIN_HAND, cord);
        assertTrue(use(thief, "", his));
        assertEquals("none", his.getPokemon().getPalette().getName());
        assertTrue(thief.func_70027_ad(), "a cord bound to another burns");
        use(p, "", pika);
        assertEquals("winter", pika.getPokemon().getPalette().getName());
        // A successful link spends both the cord and the photo worn on the head.
        assertTrue(cord.func_190926_b());
        assertTrue(head.func_190926_b());
    }

    @Test
    void partnerIvUpRaisesTheChosenIvOfOnesPartner() {
        ServerPlayerEntity p = server.join("Partner");
        PixelmonEntity partner = sentOut(p, "Pikachu");
        PixelmonEntity plain = sentOut(p, "Pikachu");
        Pokemon mon = partner.getPokemon();
        // The "Partner" persistent-data key marks this Pokémon as the player's partner. The second
        // Pikachu lacks that key and is refused.
        mon.getPersistentData().func_74778_a("Partner", "Partner");
        mon.addFlag("untradeable");
        mon.addFlag("undexable");
        mon.getIVs().fillFromArray(new int[] {27, 31, 0, 0, 0, 0});
        ItemStack ivup = give(p, "partner:ivup");
        assertTrue(use(p, "", plain));
        assertEquals("This is not your Partner Pokemon.", p.messages.get(p.messages.size() - 1));
        use(p, "", partner);
        // The menu lists each IV with its gain. HP at 27 shows +4, reaching 31, while Attack at 31
        // shows -1.
        assertEquals("[1] HP: §b27 §e+4", p.messages.get(p.messages.size() - 6));
        assertEquals("[2] ATK: §631 §c-1", p.messages.get(p.messages.size() - 5));
        assertEquals(1, ivup.func_190916_E(), "kept while no IV is chosen");
        Dialogue.choose(p, 1);
        assertTrue(ivup.func_190926_b());
        // Two more uses go to Attack and then Defense. The IVs move from {27, 31, 0, …} to {31,
        // 30, 6, 0, 0, 0}.
        ivup.func_190920_e(2);
        use(p, "", partner);
        Dialogue.choose(p, 2);
        use(p, "", partner);
        Dialogue.choose(p, 3);
        assertArrayEquals(new int[] {31, 30, 6, 0, 0, 0}, mon.getIVs().getArray());
    }
}
