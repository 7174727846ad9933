/*
 * Makes the block produce an EntityHydrogenbomb, and only where world.field_72995_K is false.
 * func_176213_c and func_176204_a fire when func_175640_z(pos) holds, passing an EXPLODE-true
 * state through func_176206_d into explode. func_180652_a spawns on a nearby explosion with that
 * explosion's func_94613_c as igniter, while func_180639_a and func_180634_a prime through
 * primeTnt with meta 1. Fuses from explode and func_180652_a are randomised and shortened;
 * primeTnt keeps the entity's own fuse and plays a sound.
 */
package com.pellerel.tntmod;

import com.pellerel.tntmod.entity.EntityHydrogenbomb;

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

/**
 * Block that spawns an EntityHydrogenbomb through the same triggers as the other blocks. EXPLODE is kept
 * in metadata bit 0.
 */
public class BlockHydrogenbomb extends Block {

    /**
     * EXPLODE defaults to false, so a state read straight from the world makes explode a no-op
     * until a caller sets the flag.
     */
    public BlockHydrogenbomb(int i)
    {
        super(Material.field_151590_u);
        func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(EXPLODE, Boolean.valueOf(false)));
    }

    /**
     * Being static, it exists before any constructor runs, so the constructor can use it even
     * though it is declared afterwards.
     */
    public static final PropertyBool EXPLODE = PropertyBool.func_177716_a("explode");

    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        super.func_176213_c(worldIn, pos, state);

        // The state passed on has EXPLODE set to true because explode ignores it otherwise;
        // func_175698_g(pos) follows only after that.
        if (worldIn.func_175640_z(pos))
        {
            this.func_176206_d(worldIn, pos, state.func_177226_a(EXPLODE, Boolean.valueOf(true)));
            worldIn.func_175698_g(pos);
        }
    }

    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {
        // Rechecked on every call, so a block that did not fire on placement can still fire here
        // later.
        if (worldIn.func_175640_z(pos))
        {
            this.func_176206_d(worldIn, pos, state.func_177226_a(EXPLODE, Boolean.valueOf(true)));
            worldIn.func_175698_g(pos);
        }
    }

    public int func_149745_a(Random random)
    {
        return 1;
    }

    public void func_180652_a(World world, BlockPos pos, Explosion explosion) {
        if (!world.field_72995_K) {
            EntityHydrogenbomb bomb = new EntityHydrogenbomb(world, pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F, explosion.func_94613_c());
            // The fuse is drawn from nextInt(fuse/4) + fuse/8; a constructed fuse of 120 gives 0
            // to 29 plus 15, so 15 to 44. If the constructed fuse is below 4, the bound is 0 and
            // nextInt throws.
            bomb.fuse = world.field_73012_v.nextInt(bomb.fuse / 4) + bomb.fuse / 8;
            world.func_72838_d(bomb);
        }
    }

    /**
     * The igniter is always null here, so the placement and neighbour triggers credit no one.
     */
    public void func_176206_d(World worldIn, BlockPos pos, IBlockState state) {
        explode(worldIn, pos, state, null);
    }

    public void explode(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase igniter)
    {
        if (!worldIn.field_72995_K) {
            if (state.func_177229_b(EXPLODE))
            {
                EntityHydrogenbomb bomb = new EntityHydrogenbomb(worldIn, pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F, igniter);
                bomb.fuse = worldIn.field_73012_v.nextInt(bomb.fuse / 4) + bomb.fuse / 8;
                worldIn.func_72838_d(bomb);
            }
        }
    }

    /**
     * The integer coordinates get 0.5 added to centre the entity, and its constructed fuse is left
     * untouched, unlike in explode.
     */
    public void primeTnt(World world, int x, int y, int z, int meta, EntityLivingBase igniter) {
        if (!world.field_72995_K) {
            // Only bit 0 matters: meta 3 primes and meta 2 does not.
            if ((meta & 1) == 1) {
                EntityHydrogenbomb bomb = new EntityHydrogenbomb(world, x + 0.5F, y + 0.5F, z + 0.5F, igniter);
                world.func_72838_d(bomb);
                world.func_184148_a(null, bomb.field_70165_t, bomb.field_70163_u, bomb.field_70161_v, SoundEvents.field_187904_gd, SoundCategory.BLOCKS, 1.0F, 1.0F);
            }
        }
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer entityplayer, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ) {
        if (entityplayer.func_184614_ca() != null) {
            if (entityplayer.func_184614_ca().func_77973_b() == Items.field_151033_d) {
                primeTnt(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1, entityplayer);
                world.func_175698_g(pos);
                // func_77972_a(1, entityplayer) runs on the stack once priming and func_175698_g
                // are done; returning true means the superclass handler is not called.
                entityplayer.func_184614_ca().func_77972_a(1, entityplayer);
                return true;
            }
        }
        return super.func_180639_a(world, pos, state, entityplayer, hand, heldItem, side, hitX, hitY, hitZ);
    }

    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        if (entity instanceof EntityArrow && !world.field_72995_K) {
            EntityArrow entityarrow = (EntityArrow)entity;
            if (entityarrow.func_70027_ad()) {
                // The igniter is the arrow's shooter if it is an EntityLivingBase, and null
                // otherwise, including when there is no shooter.
                this.primeTnt(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1, entityarrow.field_70250_c instanceof EntityLivingBase ? (EntityLivingBase) entityarrow.field_70250_c : null);
                world.func_175698_g(pos);
            }
        }
    }

    @Override
    public boolean func_149659_a(Explosion explosion)
    {
        return false;
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        // EXPLODE is true for any odd meta, so 9 gives true and 8 gives false.
        return this.func_176223_P().func_177226_a(EXPLODE, ((meta & 1) > 0));
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        // Produces only 0 or 1, so a meta of 3 read in is stored back as 1.
        return (state.func_177229_b(EXPLODE) ? 1 : 0);
    }

    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {EXPLODE});
    }
}
