// Stand-in for the host's Minecraft scoreboard, not the host itself: objectives by name and, per
// entry name, a score for each objective.
package net.minecraft.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.util.text.ITextComponent;

public class Scoreboard {
    private final Map<String, ScoreObjective> objectives = new LinkedHashMap<>();
    private final Map<String, Map<ScoreObjective, Score>> scores = new LinkedHashMap<>();

    /** getObjective: null when there is none of that name */
    public ScoreObjective func_96518_b(String name) {
        return objectives.get(name);
    }

    /** addObjective: fails when the name is taken */
    public ScoreObjective func_199868_a(String name, ScoreCriteria criteria, ITextComponent displayName, ScoreCriteria.RenderType renderType) {
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        }
        ScoreObjective objective = new ScoreObjective(name, criteria, displayName, renderType);
        objectives.put(name, objective);
        return objective;
    }

    /** getOrCreateScore */
    public Score func_96529_a(String entry, ScoreObjective objective) {
        return scores.computeIfAbsent(entry, k -> new LinkedHashMap<>()).computeIfAbsent(objective, k -> new Score());
    }
}
