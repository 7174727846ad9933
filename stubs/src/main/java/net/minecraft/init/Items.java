// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    /**
     * These items are built here and never registered, unlike Minecraft, which takes these fields
     * from its item registry.
     */
    public static final Item field_151035_b = new Item().func_77655_b("pickaxeIron").func_77656_e(250);
    public static final Item field_151033_d = new Item().func_77655_b("flintAndSteel").func_77656_e(64);
    public static final Item field_151044_h = new Item().func_77655_b("coal");
    public static final Item field_151042_j = new Item().func_77655_b("ingotIron");
    public static final Item field_151007_F = new Item().func_77655_b("string");
    public static final Item field_151016_H = new Item().func_77655_b("sulphur");
    public static final Item field_151129_at = new Item().func_77655_b("bucketLava");
    public static final Item field_151137_ax = new Item().func_77655_b("redstone");
    public static final Item field_151119_aD = new Item().func_77655_b("clay");
    public static final Item field_151113_aN = new Item().func_77655_b("clock");
}
