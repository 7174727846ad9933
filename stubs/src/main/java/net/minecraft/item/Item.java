// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.item;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;

public class Item {
    /** Each registered block's item form. */
    protected static final Map<Block, Item> BLOCK_ITEMS = new IdentityHashMap<>();

    int maxDamage;
    private String unlocalizedName = "";
    private CreativeTabs tab;

    /**
     * A block never given an ItemBlock gives null. Here the map is filled by building an
     * ItemBlock, not by registration.
     */
    public static Item func_150898_a(Block block) {
        return BLOCK_ITEMS.get(block);
    }

    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs func_77640_w() {
        return tab;
    }

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    @Override
    public String toString() {
        return unlocalizedName;
    }
}
