/*
 * Spawns an EntityMeteor 500.5 above this block, centred on its x and z. func_176213_c and
 * func_176204_a force EXPLODE true and go through func_176206_d into explode. Lighting with
 * Items.field_151033_d, a burning arrow and onBlockDestroyedByPlayer go through primeTnt, which
 * needs bit 0 of a meta int. func_180652_a spawns directly with a shortened random fuse. Every
 * spawn runs only while the world's field_72995_K is false.
 */
package com.pellerel.tntmod.blocks;

import com.pellerel.tntmod.entity.EntityMeteor;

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
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class BlockMeteor extends Block {

    /**
     * A single boolean state, stored in bit 0 of the metadata by func_176203_a and func_176201_c,
     * and the only property func_180661_e registers.
     */
    public static final PropertyBool EXPLODE = PropertyBool.func_177716_a("explode");

    public BlockMeteor(int id) {
        super(Material.field_151590_u);
        // The default state has EXPLODE false; the triggers below hand explode a copy with it set
        // true instead of changing the stored state.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(EXPLODE, false));
    }

    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        super.func_176213_c(worldIn, pos, state);
        // When func_175640_z is true for pos, the forced-true copy makes explode spawn whatever
        // the stored state says, and func_175698_g then removes the block even where field_72995_K
        // is true.
        if (worldIn.func_175640_z(pos)) {
            func_176206_d(worldIn, pos, state.func_177226_a(EXPLODE, Boolean.valueOf(true)));
            worldIn.func_175698_g(pos);
        }
    }

    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state,
                              Block blockIn) {
        if (worldIn.func_175640_z(pos)) {
            func_176206_d(worldIn, pos, state.func_177226_a(EXPLODE, Boolean.valueOf(true)));
            worldIn.func_175698_g(pos);
        }
    }

    public int func_149745_a(Random random) {
        return 1;
    }

    public void func_180652_a(World worldIn, BlockPos pos, Explosion explosion) {
        if (!worldIn.field_72995_K) {

            // the meteor starts 500 blocks above the block
            EntityMeteor entityMeteor = new EntityMeteor(worldIn,
                    pos.func_177958_n() + 0.5F, pos.func_177956_o() + 500.5F, pos.func_177952_p() + 0.5F, explosion.func_94613_c());

            // Replaces the constructor's fuse with a shorter random one: from a fuse of 80,
            // nextInt(20) gives 0 to 19 and 80 / 8 adds 10, so the result is 10 to 29. The
            // starting fuse must be at least 4, or the bound is 0 and nextInt throws.
            entityMeteor.fuse = (worldIn.field_73012_v.nextInt(entityMeteor.fuse / 4) + entityMeteor.fuse / 8);
            worldIn.func_72838_d(entityMeteor);
        }
    }

    public void onBlockDestroyedByPlayer(World worldIn, int x, int y, int z, int meta) {
        this.primeTnt(worldIn, x, y, z, meta, null);
    }

    public void primeTnt(World worldIn, int x, int y, int z, int meta, EntityLivingBase igniter) {
        if (!worldIn.field_72995_K) {
            // Only bit 0 counts, so meta 1 and 3 spawn and 0 and 2 do nothing; the fuse is left as
            // the constructor set it.
            if ((meta & 1) == 1) {
                EntityMeteor entityMeteor = new EntityMeteor(worldIn,
                        x + 0.5F, y + 500.5F, z + 0.5F, igniter);
                worldIn.func_72838_d(entityMeteor);
                // The sound is played at coordinates read from the new entity, after it is added
                // to the world.
                worldIn.func_184148_a(null, entityMeteor.field_70165_t, entityMeteor.field_70163_u,
                        entityMeteor.field_70161_v, SoundEvents.field_187904_gd, SoundCategory.BLOCKS, 1.0F, 1.0F);
            }
        }
    }

    public void func_176206_d(World worldIn, BlockPos pos, IBlockState state) {
        this.explode(worldIn, pos, state, null);
    }

    /**
     * Like primeTnt, this spawns the meteor 500 blocks above the block. It spawns only when the
     * given state has EXPLODE true.
     */
    public void explode(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase igniter) {
        if (!worldIn.field_72995_K) {
            if (state.func_177229_b(EXPLODE)) {
                EntityMeteor bomb = new EntityMeteor(worldIn,
                        pos.func_177958_n() + 0.5F, pos.func_177956_o() + 500.5F,
                        pos.func_177952_p() + 0.5F, igniter);
                worldIn.func_72838_d(bomb);
                worldIn.func_184148_a(null,
                        bomb.field_70165_t, bomb.field_70163_u,
                        bomb.field_70161_v, SoundEvents.field_187904_gd,
                        SoundCategory.BLOCKS, 1.0F, 1.0F);
            }
        }
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer entityplayer,
                                 EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ) {
        if ((entityplayer.func_184614_ca() != null) && (entityplayer.func_184614_ca().func_77973_b() == Items.field_151033_d)) {
            // Meta 1 always passes primeTnt's bit-0 check, and the block is removed afterwards
            // either way.
            this.primeTnt(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1, entityplayer);
            world.func_175698_g(pos);

            // func_77972_a(1, player) is applied to the held stack, and returning true keeps the
            // superclass handler from running.
            entityplayer.func_184614_ca().func_77972_a(1, entityplayer);
            return true;
        }
        return super.func_180639_a(world, pos, state, entityplayer, hand, heldItem, side, hitX, hitY, hitZ);
    }

    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entity) {
        // Only arrows are handled, and only while field_72995_K is false; func_70027_ad on the
        // arrow must also be true.
        if (((entity instanceof EntityArrow)) && (!worldIn.field_72995_K)) {
            EntityArrow entityarrow = (EntityArrow) entity;
            if (entityarrow.func_70027_ad()) {
                // The arrow's field_70250_c is credited as igniter only when it is an
                // EntityLivingBase; any other value becomes null.
                this.primeTnt(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1, ((entityarrow.field_70250_c instanceof EntityLivingBase)) ? (EntityLivingBase) entityarrow.field_70250_c : null);
                worldIn.func_175698_g(pos);
            }
        }
    }

    public boolean func_149659_a(Explosion explosion) {
        return false;
    }

    public IBlockState func_176203_a(int meta) {
        // Only bit 0 of meta is read: meta 3 gives EXPLODE true, meta 2 gives false.
        return func_176223_P().func_177226_a(EXPLODE, (meta & 0x1) > 0);
    }

    public int func_176201_c(IBlockState state) {
        // Inverse of func_176203_a, so a meta round trip keeps only bit 0: 3 comes back as 1.
        return state.func_177229_b(EXPLODE) ? 1 : 0;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{EXPLODE});
    }
}
