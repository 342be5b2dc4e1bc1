// Stand-in for the host's Pixelmon move registry, not the host itself: the moves the mods name
// and those of the species data's level-up moves (name, category, PP).
package com.pixelmonmod.pixelmon.api.battles.attack;

import com.pixelmonmod.pixelmon.api.battles.AttackCategory;
import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.battles.attacks.ImmutableAttack;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class AttackRegistry {
    private static final Map<String, ImmutableAttack> MOVES = new ConcurrentHashMap<>();

    public static final RegistryValue<ImmutableAttack> LIGHT_THAT_BURNS_THE_SKY = register("Light That Burns the Sky", AttackCategory.SPECIAL, 1);
    public static final RegistryValue<ImmutableAttack> TEN_MILLION_VOLT_THUNDERBOLT = register("10,000,000 Volt Thunderbolt", AttackCategory.SPECIAL, 1);
    public static final RegistryValue<ImmutableAttack> CATASTROPIKA = register("Catastropika", AttackCategory.PHYSICAL, 1);
    public static final RegistryValue<ImmutableAttack> EXTREME_EVOBOOST = register("Extreme Evoboost", AttackCategory.STATUS, 1);
    public static final RegistryValue<ImmutableAttack> PULVERIZING_PANCAKE = register("Pulverizing Pancake", AttackCategory.PHYSICAL, 1);
    public static final RegistryValue<ImmutableAttack> GENESIS_SUPERNOVA = register("Genesis Supernova", AttackCategory.SPECIAL, 1);
    public static final RegistryValue<ImmutableAttack> MALICIOUS_MOONSAULT = register("Malicious Moonsault", AttackCategory.PHYSICAL, 1);
    public static final RegistryValue<ImmutableAttack> OCEANIC_OPERETTA = register("Oceanic Operetta", AttackCategory.SPECIAL, 1);
    public static final RegistryValue<ImmutableAttack> SPLINTERED_STORMSHARDS = register("Splintered Stormshards", AttackCategory.PHYSICAL, 1);
    public static final RegistryValue<ImmutableAttack> LETS_SNUGGLE_FOREVER = register("Let's Snuggle Forever", AttackCategory.PHYSICAL, 1);
    public static final RegistryValue<ImmutableAttack> CLANGOROUS_SOULBLAZE = register("Clangorous Soulblaze", AttackCategory.SPECIAL, 1);
    public static final RegistryValue<ImmutableAttack> SEARING_SUNRAZE_SMASH = register("Searing Sunraze Smash", AttackCategory.PHYSICAL, 1);
    public static final RegistryValue<ImmutableAttack> MENACING_MOONRAZE_MAELSTROM = register("Menacing Moonraze Maelstrom", AttackCategory.SPECIAL, 1);
    public static final RegistryValue<ImmutableAttack> LIGHT_OF_RUIN = register("Light of Ruin", AttackCategory.SPECIAL, 5);
    public static final RegistryValue<ImmutableAttack> V_CREATE = register("V-create", AttackCategory.PHYSICAL, 5);
    public static final RegistryValue<ImmutableAttack> ENDEAVOR = register("Endeavor", AttackCategory.PHYSICAL, 5);
    public static final RegistryValue<ImmutableAttack> TOXIC = register("Toxic", AttackCategory.STATUS, 10);
    public static final RegistryValue<ImmutableAttack> DESTINY_BOND = register("Destiny Bond", AttackCategory.STATUS, 5);
    public static final RegistryValue<ImmutableAttack> RECYCLE = register("Recycle", AttackCategory.STATUS, 10);
    public static final RegistryValue<ImmutableAttack> PERISH_SONG = register("Perish Song", AttackCategory.STATUS, 5);
    public static final RegistryValue<ImmutableAttack> PAIN_SPLIT = register("Pain Split", AttackCategory.STATUS, 20);
    public static final RegistryValue<ImmutableAttack> TRICK_OR_TREAT = register("Trick-or-Treat", AttackCategory.STATUS, 20);

    static {
        register("Tackle", AttackCategory.PHYSICAL, 35);
        register("Growl", AttackCategory.STATUS, 40);
        register("Vine Whip", AttackCategory.PHYSICAL, 25);
        register("Leech Seed", AttackCategory.STATUS, 10);
        register("Thunder Shock", AttackCategory.SPECIAL, 30);
        register("Quick Attack", AttackCategory.PHYSICAL, 30);
        register("Thunderbolt", AttackCategory.SPECIAL, 15);
        register("Thunder Wave", AttackCategory.STATUS, 20);
        register("Confusion", AttackCategory.SPECIAL, 25);
        register("Psychic", AttackCategory.SPECIAL, 10);
        register("Swift", AttackCategory.SPECIAL, 20);
        register("Recover", AttackCategory.STATUS, 5);
        register("Pound", AttackCategory.PHYSICAL, 35);
        register("Ancient Power", AttackCategory.SPECIAL, 5);
        register("Ember", AttackCategory.SPECIAL, 25);
        register("Tail Whip", AttackCategory.STATUS, 30);
        register("Powder Snow", AttackCategory.SPECIAL, 25);
        register("Ice Shard", AttackCategory.PHYSICAL, 30);
        register("Aurora Beam", AttackCategory.SPECIAL, 20);
        register("Transform", AttackCategory.STATUS, 10);
        register("Lick", AttackCategory.PHYSICAL, 30);
        register("Shadow Ball", AttackCategory.SPECIAL, 15);
        register("Hypnosis", AttackCategory.STATUS, 20);
        register("Curse", AttackCategory.STATUS, 10);
    }

    /**
     * Only the names registered in this class exist. Any other name gives an empty Optional,
     * though Pixelmon's registry holds every move.
     */
    private static RegistryValue<ImmutableAttack> register(String name, AttackCategory category, int pp) {
        MOVES.put(name.toLowerCase(), new ImmutableAttack(name, category, pp));
        return new RegistryValue<>(name, AttackRegistry::getAttackBase);
    }

    /** The move of that name, any case. */
    public static Optional<ImmutableAttack> getAttackBase(String name) {
        return Optional.ofNullable(MOVES.get(name.toLowerCase()));
    }
}
