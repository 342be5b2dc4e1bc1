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
import com.pixelmonmod.pixelmon.api.pokemon.stats.EVStore;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.pokemon.stats.LevelContainer;
import com.pixelmonmod.pixelmon.api.pokemon.stats.PokemonStats;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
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

    private final PokemonStats stats = new PokemonStats();
    private final Set<String> flags = new LinkedHashSet<>();
    private final List<RibbonType> ribbons = new ArrayList<>();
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
    private int health = 1;
    private String originalTrainer;
    private PixelmonEntity entity;

    public PokemonStats getStats() {
        return stats;
    }

    public IVStore getIVs() {
        return stats.getIVs();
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

    public Nature getNature() {
        return nature;
    }

    public void setNature(Nature nature) {
        this.nature = nature;
    }

    /** Drawn from the species' male percentage the first time it is asked. */
    public Gender getGender() {
        if (gender == null) {
            int male = species.getMalePercentage();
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

    /** Shiny is the "shiny" palette. */
    public boolean isShiny() {
        return getPalette().is("shiny");
    }

    public void setShiny(boolean shiny) {
        paletteName = shiny ? "shiny" : "none";
    }

    public void setShiny() {
        setShiny(true);
    }

    public void setNickname(ITextComponent name) {
        nickname = name == null ? null : name.getString();
    }

    public void removeNickname() {
        nickname = null;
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

    public void addRibbon(RibbonType ribbon) {
        ribbons.add(ribbon);
    }

    public boolean hasRibbon(RibbonType ribbon) {
        return ribbons.contains(ribbon);
    }

    public List<RibbonType> getRibbons() {
        return ribbons;
    }

    public CompoundNBT getPersistentData() {
        return persistentData;
    }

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

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getHealth() {
        return health;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public String getOriginalTrainer() {
        return originalTrainer;
    }

    public void setOriginalTrainer(String name) {
        originalTrainer = name;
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

    /** The slot it holds in its owner's party, -1 when it is in none. */
    public int getPosition() {
        if (ownerUUID != null) {
            for (int i = 0; i < 6; i++) {
                if (StorageProxy.getParty(ownerUUID).get(i) == this) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** Its entity in the world: the one it has out, else a new one at the position (not yet added). */
    public PixelmonEntity getOrCreatePixelmon(World world, double x, double y, double z) {
        if (entity == null || !entity.func_70089_S()) {
            entity = new PixelmonEntity(world, this);
        }
        entity.func_70107_b(x, y, z);
        return entity;
    }

    /** Its entity while it is out in the world, else null. */
    public PixelmonEntity getPixelmonEntity() {
        return entity != null && entity.func_70089_S() ? entity : null;
    }

    /** Evolves into the species it reaches by level at its current level, if any. */
    public void tryEvolution() {
        species.getLevelEvolution(level).ifPresent(evolved -> species = evolved);
    }

    public boolean hasPalette(String name) {
        return getGenderProperties().getPalette(name) != null;
    }
}
