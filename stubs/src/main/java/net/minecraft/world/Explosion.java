// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.world;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.util.math.BlockPos;

public class Explosion {
    private final Entity exploder;

    public Explosion(World world, Entity exploder, double x, double y, double z, float size, List<BlockPos> affectedPositions) {
        this.exploder = exploder;
    }

    /** The living entity behind the blast: primed TNT's igniter, or the exploder itself. */
    public EntityLivingBase func_94613_c() {
        if (exploder instanceof EntityTNTPrimed) {
            return ((EntityTNTPrimed) exploder).func_94083_c();
        }
        return exploder instanceof EntityLivingBase ? (EntityLivingBase) exploder : null;
    }
}
