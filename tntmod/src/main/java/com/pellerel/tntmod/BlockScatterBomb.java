/*
 * Makes a block that, once triggered, is replaced by an EntityScatterBomb spawned at its centre,
 * with each coordinate plus 0.5. Checks on placement and on neighbour change set EXPLODE to true
 * and go through func_176206_d into explode. Right-clicking with Items.field_151033_d, or a
 * colliding arrow whose func_70027_ad() is true, goes through primeTnt with meta 1 instead. Being
 * caught in an explosion spawns a bomb from func_180652_a. EXPLODE is the only state property and
 * is stored in bit 0 of the metadata.
 */
package com.pellerel.tntmod;

import com.pellerel.tntmod.entity.EntityScatterBomb;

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
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class BlockScatterBomb extends Block {
	/**
	 * Spawning in explode depends on this flag being true in the given state, while primeTnt tests
	 * the matching metadata bit.
	 */
	public static final PropertyBool EXPLODE = PropertyBool.func_177716_a("explode");
	
	public BlockScatterBomb(int id)
  {
    super(Material.field_151590_u);
    // The default state has EXPLODE false, so a block that was just placed stays inert until a
    // trigger sets the flag.
    func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(EXPLODE, Boolean.valueOf(false)));
  }
	
  /**
   * Called whenever the block is added into the world.
   */
  @Override
  public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
  {
    super.func_176213_c(worldIn, pos, state);

    // The state is copied with EXPLODE true because explode ignores states where it is false, and
    // func_175698_g runs only after the bomb has been spawned.
    if (worldIn.func_175640_z(pos))
    {
      func_176206_d(worldIn, pos, state.func_177226_a(EXPLODE, true));
      worldIn.func_175698_g(pos);
    }
  }

  /**
   * Called when a neighboring block changes.
   */
  public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
  {
    // Same check as on placement, repeated on every neighbour change, so a block placed while
    // func_175640_z was false still fires once it returns true.
    if (worldIn.func_175640_z(pos))
    {
      func_176206_d(worldIn, pos, state.func_177226_a(EXPLODE, true));
      worldIn.func_175698_g(pos);
    }
  }

 
  /**
   * Returns the quantity of items to drop
   */
  public int func_149745_a(Random random)
  {
    return 1;
  }

  
  
  /**
   * Called upon the block being destroyed by an explosion
   */
  public void func_180652_a(World world, BlockPos pos, Explosion explosion)
  {
	  if (!world.field_72995_K)
      {
        // Passes explosion.func_94613_c() as the igniter of the new bomb.
        EntityScatterBomb bomb = new EntityScatterBomb(world, pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F, explosion.func_94613_c());
        // Replaces the fuse with a random value in [fuse/8, fuse/8 + fuse/4). For a fuse of 80
        // that is 10 to 29. A fuse below 4 makes fuse/4 zero, and nextInt then throws
        // IllegalArgumentException.
        bomb.fuse = world.field_73012_v.nextInt(bomb.fuse / 4) + bomb.fuse / 8;
        world.func_72838_d(bomb);
      }
  }

  @Override
  public void func_176206_d(World worldIn, BlockPos pos, IBlockState state)
  {
    // Passes a null igniter, and the caller must supply a state with EXPLODE true or nothing
    // spawns.
    explode(worldIn, pos, state, null);
  }

  public void explode(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase igniter)
  {
    if (!worldIn.field_72995_K)
    {
      if (state.func_177229_b(EXPLODE))
      {
    	  EntityScatterBomb bomb = new EntityScatterBomb(worldIn, pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F, igniter);

          
          // Same fuse randomisation as the explosion path, so the starting fuse must again be at
          // least 4.
          bomb.fuse = worldIn.field_73012_v.nextInt(bomb.fuse / 4) + bomb.fuse / 8;
          worldIn.func_72838_d(bomb);
       
      }
    }
  }
  
  public void onBlockDestroyedByPlayer(World world, int x, int y, int z, int meta)
  {
 	  // Forwards the block's meta, so a bomb spawns only when bit 0 is set.
 	  this.primeTnt(world, x, y, z, meta, null);
  }

  public void primeTnt(World world, int x, int y, int z, int meta, EntityLivingBase igniter)
  {
    // Unlike explode, this keeps the entity's own fuse and plays the primed sound on spawn.
    if (!world.field_72995_K && (meta & 1) == 1)
    {
      EntityScatterBomb entityScatterBomb = new EntityScatterBomb(world, x + 0.5F, y + 0.5F, z + 0.5F, igniter);
      world.func_72838_d(entityScatterBomb);
      world.func_72956_a(entityScatterBomb, "game.tnt.primed", 1.0F, 1.0F);
    }
  }
  
  /**
   * Called upon block activation (right click on the block.)
   */
  @Override
  public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer entityplayer, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
  {
    if (entityplayer.func_71045_bC() != null && entityplayer.func_71045_bC().func_77973_b() == Items.field_151033_d)
    {
    	// Meta 1 always passes primeTnt's bit test. After priming, the block is cleared and the
    	// held stack gets func_77972_a(1, player).
    	this.primeTnt(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1, entityplayer);
    	
      world.func_175698_g(pos);
      entityplayer.func_71045_bC().func_77972_a(1, entityplayer);
      return true;
    }
    else
    {
      // Any other held item, or an empty hand, falls back to the superclass result.
      return super.func_180639_a(world, pos, state, entityplayer, hand, heldItem, side, hitX, hitY, hitZ);
    }
  }

  /**
   * Called when an entity collides with the block; a burning arrow primes it.
   */
  public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity)
  {
    if ((entity instanceof EntityArrow) && !world.field_72995_K)
    {
      EntityArrow entityarrow = (EntityArrow)entity;

      if (entityarrow.func_70027_ad())
      {
          // The arrow's field_70250_c becomes the igniter only if it is an EntityLivingBase, and
          // null otherwise.
          primeTnt(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1, (entityarrow.field_70250_c instanceof EntityLivingBase ? (EntityLivingBase)entityarrow.field_70250_c : null));
          world.func_175698_g(pos);
      }
    }
  }

  
  @Override
  public boolean func_149659_a(Explosion explosion)
  {
    // Returns false for every explosion, whatever its source.
    return false;
  }
  
  /**
   * Convert the given metadata into a BlockState for this Block
   */
  public IBlockState func_176203_a(int meta)
  {
    // Only bit 0 is read, so meta 3 gives EXPLODE true and meta 2 gives false.
    return this.func_176223_P().func_177226_a(EXPLODE, (meta & 1) > 0);
  }

  /**
   * Convert the BlockState into the correct metadata value
   */
  public int func_176201_c(IBlockState state)
  {
    // Inverse of func_176203_a, so meta 3 read in and written back comes out as 1.
    return state.func_177229_b(EXPLODE) ? 1 : 0;
  }

  protected BlockStateContainer func_180661_e()
  {
    // EXPLODE is the single registered property, matching the one metadata bit used above.
    return new BlockStateContainer(this, new IProperty[] {EXPLODE});
  }
}
