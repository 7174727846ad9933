// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/** Keeps what mods register: blocks and items by name, and every recipe. */
public class GameRegistry {
    public static final Map<String, Block> blocks = new LinkedHashMap<>();
    public static final Map<String, Item> items = new LinkedHashMap<>();
    public static final List<Recipe> recipes = new ArrayList<>();
    private static int nextBlockNumber = 256;

    /** Registers the block with an item form and the next free block number. */
    public static Block registerBlock(Block block, String name) {
        Block.registerBlock(nextBlockNumber++, block);
        items.put(name, new ItemBlock(block));
        blocks.put(name, block);
        return block;
    }

    public static Item registerItem(Item item, String name) {
        items.put(name, item);
        return item;
    }

    public static void addRecipe(ItemStack output, Object... inputs) {
        recipes.add(new Recipe(output, inputs));
    }

    /** A shaped recipe: its pattern rows, then each pattern character and what it stands for. */
    public static final class Recipe {
        public final ItemStack output;
        public final Object[] inputs;

        Recipe(ItemStack output, Object[] inputs) {
            this.output = output;
            this.inputs = inputs;
        }
    }
}
