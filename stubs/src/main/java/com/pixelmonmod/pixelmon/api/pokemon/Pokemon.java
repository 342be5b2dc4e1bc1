// Stand-in for the host's Pixelmon Pokemon, not the host itself: the state the mods read and
// write.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;
import java.util.UUID;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.GenderProperties;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.stats.EVStore;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import standin.SpeciesData;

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

    private final Set<String> flags = new HashSet<>();
    private String palette = "none";
    private EnumGrowth growth = EnumGrowth.Ordinary;
    private final IVStore ivs = IVStore.createRandomNewIVs();
    private final EVStore evs = new EVStore();
    private int experience;
    private Nature nature = Nature.getRandomNature();
    private Gender gender;
    private PokeBall ball = new PokeBall("poke_ball");
    private String originalTrainer;

    /** The owner's name while the owner is online, else null. */
    public String getOwnerName() {
        ServerPlayerEntity owner = getOwnerPlayer();
        return owner == null ? null : owner.func_200200_C_().getString();
    }

    /** The name of the first trainer, who caught or got it first. */
    public String getOriginalTrainer() {
        return originalTrainer;
    }

    public void setOriginalTrainer(String name) {
        originalTrainer = name;
    }

    /** Evolves into the species it reaches by level at its current level, if any. */
    public void tryEvolution() {
        SpeciesData.levelEvolution(species, level).ifPresent(evolved -> species = evolved);
    }

    public boolean hasFlag(String flag) {
        return flags.contains(flag);
    }

    public void addFlag(String flag) {
        flags.add(flag);
    }

    public void removeFlag(String flag) {
        flags.remove(flag);
    }

    /** The palettes (skins) its species has for its gender. */
    public GenderProperties getGenderProperties() {
        return new GenderProperties(SpeciesData.palettes(species).stream().map(PaletteProperties::new).toArray(PaletteProperties[]::new));
    }

    public PaletteProperties getPalette() {
        return new PaletteProperties(palette);
    }

    public boolean hasPalette(String name) {
        return SpeciesData.palettes(species).contains(name);
    }

    /** Only a palette its species has is taken. */
    public void setPalette(String name) {
        if (hasPalette(name)) {
            palette = name;
        }
    }

    public boolean isShiny() {
        return palette.equals("shiny");
    }

    public void setShiny(boolean shiny) {
        palette = shiny ? "shiny" : "none";
    }

    public EnumGrowth getGrowth() {
        return growth;
    }

    public void setGrowth(EnumGrowth growth) {
        this.growth = growth;
    }

    public IVStore getIVs() {
        return ivs;
    }

    public EVStore getEVs() {
        return evs;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public Nature getNature() {
        return nature;
    }

    public void setNature(Nature nature) {
        this.nature = nature;
    }

    /** Drawn from the species' share of males on first ask; NONE for a genderless species. */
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

    /** The ball it was caught in. */
    public PokeBall getBall() {
        return ball;
    }

    public void setBall(PokeBall ball) {
        this.ball = ball;
    }
}
