// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.util;

public class ResourceLocation {
    private final String location;

    public ResourceLocation(String location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return location;
    }
}
