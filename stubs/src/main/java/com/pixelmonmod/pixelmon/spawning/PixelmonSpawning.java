// Stand-in for the host's Pixelmon spawning, not the host itself. The spawn sets (standard,
// fishing, legendaries) come from the species data's spawn column. The legendary and mega boss
// spawners move their next spawn time on each server tick.
package com.pixelmonmod.pixelmon.spawning;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.spawning.SpawnSet;
import com.pixelmonmod.pixelmon.api.spawning.SpawnerCoordinator;
import com.pixelmonmod.pixelmon.api.spawning.TickingSpawner;
import com.pixelmonmod.pixelmon.api.spawning.archetypes.entities.pokemon.SpawnInfoPokemon;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PixelmonSpawning {
    public static final List<SpawnSet> standard = new ArrayList<>();
    public static final List<SpawnSet> fishing = new ArrayList<>();
    public static final List<SpawnSet> legendaries = new ArrayList<>();
    public static final TickingSpawner legendarySpawner = new TickingSpawner(30 * 60 * 1000L);
    public static final TickingSpawner megaBossSpawner = new TickingSpawner(60 * 60 * 1000L);

    static {
        load();
    }

    /** Each species joins the spawn sets its species data row names, with its rarity there. */
    private static void load() {
        for (Species species : PixelmonSpecies.getAll()) {
            species.getSpawnRarities().forEach((set, rarity) -> {
                List<SpawnSet> kind = set.equals("fishing") ? fishing : set.equals("legendaries") ? legendaries : standard;
                if (kind.isEmpty()) {
                    kind.add(new SpawnSet());
                }
                kind.get(0).spawnInfos.add(new SpawnInfoPokemon(species, rarity));
            });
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

    /** Runs natural spawning. */
    public static final SpawnerCoordinator coordinator = new SpawnerCoordinator();
}
