// Stand-in for the host's Pixelmon Pokemon, not the host itself: the state the mods read and
// write.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;
import java.util.UUID;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import com.pixelmonmod.pixelmon.api.pokemon.ability.Ability;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BonusStats;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;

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

    /** Steps an egg needs before it hatches (the stand-in gives every egg the same length). */
    public static final int EGG_STEPS_TO_HATCH = 5120;

    private final CompoundNBT persistentData = new CompoundNBT();
    private final Set<String> flags = new LinkedHashSet<>();
    private int health = -1;
    private EnumGrowth growth = EnumGrowth.Ordinary;
    private IVStore ivs = IVStore.random();
    private boolean shiny;
    private boolean egg;
    private int eggSteps;
    private Ability ability;
    private ItemStack heldItem = ItemStack.field_190927_a;
    private BonusStats bonusStats;

    /** Data that mods keep on the Pokemon. */
    public CompoundNBT getPersistentData() {
        return persistentData;
    }

    public boolean hasFlag(String flag) {
        return flags.contains(flag);
    }

    public void addFlag(String flag) {
        flags.add(flag);
    }

    public String getLocalizedName() {
        return species.getName();
    }

    /** Full health until set. */
    public void setHealth(int health) {
        this.health = health;
    }

    public boolean isFainted() {
        return health == 0;
    }

    public EnumGrowth getGrowth() {
        return growth;
    }

    public void setGrowth(EnumGrowth growth) {
        this.growth = growth;
    }

    public Stats getForm() {
        return species.getDefaultForm();
    }

    public IVStore getIVs() {
        return ivs;
    }

    public void setIVs(IVStore ivs) {
        this.ivs = ivs;
    }

    public boolean isShiny() {
        return shiny;
    }

    public void setShiny(boolean shiny) {
        this.shiny = shiny;
    }

    public boolean isLegendary() {
        return species.isLegendary();
    }

    public boolean isEgg() {
        return egg;
    }

    public void setEgg(boolean egg) {
        this.egg = egg;
        this.eggSteps = 0;
    }

    public int getEggSteps() {
        return eggSteps;
    }

    /** Walked steps, times the hatch bonus; the egg hatches once it has EGG_STEPS_TO_HATCH. */
    public void addEggSteps(int steps, int bonus) {
        if (!egg) {
            return;
        }
        eggSteps += steps * Math.max(bonus, 1);
        if (eggSteps >= EGG_STEPS_TO_HATCH) {
            egg = false;
            eggSteps = 0;
        }
    }

    /** The first level-up evolution this Pokemon's level has reached, if any. */
    public Optional<Species> getDueLevelEvolution(int level) {
        for (Stats.Evolution e : species.getDefaultForm().getEvolutions()) {
            if (e.getLevel() > 0 && level >= e.getLevel()) {
                Optional<Species> to = PixelmonSpecies.get(e.getTo());
                if (to.isPresent()) {
                    return to;
                }
            }
        }
        return Optional.empty();
    }

    /** Evolves into a level-up evolution that is due; false when none is. */
    public boolean tryEvolution() {
        Optional<Species> to = getDueLevelEvolution(level);
        to.ifPresent(s -> species = s);
        return to.isPresent();
    }

    /** The owner's name while the owner is online, else null. */
    public String getOwnerName() {
        ServerPlayerEntity owner = getOwnerPlayer();
        return owner == null ? null : owner.func_200200_C_().getString();
    }

    public Ability getAbility() {
        return ability;
    }

    public void setAbility(Ability ability) {
        this.ability = ability;
    }

    /** The nickname, "" when there is none. */
    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(ITextComponent nickname) {
        this.nickname = nickname == null ? null : nickname.getString();
    }

    public ItemStack getHeldItem() {
        return heldItem;
    }

    public void setHeldItem(ItemStack heldItem) {
        this.heldItem = heldItem;
    }

    public BonusStats getBonusStats() {
        return bonusStats;
    }

    public void setBonusStats(BonusStats bonusStats) {
        this.bonusStats = bonusStats;
    }
}
