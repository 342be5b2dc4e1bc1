// Stand-in for the host's Minecraft chat click action, not the host itself.
package net.minecraft.util.text.event;

public class ClickEvent {
    public enum Action { OPEN_URL }

    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

}
