/*
 * Computes and applies the time bomb's blast in two calls that must run in order. doExplosionA
 * traces rays and appends the positions they reach to affectedBlockPositions, and doExplosionB
 * walks that list to destroy blocks. Both phases share the net.minecraft.world.Explosion built in
 * the constructor, which is handed to getExplosionResistance and onBlockExploded. Ray count and
 * spacing come from TNTmod.TimeBombSmoothness, read once when the instance is made.
 */
package com.pellerel.tntmod;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/**
 * Explosion of the time bomb in two phases, like its siblings: doExplosionA casts rays from the
 * surface of a cube of TNTmod.TimeBombSmoothness rays per edge and collects the blocks they reach,
 * doExplosionB destroys them.
 */
public class ExplosionTimeBomb {
	/**
	 * Must be at least 2 so that resolution - 1 in the direction maths is not zero.
	 */
	private int resolution = TNTmod.TimeBombSmoothness;
	private World worldObj;
	public double explosionX;
	public double explosionY;
	public double explosionZ;
	public Entity exploder;
	public float explosionSize;
	public List affectedBlockPositions = new ArrayList();
	private Explosion explosion;

	public ExplosionTimeBomb(World world, Entity entity, double x, double y, double z, float size) {
		worldObj = world;
		exploder = entity;
		explosionSize = size;
		explosionX = x;
		explosionY = y;
		explosionZ = z;
		// The list goes to the Explosion at construction, before doExplosionA has filled it.
		explosion = new Explosion(world, entity, x, y, z, size, affectedBlockPositions);
	}

	/**
	 * Casts the rays; each 0.3-block step costs 0.225 plus (resistance + 0.3) * 0.3 of its strength.
	 */
	public void doExplosionA() {
		// A set, so a position reached by several rays is kept once per call.
		HashSet affected = new HashSet();
		for (int i = 0; i < resolution; ++i) {
			for (int j = 0; j < resolution; ++j) {
				for (int k = 0; k < resolution; ++k) {
					// Only points on the grid's surface cast rays: a resolution of 16 gives 4096
					// minus 2744, that is 1352 rays.
					if (i == 0 || i == resolution - 1 || j == 0 || j == resolution - 1 || k == 0 || k == resolution - 1) {
						// Maps index 0 to resolution-1 onto -1 to 1; corners give diagonals, which
						// the division by length below makes unit length.
						double dirX = i / (resolution - 1.0F) * 2.0F - 1.0F;
						double dirY = j / (resolution - 1.0F) * 2.0F - 1.0F;
						double dirZ = k / (resolution - 1.0F) * 2.0F - 1.0F;
						double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
						dirX /= length;
						dirY /= length;
						dirZ /= length;
						// Each ray draws its own strength of 0.7 to 1.3 times explosionSize.
						float strength = explosionSize * (0.7F + worldObj.field_73012_v.nextFloat() * 0.6F);
						double rayX = explosionX;
						double rayY = explosionY;
						double rayZ = explosionZ;
						float step = 0.3F;

						// With size 4 a ray starts at no more than 5.2; through blocks of
						// resistance 0 each step costs 0.09 plus 0.225, so it lasts about 17
						// steps, roughly 5 blocks out.
						for (; strength > 0.0F; strength -= step * 0.75F) {
							BlockPos pos = new BlockPos(rayX, rayY, rayZ);
							IBlockState state = worldObj.func_180495_p(pos);
							strength -= (state.func_177230_c().getExplosionResistance(worldObj, pos, exploder, explosion) + 0.3F) * step;
							// A position is kept only if strength stays positive after paying for
							// it and its material is not Material.field_151579_a.
							if (strength > 0.0F && state.func_177230_c().func_149688_o() != Material.field_151579_a) {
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
		// Appends, so calling doExplosionA twice lists the positions twice.
		affectedBlockPositions.addAll(affected);
	}

	/**
	 * Destroys the collected blocks through onBlockExploded, with particles when asked.
	 */
	public void doExplosionB(boolean spawnParticles) {
		if (spawnParticles) {
			worldObj.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, explosionX, explosionY, explosionZ, 1.0D, 0.0D, 0.0D, new int[0]);
		}
		Iterator iterator = affectedBlockPositions.iterator();
		while (iterator.hasNext()) {
			BlockPos pos = (BlockPos) iterator.next();
			Block block = worldObj.func_180495_p(pos).func_177230_c();
			// The material is read again because a block may have changed since doExplosionA.
			if (block.func_149688_o() != Material.field_151579_a) {
				block.onBlockExploded(worldObj, pos, explosion);
			}
		}
	}
}
