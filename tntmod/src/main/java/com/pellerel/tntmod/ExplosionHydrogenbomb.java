package com.pellerel.tntmod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.MathHelper;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/**
 * Explosion function of the Hydrogenbomb
 */
public class ExplosionHydrogenbomb {

	private World worldObj;

	/** whether or not the explosion sets fire to blocks around it */
	public boolean isFlaming = false;

	/** whether or not destroyed blocks should drop items */
	public boolean DropsBlocks = true;

	/** whether or not this explosion spawns smoke particles and destroys the affected blocks */
	public boolean isSmoking = true;

	/** number of rays along each edge of the sampling cube */
	private int resolution = TNTmod.HydrogenbombSmoothness;

	private Random explosionRNG = new Random();
	
	/** the x, y, z coordinates where the explosion happened */
	public double explosionX;
	public double explosionY;
	public double explosionZ;

	/** the entity that caused the explosion */
	public Entity exploder;

	/** the explosion size. */
	public float explosionSize;

	/** the list with all blocks in the range of the explosion. */
	public List affectedBlockPositions = new ArrayList();

	private Map field_77288_k = new HashMap();

	/** vanilla explosion passed to the block callbacks */
	private Explosion explosion;
	
	/**
	 * Instantiates a new hydrogen bomb explosion.
	 *
	 * @param par1World the world
	 * @param par2Entity the exploding entity
	 * @param par3 the x coordinate
	 * @param par5 the y coordinate
	 * @param par7 the z coordinate
	 * @param par9 the explosion size
	 */
	public ExplosionHydrogenbomb(World par1World, Entity par2Entity, double par3, double par5, double par7, float par9) {
		worldObj = par1World;
		exploder = par2Entity;
		explosionSize = par9;
		explosionX = par3;
		explosionY = par5;
		explosionZ = par7;
		explosion = new Explosion(worldObj, exploder, explosionX, explosionY, explosionZ, explosionSize, affectedBlockPositions);
		
	}

	/**
	 * Does the first part of the explosion ({@code Creating a list with all the
	 * affected blocks}).
	 */
	public void doExplosionA() {
		float originalSize = explosionSize;
		HashSet affected = new HashSet();
		int i;
		int j;
		int k;
		double dirY;
		double dirZ;

		// Rays start only from cells on the surface of an n-by-n-by-n grid, where n is
		// resolution. With n = 16 that is 4096 - 2744 = 1352 rays. n must be at least 2, or the
		// divisions below are by zero.
		for (i = 0; i < resolution; ++i) {
			for (j = 0; j < resolution; ++j) {
				for (k = 0; k < resolution; ++k) {
					if (i == 0 || i == resolution - 1 || j == 0 || j == resolution - 1 || k == 0 || k == resolution - 1) {
						// Maps index 0..n-1 onto -1..1. With n = 16, index 5 gives 5 / 15 * 2 - 1
						// = -0.33.
						double dirX = i / (resolution - 1.0F) * 2.0F - 1.0F;
						dirY = j / (resolution - 1.0F) * 2.0F - 1.0F;
						dirZ = k / (resolution - 1.0F) * 2.0F - 1.0F;
						// Normalising makes every ray advance 0.3 blocks per step whatever its
						// direction; a corner direction has length sqrt(3) before this.
						double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
						dirX /= length;
						dirY /= length;
						dirZ /= length;
						// Each ray gets its own random strength between 0.7 and 1.3 times
						// explosionSize, so the edge of the crater is ragged.
						float power = explosionSize * (0.7F + worldObj.field_73012_v.nextFloat() * 0.6F);
						double rayX = explosionX;
						double rayY = explosionY;
						double rayZ = explosionZ;

						// Each step costs 0.225 plus (resistance + 0.3) * 0.3. Through
						// zero-resistance blocks that is 0.315 per step, so power 10 lasts about
						// 32 steps, roughly 9.5 blocks.
						for (float step = 0.3F; power > 0.0F; power -= step * 0.75F) {
							// Taken before the ray moves, so the vertical check below tests the
							// cell just sampled.
							int rayBlockY = MathHelper.func_76128_c(rayY);

							BlockPos pos = new BlockPos(rayX, rayY, rayZ);
							IBlockState state = worldObj.func_180495_p(pos);
						

							if (state.func_177230_c() != null) {
								float resistance = state.func_177230_c().getExplosionResistance(worldObj, pos, exploder, explosion);
								power -= (resistance + 0.3F) * step;
							}

							// A block is recorded only if power is still positive after paying for
							// that block's own resistance.
							if (power > 0.0F &&  state.func_177230_c() != null) {
								// The set merges positions hit by several rays into one entry.
								affected.add(pos);
							}

							rayX += dirX * step;
							rayY += dirY * step;
							rayZ += dirZ * step;

							// stop rays that leave the world vertically
							if (rayBlockY < 0 && dirY * step * 2.5D < 0.0D || rayBlockY > 256 && dirY * step * 2.5D > 0.0D) {
								break;
							}
						}
					}
				}
			}
		}

		// Appends rather than replaces, so calling this twice lists every position twice.
		affectedBlockPositions.addAll(affected);
		explosionSize *= 2.0F;
		i = MathHelper.func_76128_c(explosionX - explosionSize - 1.0D);
		j = MathHelper.func_76128_c(explosionX + explosionSize + 1.0D);
		k = MathHelper.func_76128_c(explosionY - explosionSize - 1.0D);
		int maxY = MathHelper.func_76128_c(explosionY + explosionSize + 1.0D);
		int minZ = MathHelper.func_76128_c(explosionZ - explosionSize - 1.0D);
		int maxZ = MathHelper.func_76128_c(explosionZ + explosionSize + 1.0D);
		// explosionSize is doubled only for the bounds above and leaves this method unchanged.
		explosionSize = originalSize;
	}

	/**
	 * Does the second part of the explosion ({@code Particles, block
	 * destruction, fire}).
	 *
	 * @param par1 whether to spawn particles
	 */

	public void doExplosionB(boolean par1) {

		if (explosionSize >= 2.0F && isSmoking) {
			worldObj.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, explosionX, explosionY, explosionZ, 1.0D, 0.0D, 0.0D, new int[0]);
		} else {
			worldObj.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, explosionX, explosionY, explosionZ, 1.0D, 0.0D, 0.0D, new int[0]);
		}

		Iterator iterator;
		BlockPos pos;
		Block block;

		// smoke and particles, then destroy the blocks
		if (isSmoking) {
			iterator = affectedBlockPositions.iterator();

			while (iterator.hasNext()) {
				pos = (BlockPos) iterator.next();
				// Read before the block is destroyed; the id checks further down rely on the old
				// block.
				block = worldObj.func_180495_p(pos).func_177230_c();

				if (par1) {
					double particleX = pos.func_177958_n() + worldObj.field_73012_v.nextFloat();
					double particleY = pos.func_177956_o() + worldObj.field_73012_v.nextFloat();
					double particleZ = pos.func_177952_p() + worldObj.field_73012_v.nextFloat();
					double motionX = particleX - explosionX;
					double motionY = particleY - explosionY;
					double motionZ = particleZ - explosionZ;
					double distance = MathHelper.func_76133_a(motionX * motionX + motionY * motionY + motionZ * motionZ);
					motionX /= distance;
					motionY /= distance;
					motionZ /= distance;
					// Closer blocks throw faster particles. At a distance equal to explosionSize
					// the base speed is 0.5 / 1.1 = 0.45, and at the centre it is 5. The random
					// factor then scales it by 0.3 to 1.3.
					double speed = 0.5D / (distance / explosionSize + 0.1D);
					speed *= worldObj.field_73012_v.nextFloat() * worldObj.field_73012_v.nextFloat() + 0.3F;
					motionX *= speed;
					motionY *= speed;
					motionZ *= speed;
					// The explosion particle sits halfway between the block and the centre; the
					// smoke sits at the block.
					worldObj.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, (particleX + explosionX * 1.0D) / 2.0D, (particleY + explosionY * 1.0D) / 2.0D, (particleZ + explosionZ * 1.0D) / 2.0D, motionX, motionY, motionZ, new int[0]);
					worldObj.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, particleX, particleY, particleZ, motionX, motionY, motionZ, new int[0]);

				}

				int blockId;

				
				if (block != null) {
					blockId = Block.func_149682_b(block);

					// Ids below 173 go through the block's own onBlockExploded callback; any
					// higher id takes the other world call instead.
					if (blockId != 46 && blockId < 173) {
						block.onBlockExploded(worldObj, pos, explosion);
					} else if (blockId == 46) {
						block.onBlockExploded(worldObj, pos, explosion);
					} else {
						worldObj.func_175698_g(pos);
						
					}

					// blockId still holds the id from before destruction, so the replacement goes
					// into the emptied position.
					if (blockId == 12) {
						worldObj.func_175656_a(pos, Blocks.field_150359_w.func_176223_P());
					}
					
				    if(blockId==Block.func_149682_b(Blocks.field_150341_Y)){
			        	worldObj.func_175656_a(pos, Blocks.field_150482_ag.func_176223_P());
			        }
				}
			}
		}

		

			// This pass runs whether or not isSmoking is set, and only after all destruction, so
			// every emptied position is seen.
			iterator = affectedBlockPositions.iterator();

			while (iterator.hasNext()) {
				pos = (BlockPos) iterator.next();
				block = worldObj.func_180495_p(pos).func_177230_c();
				Block blockBelow;
				int id;
				blockBelow = worldObj.func_180495_p(new BlockPos(pos.func_177958_n(), pos.func_177956_o() - 1, pos.func_177952_p())).func_177230_c();
				id = Block.func_149682_b(block);

		
				// Fire goes only where the position now has id 0 and the block below passes
				// func_149662_c.
				if (id == 0 && blockBelow.func_149662_c()) {
					worldObj.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
				}
			}
		
	}

	/**
	 * Returns the map field; nothing in this class fills it.
	 */
	public Map func_77277_b() {
		return field_77288_k;
	}

	
}
