// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Number> tags = new HashMap<>();

    public void func_74774_a(String key, byte value) {
        tags.put(key, value);
    }

    public byte func_74771_c(String key) {
        return tags.getOrDefault(key, 0).byteValue();
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public int func_74762_e(String key) {
        return tags.getOrDefault(key, 0).intValue();
    }
}
