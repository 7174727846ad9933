package com.pellerel.tntmod;

import com.pellerel.tntmod.entity.EntityLavabomb;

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
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.MathHelper;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/**
 * Explosion function of the meteor
 */
public class ExplosionMeteor {

	private World worldObj;

	/** whether or not the explosion sets fire to blocks around it */
	public boolean isFlaming = false;

	/** whether or not destroyed blocks should drop items */
	public boolean DropsBlocks = true;

	/** whether or not this explosion spawns smoke particles and destroys the affected blocks */
	public boolean isSmoking = true;

	/** number of rays along each edge of the sampling cube */
	private int resolution = TNTmod.MeteorSmoothness;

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
	
	/** number of lava bombs spawned */
	
	int lavabombs;

	/** the entity credited with the spawned lava bombs */
	EntityLivingBase owner;

	/**
	 * Instantiates a new explosion meteor.
	 *
	 * @param par1World the world
	 * @param par2Entity the exploding entity
	 * @param par3 the x coordinate
	 * @param par5 the y coordinate
	 * @param par7 the z coordinate
	 * @param par9 the explosion size
	 * @param owner the entity credited with the lava bombs
	 */
	public ExplosionMeteor(World par1World, Entity par2Entity, double par3,
			double par5, double par7, float par9, EntityLivingBase owner) {
		worldObj = par1World;
		exploder = par2Entity;
		explosionSize = par9;
		explosionX = par3;
		explosionY = par5;
		explosionZ = par7;
		this.owner = owner;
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

		// As in the other explosions, rays start from the surface cells of an n-by-n-by-n grid; n
		// must be at least 2 to avoid dividing by zero.
		for (i = 0; i < resolution; ++i) {
			for (j = 0; j < resolution; ++j) {
				for (k = 0; k < resolution; ++k) {
					if (i == 0 || i == resolution - 1 || j == 0
							|| j == resolution - 1 || k == 0
							|| k == resolution - 1) {
						double dirX = i
								/ (resolution - 1.0F) * 2.0F - 1.0F;
						dirY = j
								/ (resolution - 1.0F) * 2.0F - 1.0F;
						dirZ = k
								/ (resolution - 1.0F) * 2.0F - 1.0F;
						double length = Math.sqrt(dirX * dirX + dirY * dirY
								+ dirZ * dirZ);
						dirX /= length;
						dirY /= length;
						dirZ /= length;
						// Ray strength varies only between 0.9 and 1.1 times explosionSize, a
						// rounder crater than the 0.7 to 1.3 used by the bombs.
						float power = explosionSize
								* (0.9F + worldObj.field_73012_v.nextFloat()
										* 0.2F);
						double rayX = explosionX;
						double rayY = explosionY;
						double rayZ = explosionZ;

						// There is no height cut-off here; a ray ends only when its power runs
						// out.
						for (float step = 0.3F; power > 0.0F; power -= step * 0.75F) {
BlockPos pos=new BlockPos(rayX,rayY,rayZ);
							IBlockState state = worldObj.func_180495_p(pos);
							if (state.func_177230_c() != null) {
								float resistance = state.func_177230_c().getExplosionResistance(worldObj, pos, exploder, explosion);
								power -= (resistance + 0.3F) * step;
							}

							// Recorded whether or not state held a block, as long as power
							// remains.
							if (power > 0.0F) {
								affected.add(pos);
							}

							rayX += dirX * step;
							rayY += dirY * step;
							rayZ += dirZ * step;
						}

						// rare chance to spawn a lava bomb at the end of the ray
						short chancerange = 200;
						// Uses Math.random, not the world's generator. A value below 0.1 out of
						// 200 is a 1-in-2000 chance per ray; with n = 16 and 1352 rays, about 0.68
						// lava bombs are expected.
						double random = Math.random() * chancerange;
						if (random < 0.1) {
							// Only counted here; nothing in this class reads the count.
							lavabombs++;
							// Spawned where the ray stopped, floored to whole-block coordinates,
							// so bombs appear at the ends of the rays.
							EntityLavabomb lava = new EntityLavabomb(worldObj,
									MathHelper.func_76128_c(rayX),
									MathHelper.func_76128_c(rayY),
									MathHelper.func_76128_c(rayZ), owner);
							worldObj.func_72838_d(lava);

						}
					}
				}
			}
		}

		// Appends rather than replaces, so a second call duplicates every position.
		affectedBlockPositions.addAll(affected);
		explosionSize *= 2.0F;
		i = MathHelper.func_76128_c(explosionX - explosionSize
				- 1.0D);
		j = MathHelper.func_76128_c(explosionX + explosionSize
				+ 1.0D);
		k = MathHelper.func_76128_c(explosionY - explosionSize
				- 1.0D);
		int maxY = MathHelper.func_76128_c(explosionY + explosionSize
				+ 1.0D);
		int minZ = MathHelper.func_76128_c(explosionZ - explosionSize
				- 1.0D);
		int maxZ = MathHelper.func_76128_c(explosionZ + explosionSize
				+ 1.0D);
		// explosionSize leaves this method unchanged; the doubling affects only the bounds above.
		explosionSize = originalSize;
	}

	/**
	 * Does the second part of the explosion ({@code Particles, Drops, block
	 * destruction, fire}).
	 *
	 * @param par1 whether to spawn particles
	 */

	public void doExplosionB(boolean par1) {

		if (explosionSize >= 2.0F && isSmoking) {
			worldObj.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE,
					explosionX, explosionY, explosionZ, 1.0D, 0.0D, 0.0D,
					new int[0]);
		} else {
			worldObj.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE,
					explosionX, explosionY, explosionZ, 1.0D, 0.0D, 0.0D,
					new int[0]);
		}

		Iterator iterator;
		BlockPos pos;
		Block block;

		// smoke and particles, then drop and destroy the blocks
		if (isSmoking) {
			iterator = affectedBlockPositions.iterator();

			while (iterator.hasNext()) {
				pos = (BlockPos) iterator.next();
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
					// At a distance equal to explosionSize the base particle speed is 0.5 / 1.1 =
					// 0.45, and at the centre it is 5.
					double speed = 0.5D / (distance / explosionSize + 0.1D);
					speed *= worldObj.field_73012_v.nextFloat() * worldObj.field_73012_v.nextFloat() + 0.3F;
					motionX *= speed;
					motionY *= speed;
					motionZ *= speed;
					worldObj.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, (particleX + explosionX * 1.0D) / 2.0D, (particleY + explosionY * 1.0D) / 2.0D, (particleZ + explosionZ * 1.0D) / 2.0D, motionX, motionY, motionZ, new int[0]);
					worldObj.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, particleX, particleY, particleZ, motionX, motionY, motionZ, new int[0]);

				}

				if (block.func_149688_o() != Material.field_151579_a) {
					// Must run before onBlockExploded while the block is still in place, since its
					// state is read at pos. The fourth argument is 1 / explosionSize, so size 4
					// passes 0.25.
					if (block.func_149659_a(explosion)) {
						block.func_180653_a(worldObj, pos, this.worldObj.func_180495_p(pos), 1.0F / explosionSize, 0);
					}
					block.onBlockExploded(worldObj, pos, explosion);
				}
			}
		}

		Iterator fireIterator;
		BlockPos firePos;
		Block fireBlock;
		
			// This pass runs even when isSmoking is false, and after all destruction so emptied
			// positions are seen.
			fireIterator = affectedBlockPositions.iterator();

			while (fireIterator.hasNext()) {
				firePos = (BlockPos) fireIterator.next();
				fireBlock = worldObj.func_180495_p(firePos).func_177230_c();
				Block blockBelow;
				int blockId;
				blockBelow = worldObj.func_180495_p(new BlockPos(firePos.func_177958_n(), firePos.func_177956_o() - 1, firePos.func_177952_p())).func_177230_c();
				blockId = Block.func_149682_b(fireBlock);

		
				// Fire goes only where the position now has id 0 and the block below passes
				// func_149662_c.
				if (blockId == 0 && blockBelow.func_149662_c()) {
					worldObj.func_175656_a(firePos, Blocks.field_150480_ab.func_176223_P());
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
