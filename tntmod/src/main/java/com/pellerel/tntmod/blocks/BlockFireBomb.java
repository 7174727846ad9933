/*
 * Makes a block that becomes a primed EntityFireBomb, with the same ignition routes and EXPLODE
 * state rules as the C4 block. Placement or neighbour checks, a right-click, a burning arrow or
 * another explosion each spawn the entity at the block centre, offset by 0.5 on every axis, and
 * only when world.field_72995_K is false.
 */
package com.pellerel.tntmod.blocks;

import com.pellerel.tntmod.entity.EntityFireBomb;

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

public class BlockFireBomb extends Block {

	/**
	 * EXPLODE starts false, so only the paths that set it true themselves get past the EXPLODE
	 * check in explode.
	 */
	public BlockFireBomb(int id) {
		super(Material.field_151590_u);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(EXPLODE, Boolean.valueOf(false)));
	}
	
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
        // The super call runs first, then the same check as func_176204_a.
        super.func_176213_c(worldIn, pos, state);
        if (worldIn.func_175640_z(pos))
        {
            this.func_176206_d(worldIn, pos, state.func_177226_a(EXPLODE, Boolean.valueOf(true)));
            worldIn.func_175698_g(pos);
        }
    }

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
     * Credits explosion.func_94613_c() as igniter and cuts the fuse to a random value from fuse /
     * 8 up to, but not including, fuse / 8 + fuse / 4. With a fuse of 40 that is nextInt(10) + 5,
     * so 5 to 14. The fuse must be at least 4, or nextInt(0) throws.
     */
    public void func_180652_a(World world, BlockPos pos, Explosion explosion){
        if (!world.field_72995_K) {
            EntityFireBomb entityFireBomb = new EntityFireBomb(world, pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F, explosion.func_94613_c());
            entityFireBomb.fuse = world.field_73012_v.nextInt(entityFireBomb.fuse / 4) + entityFireBomb.fuse / 8;
            world.func_72838_d(entityFireBomb);
        }
    }

    /**
     * Every call reaches explode with a null igniter, so bombs started by the func_175640_z checks
     * credit no one.
     */
    public void func_176206_d(World worldIn, BlockPos pos, IBlockState state)
    {
        this.explode(worldIn, pos, state, null);
    }

    public void explode(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase igniter){
        if (!worldIn.field_72995_K){
            if (state.func_177229_b(EXPLODE)){
                EntityFireBomb bomb = new EntityFireBomb(worldIn, pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F, igniter);
                bomb.fuse = (worldIn.field_73012_v.nextInt(bomb.fuse / 4) + bomb.fuse / 8);
                worldIn.func_72838_d(bomb);
            }
        }
    }

    public void onBlockDestroyedByPlayer(World world, int x, int y, int z, int meta){
        primeTnt(world, x, y, z, meta, null);
    }

    /**
     * Takes plain coordinates and a metadata int rather than a BlockPos and state. The right-click
     * and arrow handlers always pass meta 1, so the bit-0 check passes for them, while
     * onBlockDestroyedByPlayer passes its meta through unchanged.
     */
    public void primeTnt(World world, int x, int y, int z, int meta, EntityLivingBase igniter){
        if (!world.field_72995_K){
            if ((meta & 0x1) == 1){
                EntityFireBomb entityFireBomb = new EntityFireBomb(world, x + 0.5F, y + 0.5F, z + 0.5F, igniter);
                world.func_72838_d(entityFireBomb);
                world.func_184148_a(null, entityFireBomb.field_70165_t, entityFireBomb.field_70163_u, entityFireBomb.field_70161_v, SoundEvents.field_187904_gd, SoundCategory.BLOCKS, 1.0F, 1.0F);
            }
        }
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer entityplayer, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ){
        if ((entityplayer.func_184614_ca() != null) && (entityplayer.func_184614_ca().func_77973_b() == Items.field_151033_d)) {
            primeTnt(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1, entityplayer);
            world.func_175698_g(pos);
            entityplayer.func_184614_ca().func_77972_a(1, entityplayer);
            return true;
        }
        return super.func_180639_a(world, pos, state, entityplayer, hand, heldItem, side, hitX, hitY, hitZ);
    }

    /**
     * Reacts only to arrows with func_70027_ad true, and only when world.field_72995_K is false.
     * The shooter in field_70250_c is credited as igniter when it is an EntityLivingBase;
     * otherwise the igniter is null.
     */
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

	public int func_176201_c(IBlockState state)
    {
        return state.func_177229_b(EXPLODE) ? 1 : 0;
    }

    
	public IBlockState func_176203_a(int meta)
	{
		return this.func_176223_P().func_177226_a(EXPLODE, Boolean.valueOf((meta & 1) > 0));
	}
     
    /**
     * Declares EXPLODE as the only property. EXPLODE is already set whenever this runs, because
     * static fields are initialised with the class, before any instance exists, even though the
     * field is declared last.
     */
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {EXPLODE});
    }

	public static final PropertyBool EXPLODE = PropertyBool.func_177716_a("explode");
}
