/*
 * Starts one game server with ModFile for the whole class and drives its listeners by posting
 * events on the Forge bus, then checks held stacks, coupon counts, Pokémon state and chat
 * messages. The helpers share the static server and world: player() joins and equips a player,
 * owned() puts a new Pokémon in a player's party with that player as original trainer and spawns
 * it into world, and click() posts an entity interaction. Coupons are discount coupon stacks with
 * one entry whose level picks the edit, and coupons() tallies them by that level. The restart test
 * replaces server and world, so tests that run after it use the server it started.
 */
package dev.janna.waifu.mod.pixeledit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.registries.PixelmonBlocks;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** 003's ModFile started in the stand-in server, driven by the events the game posts. */
class PixeleditTest {
    /**
     * Shared by the mining test and used to fill inventory slots in the full-inventory case.
     */
    static final PickaxeItem PICKAXE = new PickaxeItem("minecraft:iron_pickaxe");
    /**
     * Both are set in start() and replaced by the restart test; every helper reads them, so they
     * must be set before any helper runs.
     */
    static MinecraftServer server;
    static ServerWorld world;

    @BeforeAll
    static void start() {
        server = StandInServer.start(ModFile.class);
        world = server.func_241755_D_();
    }

    /**
     * Stops whichever server is current at the end, which may be the one the restart test started.
     */
    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    /**
     * The level given here is what coupons() later reads back as the "lvl" of the stack's first
     * entry, so the level, not the enchantment, tells coupons apart.
     */
    static ItemStack coupon(int level, int count) {
        ItemStack c = new ItemStack(PixelmonItems.discount_coupon, count);
        c.func_77966_a(Enchantments.field_190941_k, level);
        return c;
    }

    /**
     * Mode and item are applied only after join returns; the kit tests set them in join's callback
     * instead. held may be the empty stack.
     */
    static ServerPlayerEntity player(String name, GameType mode, ItemStack held) {
        ServerPlayerEntity p = server.join(name);
        p.setGameType(mode);
        p.func_184611_a(Hand.MAIN_HAND, held);
        return p;
    }

    /**
     * The Pokémon is added to p's party before p is set as original trainer by UUID and name, and
     * only then spawned as an entity in world.
     */
    static PixelmonEntity owned(ServerPlayerEntity p, String species) {
        Pokemon pokemon = PokemonFactory.create(PixelmonSpecies.get(species).get());
        StorageProxy.getParty(p).add(pokemon);
        pokemon.setOriginalTrainer(p.func_110124_au(), p.func_200200_C_().getString());
        PixelmonEntity px = new PixelmonEntity(world, pokemon);
        world.func_217376_c(px);
        return px;
    }

    /**
     * Returns the post result, which is true when a listener cancelled the interaction.
     */
    static boolean click(ServerPlayerEntity p, Entity target) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(p, Hand.MAIN_HAND, target));
    }

    /**
     * Expects p to have at least one message; an empty list makes get(-1) throw.
     */
    static String last(ServerPlayerEntity p) {
        return p.messages.get(p.messages.size() - 1);
    }

    /** Coupon level -> count over the player's main inventory. */
    static Map<Integer, Integer> coupons(ServerPlayerEntity p) {
        Map<Integer, Integer> counts = new TreeMap<>();
        for (ItemStack s : p.field_71071_by.field_70462_a) {
            // Stacks with no entries are skipped, so plain coupons are not counted; equal levels
            // in several slots are summed by merge.
            if (s.func_77973_b() == PixelmonItems.discount_coupon && !s.func_77986_q().isEmpty()) {
                counts.merge((int) s.func_77986_q().func_150305_b(0).func_74765_d("lvl"), s.func_190916_E(), Integer::sum);
            }
        }
        return counts;
    }

    @Test
    void startRegistersTheListenersOnceAcrossRestarts() {
        // Also replaces server and world for every test that runs afterwards.
        StandInServer.stop(server);
        server = StandInServer.start(ModFile.class);
        world = server.func_241755_D_();
        ServerPlayerEntity p = player("Restarted", GameType.SURVIVAL, coupon(108, 3));
        p.setSneaking(true);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, Hand.MAIN_HAND, new BlockPos(0, 64, 0)));
        assertEquals(2, p.func_184614_ca().func_190916_E());
        assertEquals(3, coupons(p).values().stream().mapToInt(Integer::intValue).sum());
    }

    @Test
    void creativeJoinWithNinePlainCouponsGivesTheKit() {
        ServerPlayerEntity p = server.join("Kit", s -> {
            s.setGameType(GameType.CREATIVE);
            s.func_184611_a(Hand.MAIN_HAND, new ItemStack(PixelmonItems.discount_coupon, 9));
        });
        Map<Integer, Integer> expected = new TreeMap<>();
        for (int level = 101; level <= 111; level++) {
            expected.put(level, 6);
        }
        assertEquals(expected, coupons(p));
        // The kit item whose name contains "Croaching" must carry exactly one entry, binding_curse
        // at level 108; the whole tag string is compared, so entry order and the short suffix on
        // lvl matter.
        assertEquals("[{lvl:108s,id:\"minecraft:binding_curse\"}]", p.field_71071_by.field_70462_a.stream()
                .filter(s -> s.func_200301_q().getString().contains("Croaching")).findFirst().get().func_77986_q().toString());
    }

    @Test
    void kitNeedsCreativeExactlyNineAndPlainCoupons() {
        ServerPlayerEntity survival = server.join("KitS", s -> s.func_184611_a(Hand.MAIN_HAND, new ItemStack(PixelmonItems.discount_coupon, 9)));
        ServerPlayerEntity eight = server.join("Kit8", s -> {
            s.setGameType(GameType.CREATIVE);
            s.func_184611_a(Hand.MAIN_HAND, new ItemStack(PixelmonItems.discount_coupon, 8));
        });
        ServerPlayerEntity marked = server.join("KitM", s -> {
            s.setGameType(GameType.CREATIVE);
            s.func_184611_a(Hand.MAIN_HAND, coupon(101, 9));
        });
        assertEquals(9, survival.func_184614_ca().func_190916_E());
        assertEquals(8, eight.func_184614_ca().func_190916_E());
        // Only the nine level-101 coupons are counted, so no kit coupons were added.
        assertEquals(Map.of(101, 9), coupons(marked));
    }

    @Test
    void eachCouponEditsTheOwnPokemonAndIsUsedUp() {
        ServerPlayerEntity p = player("Ash", GameType.SURVIVAL, ItemStack.field_190927_a);
        // Keeps the coupons put in the main hand below out of slot 0, which holds the great ball
        // from below.
        p.field_71071_by.field_70461_c = 1;
        PixelmonEntity px = owned(p, "Pikachu");
        Pokemon pk = px.getPokemon();
        // Level 40, male, 252 speed EVs and all IVs at 0 are each set so that a later assertion
        // can see a coupon change them.
        pk.setLevel(40);
        pk.setGender(Gender.MALE);
        pk.getEVs().setStat(BattleStatsType.SPEED, 252);
        for (BattleStatsType t : BattleStatsType.values()) {
            pk.getIVs().setStat(t, 0);
        }
        p.field_71071_by.field_70462_a.set(0, new PokeBall("great_ball").getBallItem());
        // 106 runs first, while every IV is 0, so its result can be checked as a plain sum of
        // exactly 31. The palette is checked right after 110, before later coupons can change it.
        for (int level : new int[] {106, 104, 110, 101, 102, 103, 105, 107, 108, 109, 111}) {
            p.func_184611_a(Hand.MAIN_HAND, coupon(level, 2));
            assertTrue(click(p, px));
            // Each accepted coupon takes one from the stack of two; 108 is refused on the player's
            // own Pokémon and leaves both.
            assertEquals(level == 108 ? 2 : 1, p.func_184614_ca().func_190916_E(), "coupon " + level);
            if (level == 106) {
                assertEquals(31, Arrays.stream(BattleStatsType.values()).mapToInt(pk.getIVs()::getStat).sum());
            } else if (level == 110) {
                assertEquals("valentine", pk.getPalette().getName());
            }
        }
        IVStore iv = pk.getIVs();
        // Each coupon adds exactly one message in loop order, so message 1 is coupon 104's, which
        // must end with the current IVs in this layout, and message 8 is coupon 108's refusal.
        assertTrue(p.messages.get(1).endsWith("\n§7 HP:§f" + iv.getStat(BattleStatsType.HP) + "§7 ATK:§f" + iv.getStat(BattleStatsType.ATTACK)
                + "§7 DEF:§f" + iv.getStat(BattleStatsType.DEFENSE) + "§7 SPATK:§f" + iv.getStat(BattleStatsType.SPECIAL_ATTACK)
                + "§7 SPDEF:§f" + iv.getStat(BattleStatsType.SPECIAL_DEFENSE) + "§7 SPEED:§f" + iv.getStat(BattleStatsType.SPEED)));
        assertTrue(pk.isShiny());
        assertEquals(EnumGrowth.Ordinary, pk.getGrowth()); // 102 up, 103 down
        assertEquals(Gender.FEMALE, pk.getGender());
        assertEquals(1, pk.getPokemonLevel());
        assertEquals(0, pk.getEVs().getStat(BattleStatsType.SPEED));
        assertTrue(p.messages.get(8).startsWith("§cThis Coupon cannot be used on your Pokemon."));
        assertEquals("great_ball", pk.getBall().getName());
        ItemStack returned = p.field_71071_by.field_70462_a.get(0); // the great ball's slot got the old ball
        // The old ball comes back as one plain poke_ball stack with its PokeBallID tag.
        assertEquals("1 poke_ball {PokeBallID:\"poke_ball\"}", returned + " " + returned.func_77978_p());
        assertTrue(pk.hasFlag("unbreedable"));
    }

    @Test
    void couponsNeedTheOwnerAreKeptInCreativeAndRefusalsCostNothing() {
        ServerPlayerEntity owner = player("Misty", GameType.SURVIVAL, ItemStack.field_190927_a);
        ServerPlayerEntity other = player("Brock", GameType.SURVIVAL, coupon(101, 1));
        PixelmonEntity px = owned(owner, "Pikachu");
        // A coupon used on another player's Pokémon is not cancelled, changes nothing and is kept.
        assertFalse(click(other, px));
        assertFalse(px.getPokemon().isShiny());
        assertEquals(1, other.func_184614_ca().func_190916_E());

        ServerPlayerEntity creative = player("Creator", GameType.CREATIVE, coupon(101, 1));
        click(creative, owned(creative, "Pikachu"));
        // In creative the coupon stack stays at one after use.
        assertEquals(1, creative.func_184614_ca().func_190916_E());

        // Sets up one refusal reason per coupon in the loop below: growth already at Ginormous,
        // and an original trainer with no UUID under another name.
        px.getPokemon().setGrowth(EnumGrowth.Ginormous);
        px.getPokemon().setOriginalTrainer(null, "Gary");
        PixelmonEntity genderless = owned(owner, "Mewtwo");
        for (int level : new int[] {102, 105, 109, 111}) { // max size, no gender, no ball in slot 0, not the first trainer
            owner.func_184611_a(Hand.MAIN_HAND, coupon(level, 1));
            // Each refusal is still a cancelled interaction but costs no coupon.
            assertTrue(click(owner, level == 105 ? genderless : px));
            assertEquals(1, owner.func_184614_ca().func_190916_E(), "coupon " + level);
        }
        // Coupon 111 is refused, so the Pokémon never gets the unbreedable flag.
        assertFalse(px.getPokemon().hasFlag("unbreedable"));
        // One message per refusal and four in all, so the earlier clicks by other players sent the
        // owner nothing.
        assertEquals(4, owner.messages.size());
    }

    @Test
    void rngCouponOnBlockGivesOneRandomCouponOnlyOnRightClickWithFreeSlot() {
        ServerPlayerEntity p = player("Gambler", GameType.SURVIVAL, coupon(108, 3));
        p.setSneaking(true);
        BlockPos pos = new BlockPos(0, 64, 0);
        // Neither a left click on a block nor a click on the player's own Pokémon opens a 108
        // coupon, so all three stay.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(p, pos));
        click(p, owned(p, "Pikachu"));
        assertEquals(Map.of(108, 3), coupons(p));

        assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, Hand.MAIN_HAND, pos)));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, Hand.MAIN_HAND)); // the same click uses the item too
        Map<Integer, Integer> after = coupons(p);
        // One 108 is used and exactly one other coupon appears with count one, at any level from
        // 101 to 111 except 108 and 110.
        assertEquals(2, after.remove(108));
        assertEquals(1, after.size());
        assertTrue(Map.of(101, 1, 102, 1, 103, 1, 104, 1, 105, 1, 106, 1, 107, 1, 109, 1, 111, 1).entrySet().containsAll(after.entrySet()));

        // Slots 1 to 35 get pickaxes, overwriting the coupon just won, and slot 0 keeps the held
        // coupons, so the main inventory has no free slot.
        for (int i = 1; i < 36; i++) {
            p.field_71071_by.field_70462_a.set(i, new ItemStack(PICKAXE));
        }
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, Hand.MAIN_HAND, pos));
        // With no free slot the click opens nothing: the held stack stays at 2 and the player is
        // told why.
        assertEquals(2, p.func_184614_ca().func_190916_E());
        assertEquals("§cYour Inventory is full! You can't open this Coupon!", last(p));
    }

    @Test
    void healerMinesFasterWithPickaxeAndDropsForSurvival() {
        ServerPlayerEntity p = player("Miner", GameType.SURVIVAL, new ItemStack(PICKAXE));
        BlockPos pos = new BlockPos(5, 64, 5);
        world.func_180501_a(pos, PixelmonBlocks.healer.func_176223_P(), 3);
        PlayerEvent.BreakSpeed speed = new PlayerEvent.BreakSpeed(p, PixelmonBlocks.healer.func_176223_P(), 0.2f, pos);
        MinecraftForge.EVENT_BUS.post(speed);
        // From an original speed of 0.2 with a pickaxe the listener sets the new speed to 5.
        assertEquals(5f, speed.getNewSpeed());

        ServerPlayerEntity builder = player("Builder", GameType.CREATIVE, new ItemStack(PICKAXE));
        // A creative player's break is not cancelled.
        assertFalse(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, PixelmonBlocks.healer.func_176223_P(), builder)));
        // A survival player's break is cancelled, yet the block is removed and exactly one healer
        // item is dropped, so the listener does the removal and the drop itself.
        assertTrue(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, PixelmonBlocks.healer.func_176223_P(), p)));
        assertEquals(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());
        assertEquals(1, world.getEntities().filter(e -> e instanceof ItemEntity i
                && i.func_92059_d().func_77973_b() == PixelmonBlocks.healer.func_199767_j()).count());
    }

    @Test
    void sneakingEmptyHandOnOwnPokemonRunsLevelEvolution() {
        ServerPlayerEntity p = player("Breeder", GameType.SURVIVAL, ItemStack.field_190927_a);
        PixelmonEntity low = owned(p, "Bulbasaur");
        low.getPokemon().setLevel(15);
        PixelmonEntity due = owned(p, "Bulbasaur");
        due.getPokemon().setLevel(20);
        // Without sneaking, the click leaves even the level 20 Bulbasaur unevolved.
        click(p, due);
        assertEquals("Bulbasaur", due.getPokemon().getSpecies().getName());
        p.setSneaking(true);
        // Both sneaking clicks are cancelled, but only the level 20 Bulbasaur evolves; the level
        // 15 one stays as it is.
        assertTrue(click(p, low));
        assertTrue(click(p, due));
        assertEquals("Bulbasaur", low.getPokemon().getSpecies().getName());
        assertEquals("Ivysaur", due.getPokemon().getSpecies().getName());
    }

    @Test
    void trainerEditorResetsNpcTrainerName() {
        ServerPlayerEntity p = player("Admin", GameType.CREATIVE, new ItemStack(PixelmonItems.trainer_editor));
        p.setSneaking(true);
        NPCTrainer npc = new NPCTrainer(world);
        npc.setName("Youngster Joey");
        click(p, npc);
        // A sneaking creative click with the trainer editor leaves the trainer's name empty.
        assertEquals("", npc.func_200200_C_().getString());
    }
}
