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
 * Explosion in two phases: doExplosionA casts rays and fills affectedBlockPositions, and
 * doExplosionB acts on that list. A must run first, or B has nothing to work on.
 */
public class ExplosionNuke {
	/**
	 * whether or not the explosion sets fire to blocks around it
	 */
	public boolean isFlaming = false;
	
	public boolean DropsBlocks = true;
	
	/**
	 * whether or not the explosion makes smoke
	 */
	public boolean isSmoking = true;

	/**
	 * Number of rays per edge of the cube the explosion rays are cast from
	 */
	private int resolution = TNTmod.NukeSmoothness;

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

	public ExplosionNuke(World world, Entity entity, double x, double y,
			double z, float size) {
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
		// cube-surface cells cast rays, so an edge of 16 casts 16^3 - 14^3 = 1352 rays.
		for (int i = 0; i < resolution; ++i) {
			for (int j = 0; j < resolution; ++j) {
				for (int k = 0; k < resolution; ++k) {
					// only cast rays from the surface of the sampling cube
					if (i == 0 || i == resolution - 1 || j == 0
							|| j == resolution - 1 || k == 0
							|| k == resolution - 1) {
						// Maps 0..edge-1 onto -1..1. After normalising, a corner such as (1,1,1)
						// becomes about (0.577, 0.577, 0.577), so every ray has unit length.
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
						// Each ray starts with 0.7 to 1.3 times explosionSize; for size 4 that is
						// 2.8 to 5.2.
						float strength = explosionSize
								* (0.7F + worldObj.field_73012_v.nextFloat()
										* 0.6F);
						rayX = explosionX;
						rayY = explosionY;
						rayZ = explosionZ;
						float step = 0.3F;

						// Each 0.3-block step costs 0.225 plus (resistance + 0.3) * 0.3. Through
						// zero resistance that is 0.315, so a 5.2 ray lasts about 16 steps,
						// roughly 5 blocks.
						for (; strength > 0.0F; strength -= step * 0.75F) {
							BlockPos pos = new BlockPos(rayX, rayY, rayZ);
							IBlockState state = worldObj.func_180495_p(pos);
							// blockY is read before the ray advances, so the vertical cut-off
							// below tests the position just sampled.
							int blockY = MathHelper.func_76128_c(rayY);

							if (state.func_177230_c() != null) {
								float resistance = state.func_177230_c()
										.getExplosionResistance(worldObj,
												pos, exploder, explosion);
								strength -= (resistance + 0.3F) * step;
							}

							// A position counts only if the ray survives that block's own
							// resistance. The HashSet keeps a position hit by several rays only
							// once.
							if (strength > 0.0F
									&& state.func_177230_c() != null) {
								affected.add(pos);
							}

							rayX += dirX * step;
							rayY += dirY * step;
							rayZ += dirZ * step;

							// stop rays that leave the world vertically
							if (((blockY < 0) && (dirY * step * 2.5) < 0)
									|| ((blockY > 256) && (dirY * step * 2.5) > 0)) {
								break;
							}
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
	 * fire)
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
				Block block = worldObj.func_180495_p(pos).func_177230_c();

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
					int blockid = Block.func_149682_b(block);
					// Taken together, these branches send id 46 and every id below 173 to
					// onBlockExploded, and every other id to func_175698_g.
					if (blockid != 46 && blockid < 173) {
						block.onBlockExploded(worldObj, pos, explosion);
					}else{
						if (blockid == 46) {
							block.onBlockExploded(worldObj, pos, explosion);
						}else{
							worldObj.func_175698_g(pos);
						}
					}
					// blockid was read before the block was destroyed, so these checks test the
					// original block and then overwrite the cleared position.
					if(blockid == 12){
						worldObj.func_175656_a(pos, Blocks.field_150359_w.func_176223_P());
					}
					if(blockid == Block.func_149682_b(Blocks.field_150341_Y)){
						worldObj.func_175656_a(pos, Blocks.field_150482_ag.func_176223_P());
					}
				}
			}
		}

		// set fire to every cleared position that rests on an opaque block
		Iterator fireIterator = affectedBlockPositions.iterator();
		// This must follow the block pass so positions cleared there count as id 0. It runs
		// whatever isFlaming or isSmoking say, and lights every match with no random chance.
		while (fireIterator.hasNext()) {
			BlockPos pos = (BlockPos) fireIterator.next();
			Block block = worldObj.func_180495_p(pos).func_177230_c();
			Block blockBelow = worldObj.func_180495_p(new BlockPos(pos.func_177958_n(), pos.func_177956_o()-1, pos.func_177952_p())).func_177230_c();
			int blockid = Block.func_149682_b(block);
			if (blockid != 0 || (!blockBelow.func_149662_c())) {
				continue;
			}

			worldObj.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
		}

	}

	/**
	 * Returns the live map, not a copy; nothing in this class adds entries to it.
	 */
	public Map func_77277_b() {
		return this.field_77288_k;
	}
}
