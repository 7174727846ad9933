// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraftforge.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

/** Keeps each entity class's mod entity number and its global number. */
public class EntityRegistry {
    public static final Map<Class<? extends Entity>, Integer> modEntityIds = new LinkedHashMap<>();
    public static final Map<Class<? extends Entity>, Integer> globalIds = new LinkedHashMap<>();

    public static void registerModEntity(Class<? extends Entity> entityClass, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        modEntityIds.put(entityClass, id);
    }

    public static void registerGlobalEntityID(Class<? extends Entity> entityClass, String name, int id) {
        globalIds.put(entityClass, id);
    }

    /** The lowest global number no class holds yet. */
    public static int findGlobalUniqueEntityId() {
        int id = 0;
        while (globalIds.containsValue(id)) {
            id++;
        }
        return id;
    }
}
