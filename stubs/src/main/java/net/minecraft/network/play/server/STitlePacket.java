// Stand-in for the host's Minecraft title packet, not the host itself: a title, subtitle or
// action bar text for one player.
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;
import net.minecraft.util.text.ITextComponent;

public class STitlePacket implements IPacket<Object> {
    /**
     * Minecraft also has SUBTITLE, TIMES, CLEAR and RESET.
     */
    public enum Type { TITLE, ACTIONBAR }

    private final Type type;
    private final ITextComponent message;

    public STitlePacket(Type type, ITextComponent message) {
        this.type = type;
        this.message = message;
    }

    public Type getType() {
        return type;
    }

    public ITextComponent getMessage() {
        return message;
    }
}
