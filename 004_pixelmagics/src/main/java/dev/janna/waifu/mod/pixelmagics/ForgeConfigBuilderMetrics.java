/*
 * Defines a Forge COMMON config named bstatsForge-config.toml with bStats-style metrics settings:
 * a server UUID, three logging flags that default to false and an enabled flag that defaults to
 * true. The static ConfigValue fields stay null until the constructor has run.
 */
package dev.janna.waifu.mod.pixelmagics;

import java.util.UUID;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class ForgeConfigBuilderMetrics {
    protected static final ForgeConfigSpec.Builder conf = new ForgeConfigSpec.Builder();
    public static String serverUuidComment = " bStats (https://bStats.org) collects some basic information for plugin authors, like how" +
            "\n many people use their plugin and their total player count. It's recommended to keep bStats" +
            "\n enabled, but if you're not comfortable with this, you can disable data collection in the" +
            "\n Sponge configuration file. There is no performance penalty associated with having metrics" +
            "\n enabled, and data sent to bStats is fully anonymous.";
    public static ForgeConfigSpec.ConfigValue<String> serverUuid;
    public static ForgeConfigSpec.ConfigValue<Boolean> logFailedRequests;
    public static ForgeConfigSpec.ConfigValue<Boolean> logSentData;
    public static ForgeConfigSpec.ConfigValue<Boolean> logResponseStatusText;
    public static ForgeConfigSpec.ConfigValue<Boolean> enabled;

    ForgeConfigBuilderMetrics() {
        serverUuid = conf.define("serverUuid", UUID.randomUUID().toString());
        logFailedRequests = conf.define("logFailedRequests", false);
        logSentData = conf.define("logSentData", false);
        logResponseStatusText = conf.define("logResponseStatusText", false);
        // A builder comment attaches to the next value defined, so this text ends up above
        // "enabled", not above serverUuid.
        conf.comment(serverUuidComment);
        enabled = conf.define("enabled", true);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, conf.build(), "bstatsForge-config.toml");
    }
}
