// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** Primed vanilla TNT: falls, counts field_70516_a down, then blasts with strength 4. */
public class EntityTNTPrimed extends Entity {
    public int field_70516_a = 80;
    private final EntityLivingBase tntPlacedBy;

    public EntityTNTPrimed(World world, double x, double y, double z, EntityLivingBase igniter) {
        super(world);
        func_70107_b(x, y, z);
        this.tntPlacedBy = igniter;
    }

    public EntityLivingBase func_94083_c() {
        return tntPlacedBy;
    }

    @Override
    public void func_70071_h_() {
        field_70181_x -= 0.04D;
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        if (--field_70516_a <= 0) {
            func_70106_y();
            field_70170_p.func_72876_a(this, field_70165_t, field_70163_u, field_70161_v, 4.0F, true);
        }
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        field_70516_a = tag.func_74771_c("Fuse");
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74774_a("Fuse", (byte) field_70516_a);
    }
}
