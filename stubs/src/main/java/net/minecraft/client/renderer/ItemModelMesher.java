// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.client.renderer;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

/** Keeps the inventory model bound to each item (metadata 0, the only one the mod binds). */
public class ItemModelMesher {
    public final Map<Item, ModelResourceLocation> models = new IdentityHashMap<>();

    public void func_178086_a(Item item, int meta, ModelResourceLocation location) {
        models.put(item, location);
    }
}
