// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.server;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ServerCommandManager;

public class MinecraftServer {
    private final ServerCommandManager commandManager = new ServerCommandManager();

    public ICommandManager func_71187_D() {
        return commandManager;
    }
}
