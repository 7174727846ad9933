package com.pellerel.tntmod.explosion;

import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Explosion spread over many calls: each simulateExplosion step handles one position of the cube
 * around the centre and clears it when it lies inside the radius, bedrock aside. EventHandler
 * keeps calling it until it returns true.
 */
public class CustomExplosion {
	private World worldObj;
	private Entity exploder;
	private int centreX;
	private int centreY;
	private int centreZ;
	private float radius;
	private int reach;
	private int step = 0;

	public CustomExplosion(World world, Entity entity, double x, double y, double z, float size) {
		worldObj = world;
		exploder = entity;
		centreX = MathHelper.func_76128_c(x);
		centreY = MathHelper.func_76128_c(y);
		centreZ = MathHelper.func_76128_c(z);
		radius = size;
		reach = (int) Math.ceil(size);
	}

	/**
	 * Handles the next position of the cube; returns true once the last one has been handled.
	 */
	public boolean simulateExplosion() {
		int edge = 2 * reach + 1;
		if (step < edge * edge * edge) {
			int dx = step % edge - reach;
			int dy = step / edge % edge - reach;
			int dz = step / (edge * edge) - reach;
			step++;
			BlockPos pos = new BlockPos(centreX + dx, centreY + dy, centreZ + dz);
			if (dx * dx + dy * dy + dz * dz <= radius * radius
					&& worldObj.func_180495_p(pos).func_177230_c() != Blocks.field_150357_h) {
				worldObj.func_175698_g(pos);
			}
		}
		return step >= edge * edge * edge;
	}
}
