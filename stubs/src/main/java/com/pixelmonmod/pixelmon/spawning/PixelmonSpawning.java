// Stand-in for the host's Pixelmon spawning, not the host itself. The spawn sets are read from
// every pixelmon/spawning.tsv on the class path (set: standard, fishing or legendaries; species;
// rarity). The legendary and mega boss spawners move their next spawn time on each server tick.
package com.pixelmonmod.pixelmon.spawning;

import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.spawning.SpawnSet;
import com.pixelmonmod.pixelmon.api.spawning.TickingSpawner;
import com.pixelmonmod.pixelmon.api.spawning.archetypes.entities.pokemon.SpawnInfoPokemon;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PixelmonSpawning {
    public static final List<SpawnSet> standard = new ArrayList<>();
    public static final List<SpawnSet> fishing = new ArrayList<>();
    public static final List<SpawnSet> legendaries = new ArrayList<>();
    public static final TickingSpawner legendarySpawner = new TickingSpawner("legendary", 30 * 60 * 1000L);
    public static final TickingSpawner megaBossSpawner = new TickingSpawner("megaboss", 60 * 60 * 1000L);

    static {
        load();
        MinecraftForge.EVENT_BUS.register(PixelmonSpawning.class);
    }

    private static void load() {
        try {
            Enumeration<URL> files = PixelmonSpawning.class.getClassLoader().getResources("pixelmon/spawning.tsv");
            while (files.hasMoreElements()) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = in.readLine()) != null) {
                        if (line.isBlank() || line.startsWith("#")) {
                            continue;
                        }
                        String[] col = line.split("\t");
                        List<SpawnSet> kind = col[0].equals("fishing") ? fishing : col[0].equals("legendaries") ? legendaries : standard;
                        if (kind.isEmpty()) {
                            kind.add(new SpawnSet(col[0]));
                        }
                        PixelmonSpecies.get(col[1]).ifPresent(s -> kind.get(0).spawnInfos.add(new SpawnInfoPokemon(s, Float.parseFloat(col[2]))));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            long now = System.currentTimeMillis();
            legendarySpawner.update(now);
            megaBossSpawner.update(now);
        }
    }
}
