// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configFile;

    public FMLPreInitializationEvent(File configFile) {
        this.configFile = configFile;
    }

    public File getSuggestedConfigurationFile() {
        return configFile;
    }
}
