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
 * Same two-phase ray cast, but ordinary blocks do not slow the rays. Every ray loses strength at a
 * fixed rate, so the affected region is close to a sphere.
 */
public class ExplosionPrecisionTNT {
	/**
	 * whether or not the explosion sets fire to blocks around it
	 */
	public boolean isFlaming = false;

	/**
	 * whether or not this explosion drops an item containing its block, or
	 * loses it
	 */
	public boolean DropsBlocks = true;

	/**
	 * whether or not the explosion makes smoke
	 */
	public boolean isSmoking = true;

	/**
	 * Number of rays per edge of the cube the explosion rays are cast from
	 */
	private int resolution = TNTmod.PrecisionTNTSmoothness;

	/**
	 * a random object that this explosion class uses in order to more
	 * realistically disperse the explosion.
	 */
	private Random explosionRNG = new Random();

	/**
	 * the world in which the explosion is happening
	 */
	private World worldObj;

	/**
	 * x coordinate of where the explosion happens
	 */
	public double explosionX;

	/**
	 * y coordinate of where the explosion happens
	 */
	public double explosionY;

	/**
	 * z coordinate of where the explosion happens
	 */
	public double explosionZ;

	/**
	 * The type of entity that is causing the explosion
	 */
	public Entity exploder;

	/**
	 * the size of this explosion. greater values also directly relate to a
	 * large radius of effect.
	 */
	public float explosionSize;

	public List affectedBlockPositions = new ArrayList();
	private Map field_77288_k = new HashMap();

	/**
	 * is the dummy explosion that is used for the getExplosionResistance test
	 */
	private Explosion explosion;

	public ExplosionPrecisionTNT(World world, Entity entity, double x,
			double y, double z, float size) {
		worldObj = world;
		exploder = entity;
		explosionSize = size;
		explosionX = x;
		explosionY = y;
		explosionZ = z;
		explosion = new Explosion(worldObj, exploder, explosionX, explosionY, explosionZ, explosionSize, affectedBlockPositions);
	}

	/**
	 * Does the first part of the explosion (collects the affected blocks)
	 */
	public void doExplosionA() {
		float originalSize = explosionSize;
		HashSet affected = new HashSet();
		double rayX;
		double rayY;
		double rayZ;

		// Needs at least two rays per edge, because with one, i / 0.0F gives NaN directions. Only
		// cube-surface cells cast rays.
		for (int i = 0; i < resolution; ++i) {
			for (int j = 0; j < resolution; ++j) {
				for (int k = 0; k < resolution; ++k) {
					// only cast rays from the surface of the sampling cube
					if (i == 0 || i == resolution - 1 || j == 0
							|| j == resolution - 1 || k == 0
							|| k == resolution - 1) {
						double dirX = i / (resolution - 1.0F) * 2.0F
								- 1.0F;
						double dirY = j / (resolution - 1.0F) * 2.0F
								- 1.0F;
						double dirZ = k / (resolution - 1.0F) * 2.0F
								- 1.0F;
						double length = Math.sqrt(dirX * dirX + dirY * dirY
								+ dirZ * dirZ);
						dirX /= length;
						dirY /= length;
						dirZ /= length;
						// Each ray starts with 0.9 to 1.1 times explosionSize; size 4 gives 3.6 to
						// 4.4.
						float strength = explosionSize
								* (0.9F + worldObj.field_73012_v.nextFloat()
										* 0.2F);
						rayX = explosionX;
						rayY = explosionY;
						rayZ = explosionZ;
						float step = 0.3F;

						for (; strength > 0.0F; strength -= step * 0.75F) {
							BlockPos pos = new BlockPos(rayX, rayY, rayZ);
							IBlockState state = worldObj.func_180495_p(pos);

							float resistance = state.func_177230_c()
									.getExplosionResistance(worldObj, pos,
											exploder, explosion);
							// only practically indestructible blocks stop the ray
							float shielding = 0.0F;
							// A shielding of 200 takes (200 + 0.3) * 0.3, about 60.1, in one step.
							// Otherwise every 0.3-block step costs 0.315 whatever the block, so
							// size 4 reaches about 3.4 to 4.2 blocks.
							if (resistance < 1000000) {
								shielding = 0.0F;
							} else {
								shielding = 200.0F;
							}

							strength -= (shielding + 0.3F) * step;

							// Positions are collected whatever block they hold, and rays have no
							// cut-off at the bottom or top of the world.
							if (strength > 0.0F) {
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

		// This appends, so calling doExplosionA twice lists every position twice.
		this.affectedBlockPositions.addAll(affected);
		this.explosionSize *= 2.0F;
		int minX = MathHelper
				.func_76128_c(this.explosionX - this.explosionSize - 1.0D);
		int maxX = MathHelper
				.func_76128_c(this.explosionX + this.explosionSize + 1.0D);
		int minY = MathHelper
				.func_76128_c(this.explosionY - this.explosionSize - 1.0D);
		int maxY = MathHelper
				.func_76128_c(this.explosionY + this.explosionSize + 1.0D);
		int minZ = MathHelper
				.func_76128_c(this.explosionZ - this.explosionSize - 1.0D);
		int maxZ = MathHelper
				.func_76128_c(this.explosionZ + this.explosionSize + 1.0D);
		this.explosionSize = originalSize;
	}

	/**
	 * Does the second part of the explosion (particles, block destruction,
	 * drop spawn)
	 */
	public void doExplosionB(boolean spawnParticles) {
		// The huge particle needs both size 2 or more and isSmoking. Otherwise a large one is
		// still shown.
		if (explosionSize >= 2.0F && isSmoking) {
			worldObj.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE,
					this.explosionX, this.explosionY, this.explosionZ, 1.0D,
					0.0D, 0.0D, new int[0]);
		} else {
			worldObj.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE,
					this.explosionX, this.explosionY, this.explosionZ, 1.0D,
					0.0D, 0.0D, new int[0]);
		}

		if (isSmoking) {
			Iterator iterator = affectedBlockPositions.iterator();

			while (iterator.hasNext()) {
				BlockPos pos = (BlockPos) iterator.next();
				IBlockState state = worldObj.func_180495_p(pos);
				Block block = state.func_177230_c();

				if (spawnParticles) {
					double particleX = pos.func_177958_n()
							+ worldObj.field_73012_v.nextFloat();
					double particleY = pos.func_177956_o()
							+ worldObj.field_73012_v.nextFloat();
					double particleZ = pos.func_177952_p()
							+ worldObj.field_73012_v.nextFloat();
					double motionX = particleX - explosionX;
					double motionY = particleY - explosionY;
					double motionZ = particleZ - explosionZ;
					double distance = MathHelper.func_76133_a(motionX * motionX + motionY
							* motionY + motionZ * motionZ);
					motionX /= distance;
					motionY /= distance;
					motionZ /= distance;
					// Speed is 5 at the centre and about 0.45 at a distance equal to
					// explosionSize. It is then scaled by a random factor from 0.3 to 1.3.
					double speed = 0.5D / (distance / explosionSize + 0.1D);
					speed *= worldObj.field_73012_v.nextFloat()
							* worldObj.field_73012_v.nextFloat() + 0.3F;
					motionX *= speed;
					motionY *= speed;
					motionZ *= speed;
					worldObj.func_175688_a(
							EnumParticleTypes.EXPLOSION_NORMAL, (particleX + explosionX)
									/ 2.0D, (particleY + explosionY) / 2.0D,
							(particleZ + explosionZ) / 2.0D, motionX, motionY, motionZ,
							new int[0]);
					worldObj.func_175688_a(EnumParticleTypes.SMOKE_NORMAL,
							particleX, particleY, particleZ, motionX, motionY, motionZ,
							new int[0]);
				}

				if (block != null) {
					// onBlockExploded runs before the drops. block and state were read beforehand,
					// so the drops still come from the original block in its own state.
					block.onBlockExploded(worldObj, pos, explosion);
					// Drops need both DropsBlocks and the block's own func_149659_a check against
					// the dummy explosion. Every drop call passes 1.0F and 0.
					if (this.DropsBlocks && block.func_149659_a(explosion)) {
						block.func_180653_a(worldObj, pos,
								state, 1.0F,
								0);
						int blockid = Block.func_149682_b(block);

						// these blocks drop two extra times
						if (blockid == Block.func_149682_b(Blocks.field_150482_ag)
								|| blockid == Block.func_149682_b(Blocks.field_150365_q)
								|| blockid == Block.func_149682_b(Blocks.field_150450_ax
										)
								|| blockid == Block.func_149682_b(Blocks.field_150412_bA
										)
								|| blockid == Block.func_149682_b(Blocks.field_150369_x
										)
								|| blockid == Block.func_149682_b(Blocks.field_150348_b
										)
								) {
							// This gives three drop calls in total for the blocks listed above.
							block.func_180653_a(worldObj, pos,
									state, 1.0F,
									0);
							block.func_180653_a(worldObj, pos,
									state, 1.0F,
									0);
						}
					}
				}
			}
		}

		// This must run after the block pass so positions cleared there can qualify. Each
		// qualifying position then has a one-in-three chance from explosionRNG.
		if (isFlaming) {
			Iterator fireIterator = affectedBlockPositions.iterator();

			while (fireIterator.hasNext()) {
				BlockPos pos = (BlockPos) fireIterator.next();

				if (worldObj.func_180495_p(pos).func_177230_c()
						.func_149688_o() == Material.field_151579_a
						&& worldObj.func_180495_p(pos.func_177977_b()).func_177230_c()
								.func_149730_j()
						&& explosionRNG.nextInt(3) == 0) {
					worldObj.func_175656_a(pos,
							Blocks.field_150480_ab.func_176223_P());
				}
			}
		}
	}

	/**
	 * Returns the live map, not a copy; nothing in this class adds entries to it.
	 */
	public Map func_77277_b() {
		return this.field_77288_k;
	}
}
