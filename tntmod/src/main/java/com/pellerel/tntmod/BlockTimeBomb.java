/*
 * Block that turns into a ticking EntityTimeBomb when it is set off by a held item, a burning
 * arrow, an explosion or the world's func_175640_z check. A right click with any other item
 * changes the fuse length instead. Its only state property, EXPLODE, lives in metadata bit 0.
 * explode spawns nothing unless EXPLODE is true, so the check handlers set it before calling
 * func_176206_d. Except for the arrow path, which passes a fuse of 0, every spawn takes its fuse
 * from the static TNTmod.TimeBombFuse, so a length set through one block applies to bombs spawned
 * later from any block.
 */
package com.pellerel.tntmod;

import com.pellerel.tntmod.entity.EntityTimeBomb;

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
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class BlockTimeBomb extends Block
{
  public static final PropertyBool EXPLODE = PropertyBool.func_177716_a("explode");
  /**
   * Debounce deadline in milliseconds; while canRightClick is false, each click before this time
   * pushes it another 200 ms forward.
   */
  private long ignoreClicksUntil = 0L;
  /**
   * Cleared after each fuse change and set again only by a click that arrives after
   * ignoreClicksUntil; that click changes nothing, and the next one doubles the fuse.
   */
  private boolean canRightClick = true;

  public BlockTimeBomb(int par1)
  {
    super(Material.field_151590_u);
    // The default state has EXPLODE false, so explode does nothing for a plain block until a
    // handler sets the flag.
    func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(EXPLODE, Boolean.valueOf(false)));
  }

  public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
  {
    super.func_176213_c(worldIn, pos, state);

    // Same check as in func_176204_a, run on placement so that a block put down where the check
    // already holds fires at once and is then removed.
    if (worldIn.func_175640_z(pos))
    {
      func_176206_d(worldIn, pos, state.func_177226_a(EXPLODE, Boolean.valueOf(true)));
      worldIn.func_175698_g(pos);
    }
  }

  public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
  {
    if (worldIn.func_175640_z(pos))
    {
      func_176206_d(worldIn, pos, state.func_177226_a(EXPLODE, Boolean.valueOf(true)));
      worldIn.func_175698_g(pos);
    }
  }

  public void func_180649_a(World worldIn, BlockPos pos, EntityPlayer playerIn)
  {
  }

  public int func_149745_a(Random par1Random)
  {
    return 1;
  }

  public void func_180652_a(World par1World, BlockPos pos, Explosion par5Explosion)
  {
    if (!par1World.field_72995_K)
    {
      // The explosion's placer from func_94613_c becomes the bomb's owner, and adding 0.5 to each
      // coordinate centres the bomb in the block.
      EntityTimeBomb entityTimeBomb = new EntityTimeBomb(par1World, pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F, par5Explosion.func_94613_c());
      entityTimeBomb.fuse = TNTmod.TimeBombFuse;
      par1World.func_72838_d(entityTimeBomb);
    }
  }

  public void onBlockDestroyedByPlayer(World par1World, int par2, int par3, int par4, int par5)
  {
    primeTnt(par1World, par2, par3, par4, par5, null, TNTmod.TimeBombFuse);
  }

  public void primeTnt(World par1World, int par2, int par3, int par4, int par5, EntityLivingBase par6EntityLivingBase, int Fuse)
  {
    // Only an odd par5 spawns anything; the click and arrow handlers pass 1, while
    // onBlockDestroyedByPlayer forwards whatever par5 it receives.
    if ((!par1World.field_72995_K) && ((par5 & 0x1) == 1))
    {
      EntityTimeBomb entityTimeBomb = new EntityTimeBomb(par1World, par2 + 0.5F, par3 + 0.5F, par4 + 0.5F, par6EntityLivingBase);
      entityTimeBomb.fuse = Fuse;
      par1World.func_72838_d(entityTimeBomb);
      par1World.func_72956_a(entityTimeBomb, "game.tnt.primed", 1.0F, 1.0F);
    }
  }

  public void func_176206_d(World worldIn, BlockPos pos, IBlockState state)
  {
    explode(worldIn, pos, state, null);
  }

  public void explode(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase igniter)
  {
    // No fuse is set here, so the bomb keeps the TNTmod.TimeBombFuse value it read when
    // EntityTimeBomb was constructed.
    if ((!worldIn.field_72995_K) && state.func_177229_b(EXPLODE))
    {
      EntityTimeBomb bomb = new EntityTimeBomb(worldIn, pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F, igniter);
      worldIn.func_72838_d(bomb);
      worldIn.func_72956_a(bomb, "game.tnt.primed", 1.0F, 1.0F);
    }
  }

  public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer entityplayer, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
  {
    // Both item branches prime with the shared fuse, remove the block, apply one point of damage
    // to the held stack through func_77972_a and report the click as handled.
    if ((entityplayer.func_71045_bC() != null) && (entityplayer.func_71045_bC().func_77973_b() == Items.field_151033_d))
    {
      primeTnt(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1, entityplayer, TNTmod.TimeBombFuse);
      world.func_175698_g(pos);
      entityplayer.func_71045_bC().func_77972_a(1, entityplayer);
      return true;
    }
    if ((entityplayer.func_71045_bC() != null) && (entityplayer.func_71045_bC().func_77969_a(new ItemStack(Blocks.field_150429_aA))))
    {
      primeTnt(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1, entityplayer, TNTmod.TimeBombFuse);
      world.func_175698_g(pos);
      entityplayer.func_71045_bC().func_77972_a(1, entityplayer);
      return true;
    }
    // Any other right click doubles the shared fuse time, wrapping back to 8 past 10000
    if (canRightClick) {
      TNTmod.TimeBombFuse *= 2;

      // Example: 8192 doubles to 16384, which is over 10000, so the fuse becomes 8; 5000 doubles
      // to exactly 10000 and is kept.
      if (TNTmod.TimeBombFuse > 10000) {
        TNTmod.TimeBombFuse = 8;
      }

      entityplayer.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Ignition time set to " + TNTmod.TimeBombFuse + "."));

      ignoreClicksUntil = (System.currentTimeMillis() + 200L);
      canRightClick = false;
      return true;
    }
    if (!canRightClick) {
      // A click after the deadline re-enables doubling but still returns false; a click inside the
      // deadline extends it, so rapid clicking keeps the block locked.
      if (ignoreClicksUntil < System.currentTimeMillis()) {
        canRightClick = true;
      }
      else {
        ignoreClicksUntil = (System.currentTimeMillis() + 200L);
      }
    }
    return false;
  }

  public void func_180634_a(World par1World, BlockPos pos, IBlockState state, Entity par5Entity)
  {
    if (((par5Entity instanceof EntityArrow)) && (!par1World.field_72995_K))
    {
      EntityArrow entityarrow = (EntityArrow)par5Entity;

      if (entityarrow.func_70027_ad())
      {
        // A fuse of 0 makes the bomb explode on its first tick; the arrow's shooter becomes the
        // owner only when it is an EntityLivingBase.
        primeTnt(par1World, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1, (entityarrow.field_70250_c instanceof EntityLivingBase) ? (EntityLivingBase)entityarrow.field_70250_c : null, 0);
        par1World.func_175698_g(pos);
      }
    }
  }

  public boolean func_149659_a(Explosion par1Explosion)
  {
    return false;
  }

  public IBlockState func_176203_a(int meta)
  {
    // Only bit 0 of meta counts: 3 gives EXPLODE true, 2 gives false, and func_176201_c writes
    // back only 1 or 0.
    return func_176223_P().func_177226_a(EXPLODE, Boolean.valueOf((meta & 0x1) > 0));
  }

  public int func_176201_c(IBlockState state)
  {
    return state.func_177229_b(EXPLODE) ? 1 : 0;
  }

  protected BlockStateContainer func_180661_e()
  {
    return new BlockStateContainer(this, new IProperty[] { EXPLODE });
  }
}
