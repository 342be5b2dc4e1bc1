/*
 * Exercises the mod's chat showcase features on one server started for the whole class. A Forge
 * interaction event aimed at a sent-out Pokemon triggers the Holo Cast broadcast, and a Poke Ball
 * catch triggers the Devon Scuba Gear line. listener builds players whose received chat components
 * land in a list the test owns, and hover pulls the Pokemon sheet out of the last part of a line.
 * The config written in start has to exist before the server starts, because its 0-second shared
 * cooldown is what the permanent-caster test waits out. Each test keeps its own chat list, but all
 * of them share one world.
 */
package dev.janna.waifu.mod.pixelmagics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.pokemon.Nature;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBallRegistry;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** Holo Cast and Devon Scuba Gear: showing a Pokemon's sheet in chat. */
class ShowoffTest {
    static MinecraftServer server;
    static ServerWorld world;

    @BeforeAll
    static void start() throws Exception {
        // The file is written before the server starts so the mod can read it when it loads.
        // createDirectories does nothing if the folder already exists.
        Files.createDirectories(Path.of("config/nova"));
        // The admin sets the permanent Holo Caster's shared cooldown to 0 seconds.
        Files.writeString(Path.of("config/nova/PIXELMAGICS.waifu.toml"),
                "[Pokemon-Showoff]\n\"HoloCast-noConsume-globalCD-seconds\" = 0\n");
        server = StandInServer.start(ModFile.class);
        world = server.func_241755_D_();
    }

    @AfterAll
    static void stop() {
        StandInServer.stop(server);
    }

    /** A player whose client keeps the chat components it receives (text and hover). */
    static ServerPlayerEntity listener(String name, List<ITextComponent> chat) {
        // The anonymous subclass records each message and then passes it on to super. The player
        // still gets it as usual, and the test keeps the full component with its hover event
        // instead of flattened text.
        ServerPlayerEntity p = new ServerPlayerEntity(world, name) {
            @Override
            public void func_145747_a(ITextComponent message, UUID sender) {
                chat.add(message);
                super.func_145747_a(message, sender);
            }
        };
        // nameUUIDFromBytes is deterministic, so a given name always maps to the same id.
        p.func_184221_a(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        world.func_217376_c(p);
        server.func_184103_al().func_181057_v().add(p);
        return p;
    }

    /** The hover text of the last part of a chat line. */
    static String hover(ITextComponent line) {
        // The casts assume the line is a StringTextComponent whose last sibling carries the hover.
        // Any other shape throws ClassCastException, and an empty sibling list throws
        // IndexOutOfBoundsException.
        List<ITextComponent> parts = ((StringTextComponent) line).func_150253_a();
        StringTextComponent last = (StringTextComponent) parts.get(parts.size() - 1);
        return last.func_150256_b().func_150210_i().getText().getString();
    }

    /**
     * The species is created with all six IVs at 31, added to the owner's party, and its entity is
     * spawned at 1,64,1. The maxed IVs are why the sheet must read 100.0% IV.
     */
    static PixelmonEntity sentOut(ServerPlayerEntity owner, String species) {
        Pokemon pokemon = PokemonFactory.create(PixelmonSpecies.get(species).get());
        pokemon.getIVs().fillFromArray(new int[] {31, 31, 31, 31, 31, 31});
        StorageProxy.getParty(owner).add(pokemon);
        PixelmonEntity entity = pokemon.getOrCreatePixelmon(world, 1, 64, 1);
        world.func_217376_c(entity);
        return entity;
    }

    /**
     * Forge's post returns whether the event was cancelled, so true means a handler took the
     * click.
     */
    static boolean cast(ServerPlayerEntity p, PixelmonEntity target) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(p, Hand.MAIN_HAND, target));
    }

    @Test
    void holoCastBroadcastsTheSheetOfOnesOwnPokemon() {
        List<ITextComponent> chat = new ArrayList<>();
        listener("Viewer", chat);
        ServerPlayerEntity p = server.join("Caster");
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(PixelmonItems.holo_caster, 2));
        // After one tick, the two-item stack read back through func_184614_ca must carry a
        // level-10 binding curse. Its func_190916_E value must still be 2.
        server.tick();
        assertEquals("[{lvl:10s,id:\"minecraft:binding_curse\"}]", p.func_184614_ca().func_77986_q().toString());
        assertEquals(2, p.func_184614_ca().func_190916_E());

        // Casting at one's own Pikachu is cancelled, and Viewer gets the broadcast as its last
        // chat line. The func_190916_E value drops from 2 to 1.
        assertTrue(cast(p, sentOut(p, "Pikachu")));
        ITextComponent line = chat.get(chat.size() - 1);
        assertTrue(line.getString().startsWith("§3[§bHolo Cast§3] §fCaster §7"), line.getString());
        assertTrue(line.getString().endsWith("§6[§ePikachu§6]§f"), line.getString());
        String sheet = hover(line);
        assertTrue(sheet.contains("§7OT: §fCaster\n"), sheet);
        assertTrue(sheet.contains("§7(§6100.0%§7 IV)"), sheet);
        assertEquals(1, p.func_184614_ca().func_190916_E());

        // Someone else's Pokemon: the click is taken, but nothing is shown and nothing used up.
        int lines = chat.size();
        assertTrue(cast(p, sentOut(server.join("Other"), "Meowth")));
        assertEquals(lines, chat.size());
        assertEquals(1, p.func_184614_ca().func_190916_E());
    }

    @Test
    void permanentHoloCasterKeepsTheItemButWaitsOutTheSharedCooldown() throws Exception {
        List<ITextComponent> chat = new ArrayList<>();
        ServerPlayerEntity p = listener("Perma", chat);
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(PixelmonItems.holo_caster));
        PixelmonEntity mine = sentOut(p, "Eevee");
        WaifuLoader.holoperm.set(true);
        Thread.sleep(2);
        server.tick();
        // With holoperm on and the cooldown at 0 seconds, the chat count goes 1, 1, 2. The second
        // cast comes before any further tick and is refused, while the third comes after a 2 ms
        // sleep and a tick. The single caster's func_190916_E value stays 1 throughout, so nothing
        // is consumed.
        cast(p, mine);
        assertEquals(1, chat.size());
        cast(p, mine);
        assertEquals(1, chat.size());
        Thread.sleep(2);
        server.tick();
        cast(p, mine);
        assertEquals(2, chat.size());
        assertEquals(1, p.func_184614_ca().func_190916_E());
        // holoperm is a static flag, so it is set back here for the other tests.
        WaifuLoader.holoperm.set(false);
    }

    @Test
    void devonScubaGearShowsEachCatchToItsWearer() {
        List<ITextComponent> chat = new ArrayList<>();
        ServerPlayerEntity p = listener("Diver", chat);
        // The gear goes to inventory index 5. Emptying that same index later is what turns the
        // catch line off.
        p.field_71071_by.func_70299_a(5, new ItemStack(PixelmonItems.devon_scuba_gear));
        server.tick();
        assertEquals("[{lvl:10s,id:\"minecraft:binding_curse\"}]", p.field_71071_by.func_70301_a(5).func_77986_q().toString());

        // A Modest Meowth given an Adamant mint: both stats shown are the mint's.
        Pokemon minted = PokemonFactory.create(PixelmonSpecies.get("Meowth").get());
        minted.setNature(Nature.MODEST);
        minted.setMintNature(Nature.ADAMANT);
        assertTrue(catchOne(p, minted));
        ITextComponent line = chat.get(chat.size() - 1);
        // Unlike the Holo Cast line, the catch line names only the gear and the species. The hover
        // shows the mint nature with its raised and lowered stats.
        assertEquals("§7Devon Scuba Gear§f> §6[§eMeowth§6]§f", line.getString());
        assertTrue(hover(line).contains("§7OT: §fDiver\n§7Nature: §f§e\u26e8 §fAdamant   §aAttack§f §cSp. Atk§f\n"), hover(line));

        // Without the gear a catch is not shown.
        p.field_71071_by.func_70299_a(5, ItemStack.field_190927_a);
        // The count is taken after the gear is removed, so any new line would come from the second
        // catch.
        int lines = chat.size();
        assertTrue(catchOne(p, PokemonFactory.create(PixelmonSpecies.get("Meowth").get())));
        assertEquals(lines, chat.size());
    }

    /** The player throws Poke Balls at a wild Pokemon at 1 HP until it is caught. */
    static boolean catchOne(ServerPlayerEntity p, Pokemon pokemon) {
        // The wild Pokemon is spawned at 3,64,3 with 1 HP. Up to 50 new Poke Ball entities are
        // thrown at it, and the method returns false if none of them catches it.
        PixelmonEntity wild = pokemon.getOrCreatePixelmon(world, 3, 64, 3);
        wild.getPokemon().setHealth(1);
        world.func_217376_c(wild);
        for (int i = 0; i < 50; i++) {
            // getValueUnsafe throws if POKE_BALL has no registry entry.
            if (new PokeBallEntity(p, PokeBallRegistry.POKE_BALL.getValueUnsafe()).throwAt(wild)) {
                return true;
            }
        }
        return false;
    }
}
