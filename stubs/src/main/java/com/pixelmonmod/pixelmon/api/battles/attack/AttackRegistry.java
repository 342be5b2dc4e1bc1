// Stand-in for the host's Pixelmon move registry, not the host itself: the moves the mods name
// and those of the species data's level-up moves (name, type, category, power, PP).
package com.pixelmonmod.pixelmon.api.battles.attack;

import com.pixelmonmod.pixelmon.api.battles.AttackCategory;
import com.pixelmonmod.pixelmon.api.pokemon.Element;
import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.battles.attacks.ImmutableAttack;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class AttackRegistry {
    private static final Map<String, ImmutableAttack> MOVES = new ConcurrentHashMap<>();

    public static final RegistryValue<ImmutableAttack> LIGHT_THAT_BURNS_THE_SKY = register("Light That Burns the Sky", Element.PSYCHIC, AttackCategory.SPECIAL, 200, 1);
    public static final RegistryValue<ImmutableAttack> TEN_MILLION_VOLT_THUNDERBOLT = register("10,000,000 Volt Thunderbolt", Element.ELECTRIC, AttackCategory.SPECIAL, 195, 1);
    public static final RegistryValue<ImmutableAttack> CATASTROPIKA = register("Catastropika", Element.ELECTRIC, AttackCategory.PHYSICAL, 210, 1);
    public static final RegistryValue<ImmutableAttack> EXTREME_EVOBOOST = register("Extreme Evoboost", Element.NORMAL, AttackCategory.STATUS, 0, 1);
    public static final RegistryValue<ImmutableAttack> PULVERIZING_PANCAKE = register("Pulverizing Pancake", Element.NORMAL, AttackCategory.PHYSICAL, 210, 1);
    public static final RegistryValue<ImmutableAttack> GENESIS_SUPERNOVA = register("Genesis Supernova", Element.PSYCHIC, AttackCategory.SPECIAL, 185, 1);
    public static final RegistryValue<ImmutableAttack> MALICIOUS_MOONSAULT = register("Malicious Moonsault", Element.DARK, AttackCategory.PHYSICAL, 180, 1);
    public static final RegistryValue<ImmutableAttack> OCEANIC_OPERETTA = register("Oceanic Operetta", Element.WATER, AttackCategory.SPECIAL, 195, 1);
    public static final RegistryValue<ImmutableAttack> SPLINTERED_STORMSHARDS = register("Splintered Stormshards", Element.ROCK, AttackCategory.PHYSICAL, 190, 1);
    public static final RegistryValue<ImmutableAttack> LETS_SNUGGLE_FOREVER = register("Let's Snuggle Forever", Element.FAIRY, AttackCategory.PHYSICAL, 190, 1);
    public static final RegistryValue<ImmutableAttack> CLANGOROUS_SOULBLAZE = register("Clangorous Soulblaze", Element.DRAGON, AttackCategory.SPECIAL, 185, 1);
    public static final RegistryValue<ImmutableAttack> SEARING_SUNRAZE_SMASH = register("Searing Sunraze Smash", Element.STEEL, AttackCategory.PHYSICAL, 200, 1);
    public static final RegistryValue<ImmutableAttack> MENACING_MOONRAZE_MAELSTROM = register("Menacing Moonraze Maelstrom", Element.GHOST, AttackCategory.SPECIAL, 200, 1);
    public static final RegistryValue<ImmutableAttack> LIGHT_OF_RUIN = register("Light of Ruin", Element.FAIRY, AttackCategory.SPECIAL, 140, 5);
    public static final RegistryValue<ImmutableAttack> V_CREATE = register("V-create", Element.FIRE, AttackCategory.PHYSICAL, 180, 5);
    public static final RegistryValue<ImmutableAttack> ENDEAVOR = register("Endeavor", Element.NORMAL, AttackCategory.PHYSICAL, 0, 5);
    public static final RegistryValue<ImmutableAttack> TOXIC = register("Toxic", Element.POISON, AttackCategory.STATUS, 0, 10);
    public static final RegistryValue<ImmutableAttack> DESTINY_BOND = register("Destiny Bond", Element.GHOST, AttackCategory.STATUS, 0, 5);
    public static final RegistryValue<ImmutableAttack> RECYCLE = register("Recycle", Element.NORMAL, AttackCategory.STATUS, 0, 10);
    public static final RegistryValue<ImmutableAttack> PERISH_SONG = register("Perish Song", Element.NORMAL, AttackCategory.STATUS, 0, 5);
    public static final RegistryValue<ImmutableAttack> PAIN_SPLIT = register("Pain Split", Element.NORMAL, AttackCategory.STATUS, 0, 20);
    public static final RegistryValue<ImmutableAttack> TRICK_OR_TREAT = register("Trick-or-Treat", Element.GHOST, AttackCategory.STATUS, 0, 20);

    static {
        register("Tackle", Element.NORMAL, AttackCategory.PHYSICAL, 40, 35);
        register("Growl", Element.NORMAL, AttackCategory.STATUS, 0, 40);
        register("Vine Whip", Element.GRASS, AttackCategory.PHYSICAL, 45, 25);
        register("Leech Seed", Element.GRASS, AttackCategory.STATUS, 0, 10);
        register("Thunder Shock", Element.ELECTRIC, AttackCategory.SPECIAL, 40, 30);
        register("Quick Attack", Element.NORMAL, AttackCategory.PHYSICAL, 40, 30);
        register("Thunderbolt", Element.ELECTRIC, AttackCategory.SPECIAL, 90, 15);
        register("Thunder Wave", Element.ELECTRIC, AttackCategory.STATUS, 0, 20);
        register("Confusion", Element.PSYCHIC, AttackCategory.SPECIAL, 50, 25);
        register("Psychic", Element.PSYCHIC, AttackCategory.SPECIAL, 90, 10);
        register("Swift", Element.NORMAL, AttackCategory.SPECIAL, 60, 20);
        register("Recover", Element.NORMAL, AttackCategory.STATUS, 0, 5);
        register("Pound", Element.NORMAL, AttackCategory.PHYSICAL, 40, 35);
        register("Ancient Power", Element.ROCK, AttackCategory.SPECIAL, 60, 5);
        register("Ember", Element.FIRE, AttackCategory.SPECIAL, 40, 25);
        register("Tail Whip", Element.NORMAL, AttackCategory.STATUS, 0, 30);
        register("Powder Snow", Element.ICE, AttackCategory.SPECIAL, 40, 25);
        register("Ice Shard", Element.ICE, AttackCategory.PHYSICAL, 40, 30);
        register("Aurora Beam", Element.ICE, AttackCategory.SPECIAL, 65, 20);
        register("Transform", Element.NORMAL, AttackCategory.STATUS, 0, 10);
        register("Lick", Element.GHOST, AttackCategory.PHYSICAL, 30, 30);
        register("Shadow Ball", Element.GHOST, AttackCategory.SPECIAL, 80, 15);
        register("Hypnosis", Element.PSYCHIC, AttackCategory.STATUS, 0, 20);
        register("Curse", Element.GHOST, AttackCategory.STATUS, 0, 10);
    }

    private static RegistryValue<ImmutableAttack> register(String name, Element type, AttackCategory category, int power, int pp) {
        MOVES.put(name.toLowerCase(), new ImmutableAttack(name, type, category, power, pp));
        return new RegistryValue<>(name, AttackRegistry::getAttackBase);
    }

    /** The move of that name, any case. */
    public static Optional<ImmutableAttack> getAttackBase(String name) {
        return Optional.ofNullable(MOVES.get(name.toLowerCase()));
    }
}
