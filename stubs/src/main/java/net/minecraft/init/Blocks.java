// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockTNT;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;

/** The vanilla blocks the mod names, with their vanilla numbers, hardness and resistance. */
public class Blocks {
    private static final Material SOLID = new Material(true);
    private static final Material CLEAR = new Material(false);

    public static final Block field_150350_a = block(0, new Block(Material.field_151579_a), "air", 0F, 0F);
    public static final Block field_150348_b = block(1, new Block(Material.field_151576_e), "stone", 1.5F, 10F);
    public static final Block field_150357_h = block(7, new Block(Material.field_151576_e), "bedrock", -1F, 6000000F);
    public static final Block field_150353_l = block(11, new Block(CLEAR), "lava", 0F, 100F);
    /**
     * Sand is a plain Block here and never falls; the host's sand falls when the cell below it
     * empties.
     */
    public static final Block field_150354_m = block(12, new Block(SOLID), "sand", 0.5F, 0F);
    public static final Block field_150365_q = block(16, new Block(Material.field_151576_e), "oreCoal", 3F, 5F);
    public static final Block field_150364_r = block(17, new Block(SOLID), "log", 2F, 0F);
    public static final Block field_150359_w = block(20, new Block(CLEAR), "glass", 0.3F, 0F);
    public static final Block field_150369_x = block(21, new Block(Material.field_151576_e), "oreLapis", 3F, 5F);
    public static final Block field_150335_W = block(46, new BlockTNT(), "tnt", 0F, 0F);
    public static final Block field_150341_Y = block(48, new Block(Material.field_151576_e), "stoneMoss", 2F, 10F);
    public static final Block field_150343_Z = block(49, new Block(Material.field_151576_e), "obsidian", 50F, 2000F);
    /**
     * Fire is a plain Block here that stays put; the host's fire ticks, spreads and burns out.
     */
    public static final Block field_150480_ab = block(51, new Block(CLEAR), "fire", 0F, 0F);
    public static final Block field_150482_ag = block(56, new Block(Material.field_151576_e), "oreDiamond", 3F, 5F);
    public static final Block field_150450_ax = block(73, new Block(Material.field_151576_e), "oreRedstone", 3F, 5F);
    public static final Block field_150429_aA = block(76, new Block(CLEAR), "notGate", 0F, 0F);
    public static final Block field_150412_bA = block(129, new Block(Material.field_151576_e), "oreEmerald", 3F, 5F);

    private static Block block(int number, Block block, String name, float hardness, float resistance) {
        Block.registerBlock(number, block);
        block.func_149711_c(hardness).func_149752_b(Math.max(resistance, hardness * 5.0F / 3.0F)).func_149663_c(name);
        if (number != 0 && number != 11 && number != 51) {
            new ItemBlock(block);
        }
        return block;
    }
}
