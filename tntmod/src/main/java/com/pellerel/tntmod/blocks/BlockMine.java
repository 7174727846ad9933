/*
 * Calls the world's func_72876_a at the block's own coordinates with a null first argument, 4.0F
 * and true, rather than spawning an entity. func_176213_c and func_176204_a reach it through
 * func_176206_d, which goes ahead only about one time in eight and ignores EXPLODE. func_180652_a
 * and the Items.field_151033_d handler call func_72876_a straight away.
 */
package com.pellerel.tntmod.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class BlockMine extends Block {

    public static final PropertyBool EXPLODE = PropertyBool.func_177716_a("explode");

    public BlockMine(int id) {
        super(Material.field_151590_u);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(EXPLODE, false));
    }

    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        super.func_176213_c(worldIn, pos, state);
        if (worldIn.func_175640_z(pos)) {
            // func_176206_d goes off one time in eight, whatever EXPLODE says. The block is
            // removed afterwards.
            func_176206_d(worldIn, pos, state.func_177226_a(EXPLODE, Boolean.valueOf(true)));
            // In the other seven cases out of eight, this still removes the block with no
            // func_72876_a call.
            worldIn.func_175698_g(pos);
        }
    }

    @Override
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state,
                              Block blockIn) {
        if (worldIn.func_175640_z(pos)) {
            // Same roll and removal as func_176213_c.
            func_176206_d(worldIn, pos, state.func_177226_a(EXPLODE, Boolean.valueOf(true)));
            worldIn.func_175698_g(pos);
        }
    }

    @Override
    public int func_149745_a(Random random) {
        return 1;
    }

    @Override
    public void func_180652_a(World worldIn, BlockPos pos, Explosion explosion) {
        if (!worldIn.field_72995_K) {
            // There is no roll here, and this method does not remove the block.
            worldIn.func_72876_a(null, pos.func_177958_n(), pos.func_177956_o(),
                    pos.func_177952_p(), 4.0F, true);
        }
    }

    @Override
    public void func_176206_d(World worldIn, BlockPos pos, IBlockState state) {
        // one in eight chance to go off
        int rand = (int) (Math.random() * 8);
        if (rand == 0) {
            // The meta from func_176201_c is passed on, but primeTnt reads neither it nor the
            // igniter.
            this.primeTnt(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), func_176201_c(state), null);
        }
    }

    public void primeTnt(World worldIn, int x, int y, int z, int meta, EntityLivingBase igniter) {
        // Runs whatever field_72995_K is, unlike func_180652_a, which checks it.
        worldIn.func_72876_a(null, x, y, z, 4.0F, true);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer entityplayer,
                                 EnumHand hand, ItemStack heldItem, EnumFacing side,
                                 float hitX, float hitY, float hitZ) {

        if ((entityplayer.func_184614_ca() != null) && (entityplayer.func_184614_ca().func_77973_b() == Items.field_151033_d)) {
            // The block is not removed and the held stack is not touched here; returning true
            // keeps the superclass handler from running.
            world.func_72876_a(null, pos.func_177958_n(), pos.func_177956_o(),
                    pos.func_177952_p(), 4.0F, true);
            return true;
        }
        return super.func_180639_a(world, pos, state, entityplayer, hand, heldItem, side, hitX, hitY, hitZ);
    }

    public void onEntityCollidedWithBlock(World worldIn, int x, int y, int z, Entity entity) {
    }

    @Override
    public boolean func_149659_a(Explosion explosion) {
        return false;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Only bit 0 of meta is read: 1 gives EXPLODE true, 2 gives false.
        return func_176223_P().func_177226_a(EXPLODE, (meta & 0x1) > 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(EXPLODE) ? 1 : 0;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{EXPLODE});
    }
}
