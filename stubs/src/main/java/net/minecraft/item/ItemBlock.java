// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.item;

import net.minecraft.block.Block;

/** A block's item form; building one makes Item.func_150898_a find it. */
public class ItemBlock extends Item {
    private final Block block;

    public ItemBlock(Block block) {
        this.block = block;
        BLOCK_ITEMS.put(block, this);
    }

    @Override
    public String toString() {
        return block.toString();
    }
}
