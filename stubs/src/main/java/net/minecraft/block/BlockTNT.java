// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/** Vanilla TNT: another blast primes it with a short fuse. */
public class BlockTNT extends Block {
    public BlockTNT() {
        super(Material.field_151590_u);
    }

    @Override
    public void func_180652_a(World world, BlockPos pos, Explosion explosion) {
        EntityTNTPrimed primed = new EntityTNTPrimed(world, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, explosion.func_94613_c());
        primed.field_70516_a = world.field_73012_v.nextInt(primed.field_70516_a / 4) + primed.field_70516_a / 8;
        world.func_72838_d(primed);
    }
}
