/*
 * Connects bStats' MetricsBase to the mod. The constructor reads the server UUID, the enabled
 * switch and the three logging flags from ForgeConfigBuilderMetrics once, and MetricsBase calls
 * appendPlatformData and appendServiceData back to fill in the fields it sends.
 */
package dev.janna.waifu.mod.pixelmagics;

import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import org.apache.logging.log4j.Logger;
import org.bstats.MetricsBase;
import org.bstats.charts.CustomChart;
import org.bstats.json.JsonObjectBuilder;

/**
 * bStats metrics for the mod: the charts go to bstats-base's MetricsBase, set up from the values
 * of ForgeConfigBuilderMetrics (bstatsForge-config.toml).
 */
public class Metrics {
    private final MetricsBase metricsBase;
    private final ModContainer container;

    public Metrics(ModContainer container, Logger logger, int serviceId) {
        this.container = container;
        // The config values are read once here, so later changes to them do not reach MetricsBase.
        // Errors are logged as warnings together with their exception, and other messages at info
        // level.
        metricsBase = new MetricsBase("sponge", ForgeConfigBuilderMetrics.serverUuid.get(), serviceId,
                ForgeConfigBuilderMetrics.enabled.get(), this::appendPlatformData, this::appendServiceData, null, () -> true,
                (message, error) -> logger.warn(message, error), logger::info,
                ForgeConfigBuilderMetrics.logFailedRequests.get(), ForgeConfigBuilderMetrics.logSentData.get(),
                ForgeConfigBuilderMetrics.logResponseStatusText.get());
    }

    public void addCustomChart(CustomChart chart) {
        metricsBase.addCustomChart(chart);
    }

    private void appendPlatformData(JsonObjectBuilder builder) {
        // Reports 0 players while no server is running; otherwise it reports the size of the
        // current server's list.
        builder.appendField("playerAmount", ServerLifecycleHooks.getCurrentServer() == null ? 0
                : ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().size());
        builder.appendField("javaVersion", System.getProperty("java.version"));
        builder.appendField("osName", System.getProperty("os.name"));
        builder.appendField("osArch", System.getProperty("os.arch"));
        builder.appendField("osVersion", System.getProperty("os.version"));
        builder.appendField("coreCount", Runtime.getRuntime().availableProcessors());
    }

    private void appendServiceData(JsonObjectBuilder builder) {
        // The version field is the mod id and ModFile.modinfo joined by one space.
        builder.appendField("pluginVersion", container.getModId() + " " + ModFile.modinfo);
    }
}
