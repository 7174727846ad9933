/*
 * Two-phase custom blast that must run in order. doExplosionA casts rays from the centre, removes
 * most blocks along them at once and collects only some into affectedBlockPositions. doExplosionB
 * then draws particles and applies drops and fire to that collected list, so it depends on A
 * having run first. A vanilla Explosion built over the same list in the constructor is handed to
 * the block resistance, drop and explode hooks.
 */
package com.pellerel.tntmod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.MathHelper;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class ExplosionAntimatter
{
  public boolean isFlaming = false;
  public boolean DropsBlocks = true;
  public boolean isSmoking = true;
  /**
   * Rays start only from the surface cells of a resolution-cubed grid; AntimatterSmoothness 1
   * gives resolution 10, and 1000 minus 512 interior cells leaves 488 rays.
   */
  private int resolution = TNTmod.AntimatterSmoothness * 10;
  private Random explosionRNG = new Random();
  private World worldObj;
  public double explosionX;
  public double explosionY;
  public double explosionZ;
  public Entity exploder;
  public float explosionSize;
  public List affectedBlockPositions = new ArrayList();
  private Map blockMap = new HashMap();
  private Explosion explosion;

  public ExplosionAntimatter(World par1World, Entity par2Entity, double par3, double par5, double par7, float par9)
  {
    this.worldObj = par1World;
    this.exploder = par2Entity;
    // With par9 1.0 the size is 8, which is also the base ray strength before the random factor.
    this.explosionSize = (par9 * 8.0F);
    this.explosionX = par3;
    this.explosionY = par5;
    this.explosionZ = par7;
    this.explosion = new Explosion(this.worldObj, this.exploder, this.explosionX, this.explosionY, this.explosionZ, this.explosionSize, this.affectedBlockPositions);
  }

  public void doExplosionA()
  {
    float savedSize = this.explosionSize;
    HashSet hashset = new HashSet();

    int i;
    for (i = 0; i < this.resolution; i++) {
      for (int j = 0; j < this.resolution; j++) {
        for (int k = 0; k < this.resolution; k++) {
          if ((i == 0) || (i == this.resolution - 1) || (j == 0) || (j == this.resolution - 1) || (k == 0) || (k == this.resolution - 1))
          {
            // The grid index maps linearly onto -1..1 (with resolution 10, index 0 gives -1 and
            // index 9 gives 1) and is then normalised, so corner rays are no longer than face
            // rays.
            double dirX = i / (this.resolution - 1.0F) * 2.0F - 1.0F;
            double dirY = j / (this.resolution - 1.0F) * 2.0F - 1.0F;
            double dirZ = k / (this.resolution - 1.0F) * 2.0F - 1.0F;
            double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
            dirX /= length;
            dirY /= length;
            dirZ /= length;
            // Each ray starts with 95 to 105 percent of explosionSize, for example 7.6 to 8.4 for
            // size 8.
            float remaining = this.explosionSize * (0.95F + this.worldObj.field_73012_v.nextFloat() * 0.1F);
            double rayX = this.explosionX;
            double rayY = this.explosionY;
            double rayZ = this.explosionZ;
            float stepSize = 0.3F;
            while (remaining > 0.0F) {
              BlockPos blockpos = new BlockPos(rayX, rayY, rayZ);
              IBlockState iblockstate = this.worldObj.func_180495_p(blockpos);
              int blockId = Block.func_149682_b(iblockstate.func_177230_c());
              float resistance = iblockstate.func_177230_c().getExplosionResistance(this.worldObj, blockpos, this.exploder, this.explosion);

              // Resistance below 100 is scaled down sharply: 30 costs (30/512+0.3)*0.3, about
              // 0.11. Resistance of 100 or more costs its full value times 0.3, so 6000 costs
              // about 1800 and ends the ray in one step.
              if (resistance < 100.0F)
                remaining -= (resistance / 512.0F + 0.3F) * stepSize;
              else {
                remaining -= (resistance + 0.3F) * stepSize;
              }
              // TNT (id 46) and blocks with ids above 180 are collected; anything else is removed on the spot
              if ((remaining > 0.0F) && ((blockId == 46) || (blockId > 180))) {
                hashset.add(blockpos);
              }
              else if (remaining > 1.0F) {
                this.worldObj.func_175698_g(blockpos);
              }
              // Each step moves 0.75 blocks, and with zero resistance it costs 0.09 + 0.225 =
              // 0.315, so a strength of 8 lasts about 25 steps, roughly 19 blocks.
              rayX += dirX * stepSize * 2.5D;
              rayY += dirY * stepSize * 2.5D;
              rayZ += dirZ * stepSize * 2.5D;
              remaining -= stepSize * 0.75F;
            }
          }
        }
      }
    }

    // The HashSet keeps each position once even when several rays reach it.
    this.affectedBlockPositions.addAll(hashset);
    this.explosionSize *= 2.0F;
    i = MathHelper.func_76128_c(this.explosionX - this.explosionSize - 1.0D);
    MathHelper.func_76128_c(this.explosionX + this.explosionSize + 1.0D);
    MathHelper.func_76128_c(this.explosionY - this.explosionSize - 1.0D);
    MathHelper.func_76128_c(this.explosionY + this.explosionSize + 1.0D);
    MathHelper.func_76128_c(this.explosionZ - this.explosionSize - 1.0D);
    MathHelper.func_76128_c(this.explosionZ + this.explosionSize + 1.0D);
    // explosionSize is restored to its value on entry, so doExplosionB sees the original size.
    this.explosionSize = savedSize;
  }

  public void doExplosionB(boolean par1)
  {
    if ((this.explosionSize >= 2.0F) && (this.isSmoking))
      this.worldObj.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, this.explosionX, this.explosionY, this.explosionZ, 1.0D, 0.0D, 0.0D, new int[0]);
    else {
      this.worldObj.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, this.explosionX, this.explosionY, this.explosionZ, 1.0D, 0.0D, 0.0D, new int[0]);
    }
    Iterator iterator;
    // All block handling, not only smoke, sits inside this branch; with isSmoking false the
    // collected blocks get no drops and no onBlockExploded call.
    if (this.isSmoking) {
      iterator = this.affectedBlockPositions.iterator();

      while (iterator.hasNext())
      {
        BlockPos blockpos = (BlockPos)iterator.next();
        Block block = this.worldObj.func_180495_p(blockpos).func_177230_c();

        if (par1) {
          double px = blockpos.func_177958_n() + this.worldObj.field_73012_v.nextFloat();
          double py = blockpos.func_177956_o() + this.worldObj.field_73012_v.nextFloat();
          double pz = blockpos.func_177952_p() + this.worldObj.field_73012_v.nextFloat();
          double dx = px - this.explosionX;
          double dy = py - this.explosionY;
          double dz = pz - this.explosionZ;
          double dist = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
          dx /= dist;
          dy /= dist;
          dz /= dist;
          // Speed falls with distance: at a distance equal to explosionSize it is 0.5/1.1, about
          // 0.45, and is then scaled by a random factor from 0.3 up to 1.3.
          double speed = 0.5D / (dist / this.explosionSize + 0.1D);
          speed *= (this.worldObj.field_73012_v.nextFloat() * this.worldObj.field_73012_v.nextFloat() + 0.3F);

          dx *= speed;
          dy *= speed;
          dz *= speed;
          this.worldObj.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, (px + this.explosionX * 1.0D) / 2.0D, (py + this.explosionY * 1.0D) / 2.0D, (pz + this.explosionZ * 1.0D) / 2.0D, dx, dy, dz, new int[0]);
          this.worldObj.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, px, py, pz, dx, dy, dz, new int[0]);
        }

        if (block.func_149688_o() != Material.field_151579_a) {
          if (block.func_149659_a(this.explosion)) {
            // The chance passed is 1/explosionSize, for example 0.125 for size 8.
            block.func_180653_a(this.worldObj, blockpos, this.worldObj.func_180495_p(blockpos), 1.0F / this.explosionSize, 0);
          }
          block.onBlockExploded(this.worldObj, blockpos, this.explosion);
        }
      }
    }

    if (this.isFlaming) {
      iterator = this.affectedBlockPositions.iterator();

      while (iterator.hasNext())
      {
        BlockPos blockpos = (BlockPos)iterator.next();

        // Fire is placed only where the block now has Material.field_151579_a, the block at
        // func_177977_b passes func_149730_j, and explosionRNG rolls one in three.
        if ((this.worldObj.func_180495_p(blockpos).func_177230_c().func_149688_o() == Material.field_151579_a) && (this.worldObj.func_180495_p(blockpos.func_177977_b()).func_177230_c().func_149730_j()) && (this.explosionRNG.nextInt(3) == 0))
          this.worldObj.func_175656_a(blockpos, Blocks.field_150480_ab.func_176223_P());
      }
    }
  }

  public Map func_77277_b()
  {
    return this.blockMap;
  }
}
