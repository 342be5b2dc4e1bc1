// Stand-in for the host's Minecraft score criteria, not the host itself.
package net.minecraft.scoreboard;

public class ScoreCriteria {
    /** dummy: scores set only by commands and mods */
    public static final ScoreCriteria field_96641_b = new ScoreCriteria();

    public enum RenderType { INTEGER }
}
