// Stand-in for the host's Pixelmon Pokemon, not the host itself: the state the mods read and
// write.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;
import java.util.UUID;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import com.pixelmonmod.pixelmon.api.pokemon.ability.Ability;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBallRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.type.RibbonType;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.GenderProperties;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BonusStats;
import com.pixelmonmod.pixelmon.api.pokemon.stats.EVStore;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.pokemon.stats.LevelContainer;
import com.pixelmonmod.pixelmon.api.pokemon.stats.PokemonStats;
import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.EggHatchEvent;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import com.pixelmonmod.pixelmon.api.config.PixelmonConfigProxy;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.Ribbon;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Pokerus;
import com.pixelmonmod.pixelmon.api.storage.StoragePosition;
import com.pixelmonmod.pixelmon.items.heldItems.ItemHeld;

public class Pokemon {
    private UUID uuid = UUID.randomUUID();
    private Species species;
    private int level = 1;
    private Moveset moveset = new Moveset();
    private UUID ownerUUID;
    private String nickname;

    /** A new Pokemon knows its form's level-up moves and has full health. */
    public Pokemon(Species species) {
        this.species = species;
        initialize(InitializeCategory.SPECIES);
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

    private final PokemonStats stats = new PokemonStats();
    private final Set<String> flags = new LinkedHashSet<>();
    private final List<Ribbon> ribbons = new ArrayList<>();
    private final CompoundNBT persistentData = new CompoundNBT();
    private EnumGrowth growth = EnumGrowth.Ordinary;
    private Nature nature = Nature.getRandomNature();
    private Gender gender;
    private Stats form;
    private String paletteName = "none";
    private PokeBall ball;
    private ItemStack heldItem = ItemStack.field_190927_a;
    private Ability ability;
    private int experience;
    /** HP lost; health is max health less this, so a level-up raises both */
    private int damage;
    private int dynamaxLevel;
    private boolean egg;
    private int eggCycles;
    private int eggSteps;
    private UUID originalTrainerUUID;
    private String originalTrainer;
    private PixelmonEntity entity;

    public PokemonStats getStats() {
        return stats;
    }

    public IVStore getIVs() {
        return stats.getIVs();
    }

    public void setIVs(IVStore ivs) {
        stats.setIVs(ivs);
    }

    public EVStore getEVs() {
        return stats.getEVs();
    }

    public LevelContainer getPokemonLevelContainer() {
        return new LevelContainer(this);
    }

    public EnumGrowth getGrowth() {
        return growth;
    }

    public void setGrowth(EnumGrowth growth) {
        this.growth = growth;
    }

    /** The nature it battles with: a mint's, else its own. */
    public Nature getNature() {
        return mintNature != null ? mintNature : nature;
    }

    public void setNature(Nature nature) {
        this.nature = nature;
    }

    public boolean isLegendary() {
        return species.isLegendary();
    }

    public boolean isUltraBeast() {
        return species.isUltraBeast();
    }

    /** Drawn from the form's male percentage the first time it is asked. */
    public Gender getGender() {
        if (gender == null) {
            int male = getForm().getMalePercentage();
            gender = male < 0 ? Gender.NONE : ThreadLocalRandom.current().nextInt(100) < male ? Gender.MALE : Gender.FEMALE;
        }
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public Stats getForm() {
        return form != null ? form : species.getDefaultForm();
    }

    /** The form of that name; an unknown name gives the default form. */
    public void setForm(String name) {
        form = species.getForm(name);
    }

    public void setForm(Stats form) {
        this.form = form;
    }

    public boolean isDefaultForm() {
        return getForm().equals(species.getDefaultForm());
    }

    public GenderProperties getGenderProperties() {
        return getForm().getGenderProperties(getGender());
    }

    /** The current palette; "none" when the form has no palette of the stored name. */
    public PaletteProperties getPalette() {
        PaletteProperties palette = getGenderProperties().getPalette(paletteName);
        return palette != null ? palette : getGenderProperties().getPalette("none");
    }

    public void setPalette(PaletteProperties palette) {
        paletteName = palette.getName();
    }

    public void setPalette(String name) {
        paletteName = name;
    }

    public boolean isPalette(String name) {
        return getPalette().is(name);
    }

    public boolean hasPalette(String name) {
        return getGenderProperties().getPalette(name) != null;
    }

    /** Shiny is the "shiny" palette. */
    public boolean isShiny() {
        return getPalette().is("shiny");
    }

    /** Not shiny: a shiny one gets the plain palette, a skin stays. */
    public void setShiny(boolean shiny) {
        paletteName = shiny ? "shiny" : isShiny() ? "none" : paletteName;
    }

    public void setShiny() {
        setShiny(true);
    }

    public int getDynamaxLevel() {
        return dynamaxLevel;
    }

    public void setDynamaxLevel(int level) {
        dynamaxLevel = level;
    }

    /** (2 base + IV + EV/4) * level / 100 + level + 10 */
    public int getMaxHealth() {
        int base = getForm().getBattleStats().getStat(BattleStatsType.HP);
        return (2 * base + getIVs().getStat(BattleStatsType.HP) + getEVs().getStat(BattleStatsType.HP) / 4) * level / 100 + level + 10;
    }

    public int getHealth() {
        return Math.max(0, getMaxHealth() - damage);
    }

    public void setHealth(int health) {
        damage = getMaxHealth() - Math.max(0, Math.min(health, getMaxHealth()));
    }

    public boolean isFainted() {
        return getHealth() == 0;
    }

    public void setNickname(ITextComponent name) {
        nickname = name == null ? null : name.getString();
    }

    /** The nickname, "" when there is none. */
    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    /** The species' name; the stand-in has no translations. */
    public String getLocalizedName() {
        return species.getName();
    }

    public void removeNickname() {
        nickname = null;
    }

    /** The nickname, else the species name. */
    public ITextComponent getFormattedNickname() {
        return new StringTextComponent(getDisplayName());
    }

    public void addFlag(String flag) {
        flags.add(flag);
    }

    public void removeFlag(String flag) {
        flags.remove(flag);
    }

    public boolean hasFlag(String flag) {
        return flags.contains(flag);
    }

    public boolean isUncatchable() {
        return hasFlag("uncatchable");
    }

    public boolean isUnbattleable() {
        return hasFlag("unbattleable");
    }

    /** Defeating it drops nothing: the "nodrops" flag. */
    public boolean hasNoDrops() {
        return hasFlag("nodrops");
    }

    public boolean isUnbreedable() {
        return hasFlag("unbreedable");
    }

    public boolean isUntradeable() {
        return hasFlag("untradeable");
    }

    public void addRibbon(RibbonType ribbon) {
        ribbons.add(new Ribbon(ribbon));
    }

    public boolean hasRibbon(RibbonType ribbon) {
        return ribbons.stream().anyMatch(r -> r.getType().getKey().equals(ribbon.getKey()));
    }

    public List<Ribbon> getRibbons() {
        return ribbons;
    }

    public CompoundNBT getPersistentData() {
        return persistentData;
    }

    /** Becomes an egg of 20 cycles. */
    public void makeEgg() {
        egg = true;
        eggCycles = 20;
        eggSteps = 0;
    }

    public boolean isEgg() {
        return egg;
    }

    public void setEggCycles(int cycles) {
        eggCycles = cycles;
    }

    public int getEggCycles() {
        return eggCycles;
    }

    /**
     * Walked steps, times the hatch bonus: every cycle's steps (256) take one egg cycle off, and the
     * egg hatches when none is left (EggHatchEvent on Pixelmon's bus).
     */
    public void addEggSteps(int steps, int bonus) {
        if (!egg) {
            return;
        }
        eggSteps += steps * Math.max(bonus, 1);
        int perCycle = PixelmonConfigProxy.getBreeding().getStepsPerEggCycle();
        for (; eggSteps >= perCycle && eggCycles > 0; eggSteps -= perCycle) {
            eggCycles--;
        }
        if (eggCycles <= 0) {
            egg = false;
            eggSteps = 0;
            Pixelmon.EVENT_BUS.post(new EggHatchEvent(this));
        }
    }

    /** The ball it was caught in; a Pokemon never caught has the plain Poke Ball. */
    public PokeBall getBall() {
        return ball != null ? ball : PokeBallRegistry.POKE_BALL.getValueUnsafe();
    }

    public void setBall(PokeBall ball) {
        this.ball = ball;
    }

    public ItemStack getHeldItem() {
        return heldItem;
    }

    public void setHeldItem(ItemStack item) {
        heldItem = item;
    }

    /** Sets whether it has its form's hidden ability, and draws the ability anew. */
    public void setHA(boolean hidden) {
        ability = hidden ? getForm().getAbilities().getRandomHiddenAbility() : getForm().getAbilities().getRandomAbility();
    }

    public boolean hasHiddenAbility() {
        return getAbility().isHidden();
    }

    public Ability getAbility() {
        if (ability == null) {
            setHA(false);
        }
        return ability;
    }

    public void setAbility(Ability ability) {
        this.ability = ability;
    }

    /** A boss's stat multipliers; the stand-in plays no battles out, so it keeps none. */
    public void setBonusStats(BonusStats bonusStats) {
    }

    public String getAbilityName() {
        return getAbility().getLocalizedName();
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public void setOriginalTrainer(UUID uuid, String name) {
        originalTrainerUUID = uuid;
        originalTrainer = name;
    }

    public UUID getOriginalTrainerUUID() {
        return originalTrainerUUID;
    }

    /** The original trainer's name; a Pokemon without one takes its owner, when online, as such. */
    public String getOriginalTrainer() {
        ServerPlayerEntity owner = originalTrainer == null ? getOwnerPlayer() : null;
        if (owner != null) {
            setOriginalTrainer(ownerUUID, owner.func_200200_C_().getString());
        }
        return originalTrainer;
    }

    /** The owner's name while the owner is online, else null. */
    public String getOwnerName() {
        ServerPlayerEntity owner = getOwnerPlayer();
        return owner == null ? null : owner.func_200200_C_().getString();
    }

    public boolean isPokemon(Species... species) {
        for (Species s : species) {
            if (this.species.equals(s)) {
                return true;
            }
        }
        return false;
    }

    /** Where its owner keeps it: the party (box -1) or the PC; null when it is not stored. */
    public StoragePosition getPosition() {
        if (ownerUUID != null) {
            for (int i = 0; i < 6; i++) {
                if (StorageProxy.getParty(ownerUUID).get(i) == this) {
                    return new StoragePosition(-1, i);
                }
            }
            return StorageProxy.getPCForPlayer(ownerUUID).find(this);
        }
        return null;
    }

    /** Its entity in the world: the one it has out, else a new one at the position (not yet added). */
    public PixelmonEntity getOrCreatePixelmon(World world, double x, double y, double z) {
        if (entity == null || !entity.func_70089_S()) {
            entity = new PixelmonEntity(world, this);
        }
        entity.func_70107_b(x, y, z);
        return entity;
    }

    /** Its entity, made in the overworld (not added to it) when it has none. */
    public PixelmonEntity getOrCreatePixelmon() {
        if (entity == null || !entity.func_70089_S()) {
            entity = new PixelmonEntity(ServerLifecycleHooks.getCurrentServer().func_241755_D_(), this);
        }
        return entity;
    }

    /** Its entity, once it has been sent out or made. */
    public Optional<PixelmonEntity> getPixelmonEntity() {
        return Optional.ofNullable(entity);
    }

    /** Evolves into the species it reaches by level at its current level, in the form of the same name; false when there is none. */
    public boolean tryEvolution() {
        Optional<Species> evolved = species.getLevelEvolution(level);
        evolved.ifPresent(s -> {
            form = form == null ? null : s.getForm(form.getName());
            species = s;
        });
        return evolved.isPresent();
    }

    /** Becomes that species in its default form; updateStats also heals it fully. */
    public void setSpecies(RegistryValue<Species> species, boolean updateStats) {
        setSpecies(species.getValueUnsafe(), updateStats);
    }

    public void setSpecies(Species species, boolean updateStats) {
        this.species = species;
        form = null;
        if (updateStats) {
            damage = 0;
        }
    }

    public void initialize(InitializeCategory... categories) {
        for (InitializeCategory category : categories) {
            if (category == InitializeCategory.INTRINSIC_FORCEFUL) {
                getIVs().copyIVs(IVStore.createRandomNewIVs());
                nature = Nature.getRandomNature();
                growth = EnumGrowth.getRandomGrowth();
                paletteName = "none";
                gender = null;
                getGender();
            } else {
                rerollMoveset();
                heal();
            }
        }
    }

    /** Writes what this Pokemon is into the tag. */
    public CompoundNBT writeToNBT(CompoundNBT nbt) {
        // The keys and text layout are this stub's own, not Pixelmon's tag format. The held item,
        // friendship and mint nature are not written, though Pixelmon keeps them.
        nbt.func_74778_a("UUID", uuid.toString());
        nbt.func_74768_a("Dex", species.getDex());
        nbt.func_74778_a("Form", getForm().getName());
        nbt.func_74768_a("Level", level);
        nbt.func_74778_a("Nickname", nickname == null ? "" : nickname);
        nbt.func_74778_a("Palette", paletteName);
        nbt.func_74778_a("Gender", getGender().name());
        nbt.func_74778_a("Nature", nature.name());
        nbt.func_74778_a("Growth", growth.name());
        nbt.func_74778_a("IVs", Arrays.toString(getIVs().getArray()));
        StringBuilder evText = new StringBuilder();
        StringBuilder moves = new StringBuilder();
        for (BattleStatsType stat : SIX_STATS) {
            evText.append(getEVs().getStat(stat)).append(',');
        }
        for (Attack a : moveset) {
            moves.append(a.getName()).append(':').append(a.pp).append(',');
        }
        nbt.func_74778_a("EVs", evText.toString());
        nbt.func_74778_a("Moves", moves.toString());
        nbt.func_74768_a("Damage", damage);
        nbt.func_74768_a("Dynamax", dynamaxLevel);
        nbt.func_74778_a("Flags", String.join(",", flags));
        nbt.func_74778_a("Ribbons", String.join(",", ribbons.stream().map(r -> r.getType().getKey()).toList()));
        nbt.func_74757_a("Egg", egg);
        nbt.func_74768_a("EggCycles", eggCycles);
        if (originalTrainer != null) {
            nbt.func_74778_a("OT", originalTrainerUUID + "," + originalTrainer);
        }
        nbt.func_74778_a("Ball", getBall().getName());
        nbt.func_74757_a("HA", hasHiddenAbility());
        nbt.func_74768_a("Experience", experience);
        nbt.func_218657_a("ForgeData", persistentData.func_74737_b());
        return nbt;
    }

    /** Reads what writeToNBT wrote (the species is already set). */
    void readFromNBT(CompoundNBT nbt) {
        uuid = UUID.fromString(nbt.func_74779_i("UUID"));
        form = species.getForm(nbt.func_74779_i("Form"));
        level = nbt.func_74762_e("Level");
        nickname = nbt.func_74779_i("Nickname").isEmpty() ? null : nbt.func_74779_i("Nickname");
        paletteName = nbt.func_74779_i("Palette");
        gender = Gender.valueOf(nbt.func_74779_i("Gender"));
        nature = Nature.valueOf(nbt.func_74779_i("Nature"));
        growth = EnumGrowth.valueOf(nbt.func_74779_i("Growth"));
        String[] iv = nbt.func_74779_i("IVs").replaceAll("[\\[\\] ]", "").split(",");
        String[] ev = nbt.func_74779_i("EVs").split(",");
        for (BattleStatsType stat : SIX_STATS) {
            getIVs().setStat(stat, Integer.parseInt(iv[stat.ordinal()]));
            getEVs().setStat(stat, Integer.parseInt(ev[stat.ordinal()]));
        }
        moveset = new Moveset();
        for (String move : nbt.func_74779_i("Moves").split(",")) {
            if (!move.isEmpty()) {
                moveset.add(new Attack(move.substring(0, move.lastIndexOf(':')), Integer.parseInt(move.substring(move.lastIndexOf(':') + 1))));
            }
        }
        damage = nbt.func_74762_e("Damage");
        dynamaxLevel = nbt.func_74762_e("Dynamax");
        flags.clear();
        ribbons.clear();
        for (String flag : nbt.func_74779_i("Flags").split(",")) {
            if (!flag.isEmpty()) {
                flags.add(flag);
            }
        }
        for (String ribbon : nbt.func_74779_i("Ribbons").split(",")) {
            if (!ribbon.isEmpty()) {
                ribbons.add(new Ribbon(new RibbonType(ribbon)));
            }
        }
        egg = nbt.func_74762_e("Egg") != 0;
        eggCycles = nbt.func_74762_e("EggCycles");
        if (nbt.func_74764_b("OT")) {
            String ot = nbt.func_74779_i("OT");
            originalTrainerUUID = ot.startsWith("null,") ? null : UUID.fromString(ot.substring(0, ot.indexOf(',')));
            originalTrainer = ot.substring(ot.indexOf(',') + 1);
        }
        ball = PokeBallRegistry.getPokeBall(nbt.func_74779_i("Ball")).orElse(null);
        // Pixelmon restores the saved ability. This stub keeps only whether it was hidden and
        // draws the ability anew.
        setHA(nbt.func_74762_e("HA") != 0);
        experience = nbt.func_74762_e("Experience");
        CompoundNBT data = nbt.func_74775_l("ForgeData");
        for (String key : data.func_150296_c()) {
            persistentData.func_218657_a(key, data.func_74781_a(key).func_74737_b());
        }
    }

    private static final BattleStatsType[] SIX_STATS = Arrays.copyOf(BattleStatsType.values(), 6);
    private int friendship = 70;

    /** The nature a mint gave it, else null. */
    public Nature getMintNature() {
        return mintNature;
    }

    public int getFriendship() {
        return friendship;
    }

    /** Kept between 0 and 255. */
    public void setFriendship(int friendship) {
        this.friendship = Math.max(0, Math.min(255, friendship));
    }

    /** The held item if it is one that works when held, else the "air" held item. */
    public ItemHeld getHeldItemAsItemHeld() {
        return heldItem.func_77973_b() instanceof ItemHeld held ? held : ItemHeld.NO_ITEM;
    }

    /** The stand-in spreads no Pokerus: null. */
    public Pokerus getPokerus() {
        return null;
    }

    public boolean isDefaultPalette() {
        return isPalette("none");
    }

    /** Sets the steps walked towards the next egg cycle. */
    public void setEggSteps(int steps) {
        eggSteps = steps;
    }

    public void heal() {
        damage = 0;
    }

    /** Its moves anew: the form's last four level-up moves at its level. */
    public void rerollMoveset() {
        moveset = getForm().getMoves().loadMoveset(level, getAbility());
    }

    /** A plain (not hidden) ability of its form, drawn anew. */
    public void resetAbility() {
        setHA(false);
    }

    /** The name as shown: the nickname, else the species name. */
    public ITextComponent getDisplayNameWithRibbon() {
        return new StringTextComponent(getDisplayName());
    }

    public Set<String> getFlags() {
        return flags;
    }

    private Nature mintNature;

    /** A mint: it battles with that nature; its own (base) nature stays. */
    public void setMintNature(Nature mint) {
        mintNature = mint;
    }
}
