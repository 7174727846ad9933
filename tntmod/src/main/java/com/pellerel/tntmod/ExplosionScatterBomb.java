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
 * Two-phase explosion where most blocks along the rays are removed during doExplosionA itself.
 * Only id 46 and ids above 180 are kept for doExplosionB.
 */
public class ExplosionScatterBomb {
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
	private int resolution = TNTmod.ScatterBombSmoothness*6;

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

	public ExplosionScatterBomb(World world, Entity entity, double x,
			double y, double z, float size) {
		worldObj = world;
		exploder = entity;
		// Size is scaled by 5, so 4 becomes 20. This scaled value also drives particle speed and
		// the drop chance.
		explosionSize = size * 5.0F;
		explosionX = x;
		explosionY = y;
		explosionZ = z;
		explosion = new Explosion(worldObj, exploder, explosionX, explosionY, explosionZ, explosionSize, affectedBlockPositions);
	}

	/**
	 * Does the first part of the explosion (collects the affected blocks and
	 * clears the others along the rays)
	 */
	public void doExplosionA() {
		float originalSize = explosionSize;
		HashSet affected = new HashSet();

		double rayX;
		double rayY;
		double rayZ;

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
						// Each ray starts with 0.95 to 1.05 times explosionSize.
						float strength = explosionSize
								* (0.95F + worldObj.field_73012_v.nextFloat() * 0.1F);
						rayX = explosionX;
						rayY = explosionY;
						rayZ = explosionZ;
						float step = 0.3F;

						for (; strength > 0.0F; strength -= step * 0.75F) {
							BlockPos pos = new BlockPos(rayX, rayY, rayZ);
							IBlockState state = worldObj.func_180495_p(pos);
							int blockid = Block.func_149682_b(state.func_177230_c());
							// Below 100, only 1/512 of the resistance counts. Resistance 30 costs
							// about 0.108 per step and 99 about 0.148, while 100 costs 30.09.
							float resistance = state.func_177230_c()
									.getExplosionResistance(worldObj,
											pos, exploder, explosion);
							
							// weak blocks barely slow the ray down
							if(resistance<100)
							strength -= (resistance/512+ 0.3F) * step;
							else
								strength -= (resistance + 0.3F) * step;
							
							
							// The else binds to the inner if. Other blocks are removed here with
							// no drops or onBlockExploded, and only while strength exceeds 1;
							// between 0 and 1 they stay.
							if(strength > 0.0F)
								if(blockid == 46 || blockid>180){
									
									affected.add(pos);
								}
								else if(strength > 1.0F){
									worldObj.func_175698_g(pos);
								}
								
							
							// Each step moves 0.75 blocks but costs only 0.315 through zero
							// resistance. A size-20 ray therefore reaches about 47 blocks, with no
							// vertical cut-off.
							rayX += dirX * step * 2.5;
							rayY += dirY * step * 2.5;   
							rayZ += dirZ * step * 2.5;

						}
					}
				}
			}
		}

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
				Block block = worldObj.func_180495_p(pos).func_177230_c();

				if (spawnParticles) {
					double particleX = pos.func_177958_n()+ worldObj.field_73012_v.nextFloat();
					double particleY = pos.func_177956_o()+ worldObj.field_73012_v.nextFloat();
					double particleZ = pos.func_177952_p()+ worldObj.field_73012_v.nextFloat();
					double motionX = particleX - explosionX;
					double motionY = particleY - explosionY;
					double motionZ = particleZ - explosionZ;
					double distance = MathHelper.func_76133_a(motionX * motionX + motionY* motionY + motionZ * motionZ);
					motionX /= distance;
					motionY /= distance;
					motionZ /= distance;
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

				// The drop chance is 1 / explosionSize, e.g. 0.05 for size 20, and uses the state
				// read before onBlockExploded. The inner if guards only the drop call.
				if (block.func_149688_o() != Material.field_151579_a) {
					if(block.func_149659_a(explosion))
					block.func_180653_a(worldObj, pos,
							worldObj.func_180495_p(pos),
							1.0F / this.explosionSize, 0);

					block.onBlockExploded(worldObj, pos, explosion);
				}
			}

		}


		// This must run after the block pass so cleared positions can qualify. Each qualifying
		// position has a one-in-three chance from explosionRNG.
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
		return field_77288_k;
	}
}
