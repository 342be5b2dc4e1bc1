// Stand-in for the host's Minecraft item, not the host itself. Items are known by their registry
// name ("minecraft:stone", "pixelmon:rare_candy").
package net.minecraft.item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.util.ResourceLocation;

public class Item {
    private static final Map<String, Item> REGISTRY = new ConcurrentHashMap<>();
    private final String registryName;

    public Item(String registryName) {
        this.registryName = registryName.contains(":") ? registryName : "minecraft:" + registryName;
        REGISTRY.putIfAbsent(this.registryName, this);
    }

    /** The registered item of that name, or air. */
    public static Item byName(String name) {
        return REGISTRY.getOrDefault(name.contains(":") ? name : "minecraft:" + name, Items.field_190931_a);
    }

    public ResourceLocation getRegistryName() {
        return new ResourceLocation(registryName);
    }

    /** getTranslationKey: item.namespace.path */
    public String func_77658_a() {
        return "item." + registryName.replace(':', '.');
    }

    /** getDefaultInstance: one of this item */
    public ItemStack func_190903_i() {
        return new ItemStack(this);
    }

    /** The name a stack of it shows when it has no custom name. */
    public String getDefaultName() {
        // The name is built from the registry path (rare_candy gives Rare Candy); Minecraft takes
        // it from the language file.
        String path = registryName.substring(registryName.indexOf(':') + 1);
        StringBuilder out = new StringBuilder();
        for (String word : path.split("_")) {
            if (!word.isEmpty()) {
                out.append(out.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return out.toString();
    }

    @Override
    public String toString() {
        return registryName.substring(registryName.indexOf(':') + 1);
    }

    private int maxDamage;

    /** A damageable item: it breaks after maxDamage points of wear. */
    public Item(String registryName, int maxDamage) {
        this(registryName);
        this.maxDamage = maxDamage;
    }

    /** getMaxDamage: 0 when it does not wear */
    public int func_77612_l() {
        return maxDamage;
    }

    /** getItem: this item */
    public Item getItem() {
        return this;
    }
}
