// Stand-in for the host's Minecraft string tag, not the host itself.
package net.minecraft.nbt;

public final class StringNBT implements INBT {
    private final String value;

    private StringNBT(String value) {
        this.value = value;
    }

    /** valueOf */
    public static StringNBT func_229705_a_(String value) {
        return new StringNBT(value);
    }

    /** getString */
    public String func_150285_a_() {
        return value;
    }

    @Override
    public INBT func_74737_b() {
        return this;
    }

    /**
     * Always double-quotes here, unlike Minecraft, which single-quotes text containing a double
     * quote.
     */
    static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringNBT s && s.value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return quote(value);
    }
}
