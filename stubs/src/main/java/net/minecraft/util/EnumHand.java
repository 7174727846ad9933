// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND, OFF_HAND
}
