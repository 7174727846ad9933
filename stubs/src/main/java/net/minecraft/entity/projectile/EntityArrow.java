// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** An arrow flying straight on with its motion; it burns once set on fire. */
public class EntityArrow extends Entity {
    public Entity field_70250_c;

    public EntityArrow(World world, double x, double y, double z) {
        super(world);
        func_70107_b(x, y, z);
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
    }

    @Override
    public void func_70071_h_() {
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
    }
}
