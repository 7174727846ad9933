// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.entity;

import net.minecraft.block.material.Material;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public boolean field_70122_E;
    public boolean field_70128_L;
    public boolean field_70156_m;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    private int fireTicks;

    public Entity(World world) {
        this.field_70170_p = world;
        func_70088_a();
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound tag);

    protected abstract void func_70014_b(NBTTagCompound tag);

    public void func_70109_d(NBTTagCompound tag) {
        func_70014_b(tag);
    }

    public void func_70020_e(NBTTagCompound tag) {
        func_70037_a(tag);
    }

    /**
     * Empty here, so nothing counts fireTicks down and a burning entity stays burning; the host's
     * update counts fire down every tick.
     */
    public void func_70071_h_() {
    }

    protected boolean func_70041_e_() {
        return true;
    }

    public boolean func_70067_L() {
        return false;
    }

    protected void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
    }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    public void func_70015_d(int seconds) {
        this.fireTicks = Math.max(this.fireTicks, seconds * 20);
    }

    public boolean func_70027_ad() {
        return fireTicks > 0;
    }

    public float func_70013_c(float partialTicks) {
        return 1.0F;
    }

    /**
     * Moves by the given amounts. Falling stops on top of the first non-air block on the way
     * down, which sets onGround and stops the fall; a non-air block ahead stops a sideways step.
     */
    public void func_70091_d(double dx, double dy, double dz) {
        double targetY = field_70163_u + dy;
        field_70122_E = false;
        if (dy < 0.0D) {
            // Tests only the cell at the entity's coordinates, ignoring width and height, and any
            // non-air block stops it; the host sweeps the bounding box against block collision
            // boxes.
            for (int y = (int) Math.floor(field_70163_u) - 1; y + 1 >= targetY; y--) {
                if (isSolid(field_70165_t, y, field_70161_v)) {
                    targetY = y + 1;
                    field_70122_E = true;
                    field_70181_x = 0.0D;
                    break;
                }
            }
        }
        field_70163_u = targetY;
        if (isSolid(field_70165_t + dx, field_70163_u, field_70161_v)) {
            field_70159_w = 0.0D;
        } else {
            field_70165_t += dx;
        }
        if (isSolid(field_70165_t, field_70163_u, field_70161_v + dz)) {
            field_70179_y = 0.0D;
        } else {
            field_70161_v += dz;
        }
    }

    private boolean isSolid(double x, double y, double z) {
        return field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_177230_c().func_149688_o() != Material.field_151579_a;
    }
}
