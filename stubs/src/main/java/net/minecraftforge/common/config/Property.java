// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraftforge.common.config;

public class Property {
    String value;

    Property(String value) {
        this.value = value;
    }

    /** The stored value, or the default where the stored text is not a whole number. */
    public int getInt(int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
