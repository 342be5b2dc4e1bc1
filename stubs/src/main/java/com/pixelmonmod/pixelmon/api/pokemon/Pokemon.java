// Stand-in for the host's Pixelmon Pokemon, not the host itself: the state the mods read and
// write.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;
import java.util.UUID;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.api.pokemon.ability.Ability;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBallRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.Ribbon;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.type.RibbonType;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.pokemon.stats.EVStore;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.pokemon.stats.PermanentStats;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Pokerus;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StoragePosition;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import com.pixelmonmod.pixelmon.items.heldItems.ItemHeld;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Pokemon {
    private final UUID uuid = UUID.randomUUID();
    private Species species;
    private int level = 1;
    private Moveset moveset = new Moveset();
    private UUID ownerUUID;
    private String nickname;

    public Pokemon(Species species) {
        this.species = species;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Species getSpecies() {
        return species;
    }

    public int getPokemonLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Moveset getMoveset() {
        return moveset;
    }

    public void setMoveset(Moveset moveset) {
        this.moveset = moveset;
    }

    /** The nickname, else the species name. */
    public String getDisplayName() {
        return nickname != null && !nickname.isEmpty() ? nickname : species.getName();
    }

    public UUID getOwnerPlayerUUID() {
        return ownerUUID;
    }

    public void setOwnerUUID(UUID owner) {
        this.ownerUUID = owner;
    }

    /** The owner when online, else null. */
    public ServerPlayerEntity getOwnerPlayer() {
        if (ownerUUID == null || ServerLifecycleHooks.getCurrentServer() == null) {
            return null;
        }
        return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_177451_a(ownerUUID);
    }

    private final PermanentStats stats = new PermanentStats(IVStore.createNewIVs(), new EVStore());
    private final Set<String> flags = new LinkedHashSet<>();
    private final List<Ribbon> ribbons = new ArrayList<>();
    private final CompoundNBT persistentData = new CompoundNBT();
    private String formName;
    private String palette = "none";
    private Gender gender;
    private Nature nature = Nature.getRandomNature();
    private Nature mintNature;
    private EnumGrowth growth = EnumGrowth.Ordinary;
    private int friendship = 70;
    private ItemStack heldItem = ItemStack.field_190927_a;
    private PokeBall ball = PokeBallRegistry.POKE_BALL.getValueUnsafe();
    private Ability ability;
    private boolean hiddenAbility;
    private UUID originalTrainerUUID;
    private String originalTrainer;
    private int dynamaxLevel;
    private Pokerus pokerus;
    private boolean egg;
    private int eggCycles;
    private int eggSteps;
    private int health = -1;
    private PixelmonEntity entity;

    /** The new species, in its default form; the gender is rolled again when it no longer fits. */
    public void setSpecies(Species species, boolean parameterResolve) {
        this.species = species;
        this.formName = null;
        if (gender != null && (gender == Gender.NONE) != (species.getDefaultForm().getMalePercentage() < 0)) {
            gender = null;
        }
    }

    public void setSpecies(RegistryValue<Species> species, boolean parameterResolve) {
        setSpecies(species.getValueUnsafe(), parameterResolve);
    }

    /** Rolls what the Pokemon is born with: gender, nature, growth and IVs. */
    public void initialize(InitializeCategory category) {
        gender = null;
        nature = Nature.getRandomNature();
        growth = EnumGrowth.getRandomGrowth();
        getIVs().copyIVs(IVStore.createNewIVs());
    }

    public Stats getForm() {
        return formName == null ? species.getDefaultForm() : species.getForm(formName);
    }

    public void setForm(Stats form) {
        formName = form.getName();
    }

    public boolean isDefaultForm() {
        return getForm().getName().equals(species.getDefaultForm().getName());
    }

    public String getLocalizedName() {
        return species.getLocalizedName();
    }

    public void setNickname(ITextComponent nickname) {
        this.nickname = nickname == null ? null : nickname.getString();
    }

    /** The nickname, "" when there is none. */
    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void removeNickname() {
        nickname = null;
    }

    /** The name as shown: the nickname, else the species name. */
    public ITextComponent getDisplayNameWithRibbon() {
        return new StringTextComponent(getDisplayName());
    }

    public String getOwnerName() {
        ServerPlayerEntity owner = getOwnerPlayer();
        return owner == null ? null : owner.func_200200_C_().getString();
    }

    /** The trainer who first owned it (recorded when first asked for while its owner is online); null for a wild Pokemon. */
    public String getOriginalTrainer() {
        ServerPlayerEntity owner = originalTrainer == null ? getOwnerPlayer() : null;
        if (owner != null) {
            setOriginalTrainer(ownerUUID, owner.func_200200_C_().getString());
        }
        return originalTrainer;
    }

    public void setOriginalTrainer(UUID uuid, String name) {
        originalTrainerUUID = uuid;
        originalTrainer = name;
    }

    public PermanentStats getStats() {
        return stats;
    }

    public IVStore getIVs() {
        return stats.getIVs();
    }

    public EVStore getEVs() {
        return stats.getEVs();
    }

    /** HP from base stat, IV, EV and level, as the games work it out. */
    public int getMaxHealth() {
        int base = getForm().getBattleStats().getStat(BattleStatsType.HP);
        return (2 * base + getIVs().getStat(BattleStatsType.HP) + getEVs().getStat(BattleStatsType.HP) / 4) * getPokemonLevel() / 100 + getPokemonLevel() + 10;
    }

    public int getHealth() {
        return health < 0 ? getMaxHealth() : Math.min(health, getMaxHealth());
    }

    public void setHealth(int health) {
        this.health = Math.max(0, health);
    }

    public void heal() {
        health = -1;
    }

    public boolean isFainted() {
        return !egg && getHealth() <= 0;
    }

    public Gender getGender() {
        if (gender == null) {
            int male = species.getDefaultForm().getMalePercentage();
            gender = male < 0 ? Gender.NONE : ThreadLocalRandom.current().nextInt(100) < male ? Gender.MALE : Gender.FEMALE;
        }
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public Nature getNature() {
        return mintNature != null ? mintNature : nature;
    }

    public Nature getBaseNature() {
        return nature;
    }

    public void setNature(Nature nature) {
        this.nature = nature;
    }

    public Nature getMintNature() {
        return mintNature;
    }

    public void setMintNature(Nature mintNature) {
        this.mintNature = mintNature;
    }

    public EnumGrowth getGrowth() {
        return growth;
    }

    public void setGrowth(EnumGrowth growth) {
        this.growth = growth;
    }

    public int getFriendship() {
        return friendship;
    }

    /** Kept between 0 and 255. */
    public void setFriendship(int friendship) {
        this.friendship = Math.max(0, Math.min(255, friendship));
    }

    public PaletteProperties getPalette() {
        return new PaletteProperties(palette);
    }

    public void setPalette(String palette) {
        this.palette = palette;
    }

    public boolean isPalette(String palette) {
        return this.palette.equalsIgnoreCase(palette);
    }

    public boolean isDefaultPalette() {
        return isPalette("none");
    }

    public boolean isShiny() {
        return isPalette("shiny");
    }

    public void setShiny() {
        setShiny(true);
    }

    public void setShiny(boolean shiny) {
        palette = shiny ? "shiny" : "none";
    }

    public ItemStack getHeldItem() {
        return heldItem;
    }

    public void setHeldItem(ItemStack heldItem) {
        this.heldItem = heldItem == null ? ItemStack.field_190927_a : heldItem;
    }

    /** The held item if it is one that works when held, else the "air" held item. */
    public ItemHeld getHeldItemAsItemHeld() {
        Item item = heldItem.func_77973_b();
        return item instanceof ItemHeld held ? held : ItemHeld.NO_ITEM;
    }

    public PokeBall getBall() {
        return ball;
    }

    public void setBall(PokeBall ball) {
        this.ball = ball;
    }

    /** Null until one is set: the stand-in data has no abilities. */
    public Ability getAbility() {
        return ability;
    }

    public void setAbility(Ability ability) {
        this.ability = ability;
    }

    public boolean hasHiddenAbility() {
        return hiddenAbility;
    }

    public void setHA(boolean hiddenAbility) {
        this.hiddenAbility = hiddenAbility;
    }

    public void resetAbility() {
        hiddenAbility = false;
    }

    public void rerollMoveset() {
        setMoveset(getForm().getMoves().loadMoveset(getPokemonLevel(), ability));
    }

    public int getDynamaxLevel() {
        return dynamaxLevel;
    }

    public void setDynamaxLevel(int level) {
        dynamaxLevel = level;
    }

    public Pokerus getPokerus() {
        return pokerus;
    }

    public void setPokerus(Pokerus pokerus) {
        this.pokerus = pokerus;
    }

    public void addRibbon(RibbonType type) {
        ribbons.add(new Ribbon(type));
    }

    public boolean hasRibbon(RibbonType type) {
        return ribbons.stream().anyMatch(r -> r.getType().getKey().equals(type.getKey()));
    }

    public List<Ribbon> getRibbons() {
        return ribbons;
    }

    public void addFlag(String flag) {
        flags.add(flag);
    }

    public boolean hasFlag(String flag) {
        return flags.contains(flag);
    }

    public void removeFlag(String flag) {
        flags.remove(flag);
    }

    public Set<String> getFlags() {
        return flags;
    }

    public boolean isUntradeable() {
        return hasFlag("untradeable");
    }

    public boolean isUncatchable() {
        return hasFlag("uncatchable");
    }

    public boolean hasNoDrops() {
        return hasFlag("nodrops");
    }

    public CompoundNBT getPersistentData() {
        return persistentData;
    }

    public boolean isLegendary() {
        return species.isLegendary();
    }

    public boolean isUltraBeast() {
        return species.isUltraBeast();
    }

    public boolean isEgg() {
        return egg;
    }

    /** Turns the Pokemon into an egg with its species' egg cycles. */
    public void makeEgg() {
        egg = true;
        eggCycles = getForm().getEggCycles();
        eggSteps = 0;
    }

    public int getEggCycles() {
        return eggCycles;
    }

    public void setEggCycles(int eggCycles) {
        this.eggCycles = eggCycles;
    }

    public int getEggSteps() {
        return eggSteps;
    }

    public void setEggSteps(int eggSteps) {
        this.eggSteps = eggSteps;
    }

    /** The level itself: set without any bounds. */
    public LevelContainer getPokemonLevelContainer() {
        return new LevelContainer();
    }

    public class LevelContainer {
        public void setLevel(int level) {
            Pokemon.this.level = level;
        }
    }

    /** Where the owner keeps it: party (box -1) or PC; null when not stored. */
    public StoragePosition getPosition() {
        if (ownerUUID == null) {
            return null;
        }
        PlayerPartyStorage party = StorageProxy.getParty(ownerUUID);
        for (int i = 0; i < 6; i++) {
            if (party.get(i) == this) {
                return new StoragePosition(-1, i);
            }
        }
        return StorageProxy.getPCForPlayer(ownerUUID).find(this);
    }

    /** Its entity when it is out in a world, else null. */
    public PixelmonEntity getPixelmonIfExists() {
        return entity != null && entity.func_70089_S() ? entity : null;
    }

    /** Its entity, made (not yet added to a world) when there is none. */
    public PixelmonEntity getOrCreatePixelmon() {
        if (getPixelmonIfExists() == null) {
            entity = new PixelmonEntity(null, this);
        }
        return entity;
    }

    /** Its entity, placed at the position in the world (not yet added to it). */
    public PixelmonEntity getOrCreatePixelmon(World world, double x, double y, double z) {
        PixelmonEntity e = getOrCreatePixelmon();
        e.field_70170_p = world;
        e.func_70107_b(x, y, z);
        return e;
    }
}
