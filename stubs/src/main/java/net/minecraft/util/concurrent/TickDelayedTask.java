// Stand-in for the host's Minecraft delayed server task, not the host itself: a task the server
// runs at a later tick.
package net.minecraft.util.concurrent;

public class TickDelayedTask implements Runnable {
    private final int tick;
    private final Runnable task;

    public TickDelayedTask(int tick, Runnable task) {
        this.tick = tick;
        this.task = task;
    }

    /** The server tick it is due at. */
    public int getTick() {
        return tick;
    }

    @Override
    public void run() {
        task.run();
    }
}
