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

/**
 * Explosion function of the napalm bomb
 */
public class ExplosionNapalmBomb {

	private World worldObj;

	/** whether or not the explosion sets fire to blocks around it */
	public boolean isFlaming = false;

	/** whether or not destroyed blocks should drop items */
	public boolean DropsBlocks = true;

	/** whether or not this explosion spawns smoke particles and destroys the affected blocks */
	public boolean isSmoking = true;

	/** number of rays along each edge of the sampling cube */
	private int resolution = TNTmod.NapalmBombSmoothness;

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
	 * Instantiates a new explosion napalm bomb.
	 *
	 * @param par1World            the world
	 * @param par2Entity            the exploding entity
	 * @param par3 the x coordinate
	 * @param par5 the y coordinate
	 * @param par7 the z coordinate
	 * @param par9 the explosion size
	 */
	public ExplosionNapalmBomb(World par1World, Entity par2Entity, double par3,
			double par5, double par7, float par9) {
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

		// Rays start from the surface cells of an n-by-n-by-n grid; n below 2 divides by zero.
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
						// Each ray gets a random strength between 0.7 and 1.3 times explosionSize.
						float power = explosionSize
								* (0.7F + worldObj.field_73012_v.nextFloat()
										* 0.6F);
						double rayX = explosionX;
						double rayY = explosionY;
						double rayZ = explosionZ;

						// Each step costs 0.225 plus (resistance + 0.3) * 0.3, and no height limit
						// stops a ray.
						for (float step = 0.3F; power > 0.0F; power -= step * 0.75F) {

							BlockPos pos = new BlockPos(rayX, rayY, rayZ);
							IBlockState state = worldObj.func_180495_p(pos);
							// Read before the null check. Positions with id 0 are never recorded,
							// so the list holds only blocks present at scan time.
							int blockId = Block.func_149682_b(state.func_177230_c());

							if (state.func_177230_c() != null) {
								float resistance = state.func_177230_c().getExplosionResistance(worldObj, pos, exploder, explosion);
								power -= (resistance + 0.3F) * step;
							}

							if (power > 0.0F && blockId != 0 && state.func_177230_c() != null) {
								affected.add(pos);
							}

							rayX += dirX * step;
							rayY += dirY * step;
							rayZ += dirZ * step;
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
		// explosionSize leaves this method unchanged.
		explosionSize = originalSize;
	}

	/**
	 * Does the second part of the explosion ({@code Particles, Drops, block
	 * destruction, lava}).
	 *
	 * @param par1
	 *            whether to spawn particles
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
					double particleX = pos.func_177958_n()
							+ worldObj.field_73012_v.nextFloat();
					double particleY = pos.func_177956_o()
							+ worldObj.field_73012_v.nextFloat();
					double particleZ = pos.func_177952_p()
							+ worldObj.field_73012_v.nextFloat();
					double motionX = particleX - explosionX;
					double motionY = particleY - explosionY;
					double motionZ = particleZ - explosionZ;
					double distance = MathHelper.func_76133_a(motionX * motionX
							+ motionY * motionY + motionZ * motionZ);
					motionX /= distance;
					motionY /= distance;
					motionZ /= distance;
					// Closer blocks throw faster particles: distance equal to explosionSize gives
					// 0.5 / 1.1 = 0.45, the centre gives 5.
					double speed = 0.5D / (distance / explosionSize + 0.1D);
					speed *= worldObj.field_73012_v.nextFloat()
							* worldObj.field_73012_v.nextFloat() + 0.3F;
					motionX *= speed;
					motionY *= speed;
					motionZ *= speed;
					worldObj.func_175688_a(
							EnumParticleTypes.EXPLOSION_NORMAL,
							(particleX + explosionX * 1.0D) / 2.0D,
							(particleY + explosionY * 1.0D) / 2.0D,
							(particleZ + explosionZ * 1.0D) / 2.0D, motionX, motionY,
							motionZ, new int[0]);
					worldObj.func_175688_a(EnumParticleTypes.SMOKE_NORMAL,
							particleX, particleY, particleZ, motionX, motionY, motionZ,
							new int[0]);

				}

				if (block.func_149688_o() != Material.field_151579_a) {
					// Runs before onBlockExploded while the block still stands. The fourth
					// argument is 1 / explosionSize, so size 4 passes 0.25.
					if (block.func_149659_a(explosion)) {
						block.func_180653_a(
								worldObj,
								pos,
								worldObj.func_180495_p(pos),
								1.0F
										/ explosionSize, 0);
					}
					block.onBlockExploded(worldObj, pos, explosion);
				}
			}
		}
		
		// fill the emptied positions with lava
		System.out.println("bumm lava");
		Iterator lavaIterator;
		BlockPos lavaPos;
		int blockId;
		Block lavaBlock;
		
			// Runs even when isSmoking is false. In that case nothing was destroyed, and since
			// only non-zero ids were recorded, few or no positions get filled.
			lavaIterator = affectedBlockPositions.iterator();

			while (lavaIterator.hasNext()) {
				lavaPos = (BlockPos) lavaIterator.next();
				lavaBlock = worldObj.func_180495_p(lavaPos).func_177230_c();
				blockId = Block.func_149682_b(lavaBlock);

				// Every recorded position that is now id 0 becomes lava. Unlike the fire passes,
				// the block below is not checked.
				if (blockId == 0) {
					worldObj.func_175656_a(lavaPos, Blocks.field_150353_l.func_176223_P());
				}
			}
		
	}

	/**
	 * Returns the map field; nothing in this class fills it.
	 *
	 * @return the map
	 */
	public Map func_77277_b() {
		return field_77288_k;
	}

}
