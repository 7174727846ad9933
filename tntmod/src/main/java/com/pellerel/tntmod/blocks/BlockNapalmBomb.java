/*
 * Spawns an EntityNapalmBomb at the centre of the block, with 0.5 added to each coordinate.
 * func_176213_c and func_176204_a set EXPLODE true on a copy of the state and reach explode
 * through func_176206_d. The Items.field_151033_d handler, burning arrows and
 * onBlockDestroyedByPlayer call primeTnt, which needs bit 0 of meta, and func_180652_a spawns
 * directly. explode and func_180652_a shorten the fuse at random, and primeTnt plays its sound
 * before adding the entity. Nothing is spawned while field_72995_K is true.
 */
package com.pellerel.tntmod.blocks;

import com.pellerel.tntmod.entity.EntityNapalmBomb;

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

public class BlockNapalmBomb extends Block {

    public static final PropertyBool EXPLODE = PropertyBool.func_177716_a("explode");

    public BlockNapalmBomb(int id) {
        super(Material.field_151590_u);
        // EXPLODE starts false; only the forced-true copies from the triggers make explode spawn.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(EXPLODE, false));
    }

    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        super.func_176213_c(worldIn, pos, state);
        // If func_175640_z is true for pos, explode is sure to spawn, and the block is removed
        // afterwards even where field_72995_K is true.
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

            EntityNapalmBomb entityNapalmBomb = new EntityNapalmBomb(worldIn,
                    pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F, explosion.func_94613_c());

            // The fuse becomes nextInt(fuse / 4) + fuse / 8: from a fuse of 100 that is 0 to 24
            // plus 12, so 12 to 36. The starting fuse must be at least 4, since nextInt throws for
            // a bound of 0.
            entityNapalmBomb.fuse = (worldIn.field_73012_v.nextInt(entityNapalmBomb.fuse / 4) + entityNapalmBomb.fuse / 8);
            worldIn.func_72838_d(entityNapalmBomb);
        }
    }

    public void func_176206_d(World worldIn, BlockPos pos, IBlockState state) {
        // The igniter is null on this path.
        this.explode(worldIn, pos, state, null);
    }

    public void explode(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase igniter) {
        if (!worldIn.field_72995_K) {
            // States built by func_176203_a from an even meta carry EXPLODE false and spawn
            // nothing here.
            if (state.func_177229_b(EXPLODE)) {
                EntityNapalmBomb bomb = new EntityNapalmBomb(worldIn,
                        pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F, igniter);

                bomb.fuse = (worldIn.field_73012_v.nextInt(bomb.fuse / 4) + bomb.fuse / 8);
                worldIn.func_72838_d(bomb);
            }
        }
    }

    public void onBlockDestroyedByPlayer(World worldIn, int x, int y, int z, int meta) {
        // Whether anything spawns depends on bit 0 of the caller's meta.
        this.primeTnt(worldIn, x, y, z, meta, null);
    }

    public void primeTnt(World worldIn, int x, int y, int z, int meta, EntityLivingBase igniter) {
        if (!worldIn.field_72995_K) {
            if ((meta & 1) == 1) {
                EntityNapalmBomb entityNapalmBomb = new EntityNapalmBomb(worldIn,
                        x + 0.5F, y + 0.5F, z + 0.5F, igniter);
                // The sound is issued before func_72838_d adds the entity, the reverse of the
                // order in the other classes' primeTnt; its coordinates are read from the entity.
                worldIn.func_184148_a(null, entityNapalmBomb.field_70165_t, entityNapalmBomb.field_70163_u,
                        entityNapalmBomb.field_70161_v, SoundEvents.field_187904_gd, SoundCategory.BLOCKS, 1.0F, 1.0F);
                worldIn.func_72838_d(entityNapalmBomb);
            }
        }
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer entityplayer,
                                 EnumHand hand, ItemStack heldItem, EnumFacing side,
                                 float hitX, float hitY, float hitZ) {
        if ((entityplayer.func_184614_ca() != null) && (entityplayer.func_184614_ca().func_77973_b() == Items.field_151033_d)) {
            // Meta 1 always passes primeTnt's bit-0 check, and the block is then removed.
            this.primeTnt(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1, entityplayer);
            world.func_175698_g(pos);

            // The held stack gets func_77972_a(1, player), and true is returned so the superclass
            // handler is skipped.
            entityplayer.func_184614_ca().func_77972_a(1, entityplayer);
            return true;
        }
        return super.func_180639_a(world, pos, state, entityplayer, hand, heldItem, side, hitX, hitY, hitZ);
    }

    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entity) {
        if (((entity instanceof EntityArrow)) && (!worldIn.field_72995_K)) {
            EntityArrow entityarrow = (EntityArrow) entity;
            if (entityarrow.func_70027_ad()) {
                // A burning arrow credits its field_70250_c as igniter only when that is an
                // EntityLivingBase.
                this.primeTnt(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1, ((entityarrow.field_70250_c instanceof EntityLivingBase)) ? (EntityLivingBase) entityarrow.field_70250_c : null);
                worldIn.func_175698_g(pos);
            }
        }
    }

    public boolean func_149659_a(Explosion explosion) {
        return false;
    }

    public IBlockState func_176203_a(int meta) {
        // Only bit 0 of meta sets EXPLODE, so meta 5 gives true and 4 gives false.
        return func_176223_P().func_177226_a(EXPLODE, (meta & 0x1) > 0);
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(EXPLODE) ? 1 : 0;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{EXPLODE});
    }
}
