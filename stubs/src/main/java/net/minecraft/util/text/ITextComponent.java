// Stand-in for the host's Minecraft text component, not the host itself.
package net.minecraft.util.text;

import com.google.gson.JsonObject;

public interface ITextComponent {
    /** The plain text of this component and its siblings. */
    String getString();

    /** Writes a component as the JSON text the game stores (item names, lore). */
    class Serializer {
        /** toJson */
        public static String func_150696_a(ITextComponent component) {
            // Style is dropped and siblings flatten into the text, unlike Minecraft's serializer.
            JsonObject json = new JsonObject();
            json.addProperty("text", component.getString());
            return json.toString();
        }
    }
}
