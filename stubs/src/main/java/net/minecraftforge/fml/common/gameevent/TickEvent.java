// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraftforge.fml.common.gameevent;

public class TickEvent {
    public static class ClientTickEvent extends TickEvent {
    }

    public static class ServerTickEvent extends TickEvent {
    }
}
