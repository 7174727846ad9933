// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.block;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class Block {
    private static final Map<Block, Integer> NUMBERS = new IdentityHashMap<>();

    protected final BlockStateContainer field_176227_L;
    private final Material material;
    private IBlockState defaultState;
    private float hardness;
    private float resistance;
    private CreativeTabs tab;
    private String unlocalizedName = "";

    public Block(Material material) {
        this.material = material;
        this.field_176227_L = func_180661_e();
        this.defaultState = field_176227_L.func_177621_b();
    }

    /** Gives the block its number, as the host's registry does. */
    public static void registerBlock(int number, Block block) {
        NUMBERS.put(block, number);
    }

    public static int func_149682_b(Block block) {
        return NUMBERS.getOrDefault(block, -1);
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[0]);
    }

    protected final void func_180632_j(IBlockState state) {
        this.defaultState = state;
    }

    public final IBlockState func_176223_P() {
        return defaultState;
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    /**
     * Always 0 here; the host's getMetaFromState throws IllegalArgumentException for any state
     * that has properties, so there a block with properties must override it.
     */
    public int func_176201_c(IBlockState state) {
        return 0;
    }

    public Block func_149752_b(float resistance) {
        this.resistance = resistance * 3.0F;
        return this;
    }

    public Block func_149711_c(float hardness) {
        this.hardness = hardness;
        this.resistance = Math.max(this.resistance, hardness * 5.0F);
        return this;
    }

    public float func_176195_g(IBlockState state, World world, BlockPos pos) {
        return hardness;
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs func_149708_J() {
        return tab;
    }

    public Block func_149663_c(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + unlocalizedName;
    }

    public Material func_149688_o() {
        return material;
    }

    public boolean func_149662_c() {
        return material.isOpaque();
    }

    public boolean func_149730_j() {
        return material.isOpaque();
    }

    public float getExplosionResistance(World world, BlockPos pos, Entity exploder, Explosion explosion) {
        return resistance / 5.0F;
    }

    public int func_149745_a(Random random) {
        return 1;
    }

    public boolean func_149659_a(Explosion explosion) {
        return true;
    }

    /** Drops the block's item form where the world's random number falls below the chance. */
    public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
        // Drops the block's own item at the exact cell centre, unlike the host, which drops
        // getItemDropped's item (so coal ore gives coal) at a small random offset.
        Item item = Item.func_150898_a(this);
        for (int i = func_149745_a(world.field_73012_v); i > 0 && item != null; i--) {
            if (world.field_73012_v.nextFloat() <= chance) {
                world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, new ItemStack(item)));
            }
        }
    }

    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
    }

    public void func_176204_a(World world, BlockPos pos, IBlockState state, Block neighborBlock) {
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
    }

    public void func_180652_a(World world, BlockPos pos, Explosion explosion) {
    }

    public void func_176206_d(World world, BlockPos pos, IBlockState state) {
    }

    /** Forge: the block goes, then hears that an explosion destroyed it. */
    public void onBlockExploded(World world, BlockPos pos, Explosion explosion) {
        world.func_175698_g(pos);
        func_180652_a(world, pos, explosion);
    }

    @Override
    public String toString() {
        // The bare unlocalized name, where the host prints Block{registry name}.
        return unlocalizedName;
    }
}
