/*
 * Scans the Pixelmon save folder world/data/pokemon on its own thread, going through party (.pk)
 * and PC (.comp) files from most to least recently modified. Each file name, minus its extension,
 * is read as a player UUID and loaded through the Pixelmon save adapter. Every stored Pokémon is
 * tallied into speciesCounts, but only files touched within the last nine days are exported. Their
 * export text is collected into one JSON object, keyed by file name and age, and written with
 * pretty printing to TheBigJ/log_<timestamp>.json. Afterwards the species tallies are logged,
 * grouped by count, followed by the number of files exported.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.export.PokemonConverterFactory;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.PCStorage;
import com.pixelmonmod.pixelmon.api.storage.PartyStorage;
import com.pixelmonmod.pixelmon.api.storage.PokemonStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

class FILEPOKEMONLISTALL extends Thread {

    /**
     * Species to count, where the count is stored occurrences minus one. Every species is seeded
     * before any storage is read, so a value equals the number of stored Pokémon of that species.
     * Each run counts into its own map.
     */
    private Map<Species, Integer> speciesCounts = new HashMap<>();
    /**
     * MISSINGNO is never entered into the map. The first call for a species stores 0 and each
     * later call adds one. So after seeding, two stored Pokémon of a species bring its value from
     * 0 to 2.
     */
    private static void countSpecies(Map<Species, Integer> list, Species spec) {
        if (spec.equals(PixelmonSpecies.MISSINGNO.getValueUnsafe())) {
            return;
        }
        list.put(spec, list.containsKey(spec) ? list.get(spec) + 1 : 0);
    }
    @Override
    public void run() {
        // Seeding every registered species first means species with no stored Pokémon still show
        // up with a count of 0 in the final log.
        PixelmonSpecies.getAll().forEach(spec -> countSpecies(speciesCounts, spec));
        try {
            File[] files = new File("world/data/pokemon").listFiles();
            // Newest files come first, so the exported members of the JSON object are added in
            // that order.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            JsonObject BigJ = new JsonObject();
            int exported = 0;
            for (File file : files) {
                if (file.isFile() && (file.getName().endsWith(".comp") || file.getName().endsWith(".pk"))) {
                    String fname = file.getName();
                    List<Pokemon> pokers = new ArrayList<>();
                    // The text before the last dot must parse as a UUID. If it does not,
                    // UUID.fromString throws, and the whole run ends in the catch block without
                    // writing a file.
                    PokemonStorage storer = fname.endsWith(".pk") ?
                            StorageProxy.getSaveAdapter().load(
                            java.util.UUID.fromString(fname.substring(0, fname.lastIndexOf('.'))), PartyStorage.class
                    ) : StorageProxy.getSaveAdapter().load(
                            java.util.UUID.fromString(fname.substring(0, fname.lastIndexOf('.'))), PCStorage.class);
                    // Empty storage slots come back as null and are skipped. Every non-null
                    // Pokémon is counted, whatever the file's age.
                    for (Pokemon pokemon : storer.getAll()) {
                        if (pokemon != null) {
                            countSpecies(speciesCounts, pokemon.getSpecies());
                            pokers.add(pokemon);
                        }
                    }
                    // 86400000 ms is one day, and integer division truncates. A file changed 9.9
                    // days ago gives 9 and is exported, while one changed 10.2 days ago gives 10
                    // and is only counted.
                    int daysAgo = (int) ((System.currentTimeMillis() - file.lastModified()) / 86400000L);
                    if (daysAgo <= 9) {
                        String lastactive = " | " + daysAgo + " days ago";
                        // The export text is serialised with Gson and parsed back into a JSON
                        // tree, so it can be added as a member of BigJ.
                        String json = new Gson().toJson(PokemonConverterFactory.getExportText(pokers));
                        BigJ.add(fname + lastactive, new JsonParser().parse(json));
                        exported++;
                    }
                }
            }
            String directoryPath = "TheBigJ";
            // The stamp has no year, so two runs in the same second produce the same name and the
            // later write replaces the earlier file.
            String fileName = "log_" + new SimpleDateFormat("dd-MM-HHmmss").format(System.currentTimeMillis()) + ".json";
            File directory = new File(directoryPath);

            if (!directory.exists()) {
                directory.mkdirs(); // Create the directory if it doesn't exist
            }
            FileWriter writer = new FileWriter(new File(directory, fileName));
            new GsonBuilder().setPrettyPrinting().create().toJson(BigJ, writer);
            writer.close();
            // Entries are grouped by their count, and one log line is written per distinct count.
            // Each line lists name:count pairs, using § Minecraft formatting codes for colour.
            speciesCounts.entrySet()
                    .stream()
                    .sorted(Map.Entry.comparingByValue())
                    .collect(
                            Collectors.groupingBy(Map.Entry::getValue)
                    )
                    .forEach(
                            (value, entries) ->
                                    ModFile.LOGGER.info(
                                            entries
                                                    .stream()
                                                    .map(entry -> "§a" + entry.getKey().getName() + "§d:§c" + entry.getValue())
                                                    .collect(Collectors.joining("§7, "))
                                    )
                    );
            ModFile.LOGGER.info("§c" + exported + " §aBig J's got created! Let's go !!!");
        } catch (Exception ex) {
            // Any exception, including a failed load or a failed write, ends the run here and is
            // reported both as a stack trace and as a log warning.
            ex.printStackTrace();
            ModFile.LOGGER.warn("§cThe Big J failed: " + ex.getMessage());
        }
    }
}
