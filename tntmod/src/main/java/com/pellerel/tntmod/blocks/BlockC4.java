/*
 * Makes a block that becomes a primed EntityC4. It is set off by a func_175640_z check on
 * placement or on a neighbour change, by a right-click holding Items.field_151033_d, by an arrow
 * for which func_70027_ad is true, or by another explosion through func_180652_a. Every route
 * spawns the entity only when world.field_72995_K is false.
 */
package com.pellerel.tntmod.blocks;

import com.pellerel.tntmod.entity.EntityC4;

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

public class BlockC4 extends Block{

	/**
	 * The default state has EXPLODE false, which func_176201_c stores as metadata 0.
	 */
	public BlockC4(int id) {
		super(Material.field_151590_u);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(EXPLODE, Boolean.FALSE));
	}
	
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
        // Same check as func_176204_a, run after the super call.
        super.func_176213_c(worldIn, pos, state);
        if (worldIn.func_175640_z(pos))
        {
            this.func_176206_d(worldIn, pos, state.func_177226_a(EXPLODE, Boolean.valueOf(true)));
            worldIn.func_175698_g(pos);
        }
    }

	/**
	 * Passes func_176206_d a state with EXPLODE set true, so explode always spawns a bomb on this
	 * path; func_175698_g(pos) follows, after the bomb exists.
	 */
	public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block blockIn)
    {
        if (worldIn.func_175640_z(pos))
        {
            this.func_176206_d(worldIn, pos, state.func_177226_a(EXPLODE, Boolean.valueOf(true)));
            worldIn.func_175698_g(pos);
        }
    }

    public int func_149745_a(Random random){
        return 1;
    }

    /**
     * Spawns at the block centre with explosion.func_94613_c() as igniter and a shortened fuse of
     * nextInt(fuse / 4) + fuse / 8. With a starting fuse of 80 that is nextInt(20) + 10, so 10 to
     * 29. The starting fuse must be at least 4, because nextInt(0) throws
     * IllegalArgumentException.
     */
    public void func_180652_a(World world, BlockPos pos, Explosion explosion){
        if (!world.field_72995_K) {
            EntityC4 entityC4 = new EntityC4(world, pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F, explosion.func_94613_c());
            entityC4.fuse = world.field_73012_v.nextInt(entityC4.fuse / 4) + entityC4.fuse / 8;
            world.func_72838_d(entityC4);
        }
    }

    public void func_176206_d(World worldIn, BlockPos pos, IBlockState state)
    {
        this.explode(worldIn, pos, state, null);
    }

    /**
     * Spawns only when EXPLODE is true in the given state, with the same shortened fuse as
     * func_180652_a and no sound.
     */
    public void explode(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase igniter){
        if (!worldIn.field_72995_K){
            if (state.func_177229_b(EXPLODE)){
                EntityC4 bomb = new EntityC4(worldIn, pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F, igniter);
                bomb.fuse = (worldIn.field_73012_v.nextInt(bomb.fuse / 4) + bomb.fuse / 8);
                worldIn.func_72838_d(bomb);
            }
        }
    }

    public void onBlockDestroyedByPlayer(World world, int x, int y, int z, int meta){
        primeTnt(world, x, y, z, meta, null);
    }

    /**
     * Only bit 0 of meta counts: 1 or 3 primes the block, 0 or 2 does nothing. The bomb keeps its
     * full default fuse, and a sound plays at its position.
     */
    public void primeTnt(World world, int x, int y, int z, int meta, EntityLivingBase igniter){
        if (!world.field_72995_K){
            if ((meta & 0x1) == 1){
                EntityC4 entityC4 = new EntityC4(world, x + 0.5F, y + 0.5F, z + 0.5F, igniter);
                world.func_72838_d(entityC4);
                world.func_184148_a(null, entityC4.field_70165_t, entityC4.field_70163_u, entityC4.field_70161_v, SoundEvents.field_187904_gd, SoundCategory.BLOCKS, 1.0F, 1.0F);
            }
        }
    }

    /**
     * Only a func_184614_ca stack equal to Items.field_151033_d primes the block. That stack then
     * gets func_77972_a(1, player) and true is returned, while any other held item falls through
     * to super.
     */
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer entityplayer, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ){
        if ((entityplayer.func_184614_ca() != null) && (entityplayer.func_184614_ca().func_77973_b() == Items.field_151033_d)) {
            primeTnt(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1, entityplayer);
            world.func_175698_g(pos);
            entityplayer.func_184614_ca().func_77972_a(1, entityplayer);
            return true;
        }
        return super.func_180639_a(world, pos, state, entityplayer, hand, heldItem, side, hitX, hitY, hitZ);
    }

    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity){
        if (((entity instanceof EntityArrow)) && (!world.field_72995_K)){
            EntityArrow entityarrow = (EntityArrow)entity;
            if (entityarrow.func_70027_ad()){
                primeTnt(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1, (entityarrow.field_70250_c instanceof EntityLivingBase) ? (EntityLivingBase)entityarrow.field_70250_c : null);
                world.func_175698_g(pos);
            }
        }
    }

    public boolean func_149659_a(Explosion explosion){
        return false;
    }

	/**
	 * Stores only EXPLODE, in bit 0: true is 1 and false is 0. func_176203_a reads the bit back,
	 * so meta 3 also gives true.
	 */
	public int func_176201_c(IBlockState state)
    {
        return state.func_177229_b(EXPLODE) ? 1 : 0;
    }

    
	public IBlockState func_176203_a(int meta)
	{
		return this.func_176223_P().func_177226_a(EXPLODE, Boolean.valueOf((meta & 1) > 0));
	}
     
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {EXPLODE});
    }

	public static final PropertyBool EXPLODE = PropertyBool.func_177716_a("explode");
}
