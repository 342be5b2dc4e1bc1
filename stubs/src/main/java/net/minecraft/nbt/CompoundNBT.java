// Stand-in for the host's Minecraft compound tag, not the host itself. Keys keep the order in
// which they were first put.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.UUID;

public class CompoundNBT implements INBT {
    private static final Pattern PLAIN_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
    private final Map<String, INBT> map = new LinkedHashMap<>();

    /** put */
    public INBT func_218657_a(String key, INBT value) {
        return map.put(key, value instanceof IntNBT i ? i.asNumber() : value instanceof LongNBT l ? l.asNumber() : value);
    }

    /** get */
    public INBT func_74781_a(String key) {
        return map.get(key);
    }

    /** contains */
    public boolean func_74764_b(String key) {
        return map.containsKey(key);
    }

    /** remove */
    public void func_82580_o(String key) {
        map.remove(key);
    }

    /** keySet */
    public Set<String> func_150296_c() {
        return map.keySet();
    }

    /** putInt */
    public void func_74768_a(String key, int value) {
        map.put(key, new NumberNBT(value, ""));
    }

    /** putShort */
    public void func_74777_a(String key, short value) {
        map.put(key, new NumberNBT(value, "s"));
    }

    /** putBoolean, stored as a byte */
    public void func_74757_a(String key, boolean value) {
        map.put(key, new NumberNBT((byte) (value ? 1 : 0), "b"));
    }

    /** putString */
    public void func_74778_a(String key, String value) {
        map.put(key, StringNBT.func_229705_a_(value));
    }

    /** getInt: 0 when missing or not a number */
    public int func_74762_e(String key) {
        return map.get(key) instanceof NumberNBT n ? n.value().intValue() : 0;
    }

    /** getShort */
    public short func_74765_d(String key) {
        return map.get(key) instanceof NumberNBT n ? n.value().shortValue() : 0;
    }

    /** getString: "" when missing */
    public String func_74779_i(String key) {
        return map.get(key) instanceof StringNBT s ? s.func_150285_a_() : "";
    }

    /** getCompound: a new empty compound when missing */
    public CompoundNBT func_74775_l(String key) {
        return map.get(key) instanceof CompoundNBT c ? c : new CompoundNBT();
    }

    /** getList of the given element type id (8 strings, 10 compounds): empty when missing */
    public ListNBT func_150295_c(String key, int type) {
        // The type argument is ignored here; Minecraft gives an empty list when the stored list
        // holds another element type.
        return map.get(key) instanceof ListNBT l ? l : new ListNBT();
    }

    /** copy */
    @Override
    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        map.forEach((k, v) -> copy.map.put(k, v.func_74737_b()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundNBT c && c.map.equals(map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, INBT> e : map.entrySet()) {
            if (out.length() > 1) {
                out.append(',');
            }
            String key = e.getKey();
            out.append(PLAIN_KEY.matcher(key).matches() ? key : StringNBT.quote(key)).append(':').append(e.getValue());
        }
        return out.append('}').toString();
    }

    /** getByte */
    public byte func_74771_c(String key) {
        return map.get(key) instanceof NumberNBT n ? n.value().byteValue() : 0;
    }

    /** getLong */
    public long func_74763_f(String key) {
        return map.get(key) instanceof NumberNBT n ? n.value().longValue() : 0L;
    }

    /** putByte */
    public void func_74774_a(String key, byte value) {
        map.put(key, new NumberNBT(value, "b"));
    }

    /** putUniqueId: kept as the UUID's text */
    public void func_186854_a(String key, UUID value) {
        // Minecraft stores a UUID as an array of four ints, not as text as this stub does.
        func_74778_a(key, value.toString());
    }

    /** getUniqueId: null when missing */
    public UUID func_186857_a(String key) {
        String s = func_74779_i(key);
        return s.isEmpty() ? null : UUID.fromString(s);
    }
}
