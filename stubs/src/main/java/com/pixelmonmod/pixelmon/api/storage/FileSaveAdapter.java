// Stand-in for the host's Pixelmon storage save adapter, not the host itself: each storage is a
// JSON file in the world's data/pokemon folder, <uuid>.pk for a party and <uuid>.comp for a PC,
// with one object a Pokemon (slot, species, level, shiny, egg cycles (-1: no egg), nickname, ivs).
package com.pixelmonmod.pixelmon.api.storage;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import net.minecraft.util.text.StringTextComponent;

public class FileSaveAdapter {
    private final Path folder;

    /** The folder is made when missing, as the world's data folders are when a server starts. */
    public FileSaveAdapter(Path folder) {
        this.folder = folder;
        try {
            Files.createDirectories(folder);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Path file(UUID uuid, boolean party) {
        return folder.resolve(uuid + (party ? ".pk" : ".comp"));
    }

    public void save(PokemonStorage storage) {
        JsonArray all = new JsonArray();
        Pokemon[] slots = storage.getAll();
        for (int i = 0; i < slots.length; i++) {
            Pokemon p = slots[i];
            if (p == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("slot", i);
            o.addProperty("species", p.getSpecies().getName());
            o.addProperty("level", p.getPokemonLevel());
            o.addProperty("shiny", p.isShiny());
            o.addProperty("egg", p.isEgg() ? p.getEggCycles() : -1);
            o.addProperty("nickname", p.getNickname());
            o.add("ivs", new Gson().toJsonTree(p.getIVs().getArray()));
            all.add(o);
        }
        try {
            Files.createDirectories(folder);
            Files.writeString(file(storage.getUUID(), storage instanceof PartyStorage), all.toString(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The saved storage of that player and kind (PartyStorage or PCStorage); empty when never saved. */
    public <T extends PokemonStorage> T load(UUID uuid, Class<T> type) {
        boolean party = PartyStorage.class.isAssignableFrom(type);
        PokemonStorage storage = party ? new PlayerPartyStorage(uuid) : new PCStorage(uuid);
        Path file = file(uuid, party);
        if (Files.exists(file)) {
            try {
                for (JsonElement e : JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    Pokemon p = PokemonFactory.create(PixelmonSpecies.get(o.get("species").getAsString()).orElse(PixelmonSpecies.MISSINGNO));
                    p.setLevel(o.get("level").getAsInt());
                    p.setShiny(o.get("shiny").getAsBoolean());
                    if (o.get("egg").getAsInt() >= 0) {
                        p.makeEgg();
                        p.setEggCycles(o.get("egg").getAsInt());
                    }
                    String nickname = o.get("nickname").getAsString();
                    p.setNickname(nickname.isEmpty() ? null : new StringTextComponent(nickname));
                    p.setIVs(new IVStore(new Gson().fromJson(o.get("ivs"), int[].class)));
                    storage.set(o.get("slot").getAsInt(), p);
                }
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
        return type.cast(storage);
    }
}
