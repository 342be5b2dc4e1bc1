// Stand-in for the host's Minecraft scoreboard objective, not the host itself.
package net.minecraft.scoreboard;

import net.minecraft.util.text.ITextComponent;

/**
 * Offers no getters, unlike Minecraft's objective, which exposes these fields.
 */
public class ScoreObjective {
    private final String name;
    private final ScoreCriteria criteria;
    private final ITextComponent displayName;
    private final ScoreCriteria.RenderType renderType;

    public ScoreObjective(String name, ScoreCriteria criteria, ITextComponent displayName, ScoreCriteria.RenderType renderType) {
        this.name = name;
        this.criteria = criteria;
        this.displayName = displayName;
        this.renderType = renderType;
    }

}
