// Stand-in for the host's Pixelmon Pokemon, not the host itself: the state the mods read and
// write.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;
import java.util.UUID;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.type.RibbonType;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.pokemon.stats.EVStore;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.battles.attacks.ImmutableAttack;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class Pokemon {
    private UUID uuid = UUID.randomUUID();
    private Species species;
    private int level = 1;
    private Moveset moveset = new Moveset();
    private UUID ownerUUID;
    private String nickname;

    public Pokemon(Species species) {
        this.species = species;
        initialize(InitializeCategory.INTRINSIC_FORCEFUL, InitializeCategory.SPECIES);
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

    private String form = "";
    /** "none" for the plain colouring, "shiny" for the shiny one */
    private String palette = "none";
    private Gender gender = Gender.NONE;
    private Nature nature = Nature.HARDY;
    private EnumGrowth growth = EnumGrowth.Ordinary;
    private final IVStore ivs = IVStore.createRandomNewIVs();
    private final EVStore evs = new EVStore();
    /** HP lost; health is max health less this, so a level-up raises both */
    private int damage;
    private int dynamaxLevel;
    private final Set<String> flags = new LinkedHashSet<>();
    private final List<RibbonType> ribbons = new ArrayList<>();
    private boolean egg;
    private int eggCycles;
    private PokeBall ball;
    private UUID originalTrainerUUID;
    private String originalTrainer;
    private PixelmonEntity entity;

    public boolean isLegendary() {
        return species.isLegendary();
    }

    public boolean isUltraBeast() {
        return species.isUltraBeast();
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public Nature getNature() {
        return nature;
    }

    public void setNature(Nature nature) {
        this.nature = nature;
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

    public int getDynamaxLevel() {
        return dynamaxLevel;
    }

    public void setDynamaxLevel(int level) {
        dynamaxLevel = level;
    }

    /** (2 base + IV + EV/4) * level / 100 + level + 10 */
    public int getMaxHealth() {
        int base = getForm().getBaseStat(BattleStatsType.HP);
        return (2 * base + ivs.getStat(BattleStatsType.HP) + evs.getStat(BattleStatsType.HP) / 4) * level / 100 + level + 10;
    }

    public int getHealth() {
        return Math.max(0, getMaxHealth() - damage);
    }

    public void setHealth(int health) {
        damage = getMaxHealth() - Math.max(0, Math.min(health, getMaxHealth()));
    }

    public boolean isShiny() {
        return palette.equals("shiny");
    }

    public void setShiny() {
        setShiny(true);
    }

    public void setShiny(boolean shiny) {
        palette = shiny ? "shiny" : isShiny() ? "none" : palette;
    }

    public PaletteProperties getPalette() {
        return new PaletteProperties(palette);
    }

    public boolean isPalette(String name) {
        return palette.equalsIgnoreCase(name);
    }

    public boolean hasPalette(String name) {
        return getForm().hasPalette(name);
    }

    public void setPalette(String name) {
        palette = name;
    }

    public Stats getForm() {
        return species.getForm(form);
    }

    public boolean isDefaultForm() {
        return getForm().equals(species.getDefaultForm());
    }

    public void setForm(String name) {
        form = species.getForm(name).getName();
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public boolean hasFlag(String flag) {
        return flags.contains(flag);
    }

    public boolean isUnbreedable() {
        return hasFlag("unbreedable");
    }

    public boolean isUntradeable() {
        return hasFlag("untradeable");
    }

    public void addRibbon(RibbonType ribbon) {
        ribbons.add(ribbon);
    }

    public List<RibbonType> getRibbons() {
        return ribbons;
    }

    public void makeEgg() {
        egg = true;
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

    public PokeBall getBall() {
        return ball;
    }

    public void setBall(PokeBall ball) {
        this.ball = ball;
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

    public String getOriginalTrainer() {
        return originalTrainer;
    }

    /** The stand-in's Pokemon have no abilities. */
    public String getAbilityName() {
        return "";
    }

    /** The entity while this Pokemon is out in a world. */
    public Optional<PixelmonEntity> getPixelmonEntity() {
        return Optional.ofNullable(entity);
    }

    /** Its entity, made in the overworld (not added to it) when it has none. */
    public PixelmonEntity getOrCreatePixelmon() {
        if (entity == null) {
            entity = new PixelmonEntity(ServerLifecycleHooks.getCurrentServer().func_241755_D_(), this);
        }
        return entity;
    }

    /** Becomes that species in its default form; updateStats also heals it fully. */
    public void setSpecies(RegistryValue<Species> species, boolean updateStats) {
        this.species = species.getValueUnsafe();
        form = this.species.getDefaultForm().getName();
        if (updateStats) {
            damage = 0;
        }
    }

    public void initialize(InitializeCategory... categories) {
        for (InitializeCategory category : categories) {
            if (category == InitializeCategory.INTRINSIC_FORCEFUL) {
                ivs.copyIVs(IVStore.createRandomNewIVs());
                nature = Nature.getRandomNature();
                growth = EnumGrowth.getRandomGrowth();
                palette = "none";
                int male = getForm().getMalePercentage();
                gender = male < 0 ? Gender.NONE : ThreadLocalRandom.current().nextInt(100) < male ? Gender.MALE : Gender.FEMALE;
            } else {
                form = getForm().getName();
                moveset = new Moveset();
                for (ImmutableAttack move : getForm().getMoves().getAllLevelUpMoves()) {
                    moveset.addImmutable(move);
                }
                damage = 0;
            }
        }
    }

    /** Writes what this Pokemon is into the tag. */
    public CompoundNBT writeToNBT(CompoundNBT nbt) {
        nbt.func_74778_a("UUID", uuid.toString());
        nbt.func_74768_a("Dex", species.getDex());
        nbt.func_74778_a("Form", form);
        nbt.func_74768_a("Level", level);
        nbt.func_74778_a("Nickname", nickname == null ? "" : nickname);
        nbt.func_74778_a("Palette", palette);
        nbt.func_74778_a("Gender", gender.name());
        nbt.func_74778_a("Nature", nature.name());
        nbt.func_74778_a("Growth", growth.name());
        nbt.func_74778_a("IVs", Arrays.toString(ivs.getArray()));
        StringBuilder evText = new StringBuilder();
        StringBuilder moves = new StringBuilder();
        for (BattleStatsType stat : BattleStatsType.values()) {
            evText.append(evs.getStat(stat)).append(',');
        }
        for (Attack a : moveset) {
            moves.append(a.getName()).append(':').append(a.pp).append(',');
        }
        nbt.func_74778_a("EVs", evText.toString());
        nbt.func_74778_a("Moves", moves.toString());
        nbt.func_74768_a("Damage", damage);
        nbt.func_74768_a("Dynamax", dynamaxLevel);
        nbt.func_74778_a("Flags", String.join(",", flags));
        nbt.func_74778_a("Ribbons", String.join(",", ribbons.stream().map(RibbonType::getKey).toList()));
        nbt.func_74757_a("Egg", egg);
        nbt.func_74768_a("EggCycles", eggCycles);
        if (originalTrainerUUID != null) {
            nbt.func_74778_a("OT", originalTrainerUUID + "," + originalTrainer);
        }
        return nbt;
    }

    /** Reads what writeToNBT wrote (the species is already set). */
    void readFromNBT(CompoundNBT nbt) {
        uuid = UUID.fromString(nbt.func_74779_i("UUID"));
        form = nbt.func_74779_i("Form");
        level = nbt.func_74762_e("Level");
        nickname = nbt.func_74779_i("Nickname").isEmpty() ? null : nbt.func_74779_i("Nickname");
        palette = nbt.func_74779_i("Palette");
        gender = Gender.valueOf(nbt.func_74779_i("Gender"));
        nature = Nature.valueOf(nbt.func_74779_i("Nature"));
        growth = EnumGrowth.valueOf(nbt.func_74779_i("Growth"));
        String[] iv = nbt.func_74779_i("IVs").replaceAll("[\\[\\] ]", "").split(",");
        String[] ev = nbt.func_74779_i("EVs").split(",");
        for (BattleStatsType stat : BattleStatsType.values()) {
            ivs.setStat(stat, Integer.parseInt(iv[stat.ordinal()]));
            evs.setStat(stat, Integer.parseInt(ev[stat.ordinal()]));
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
                ribbons.add(new RibbonType(ribbon));
            }
        }
        egg = nbt.func_74762_e("Egg") != 0;
        eggCycles = nbt.func_74762_e("EggCycles");
        if (nbt.func_74764_b("OT")) {
            String ot = nbt.func_74779_i("OT");
            originalTrainerUUID = UUID.fromString(ot.substring(0, ot.indexOf(',')));
            originalTrainer = ot.substring(ot.indexOf(',') + 1);
        }
    }
}
