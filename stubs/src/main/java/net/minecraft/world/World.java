// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/** A server world: every position not set holds air. */
public class World {
    private static final int[][] NEIGHBOURS = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

    public boolean field_72995_K;
    public Random field_73012_v = new Random();
    public final List<Entity> field_72996_f = new ArrayList<>();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    /**
     * Sets the state. A new block hears func_176213_c, then each of the six neighbours hears
     * func_176204_a. Setting the state already there does nothing.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        IBlockState old = func_180495_p(pos);
        if (old.equals(state)) {
            return false;
        }
        Block block = state.func_177230_c();
        if (block == Blocks.field_150350_a) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (old.func_177230_c() != block) {
            block.func_176213_c(this, pos, state);
        }
        for (int[] offset : NEIGHBOURS) {
            BlockPos neighbour = new BlockPos(pos.func_177958_n() + offset[0], pos.func_177956_o() + offset[1], pos.func_177952_p() + offset[2]);
            IBlockState neighbourState = func_180495_p(neighbour);
            neighbourState.func_177230_c().func_176204_a(this, neighbour, neighbourState, block);
        }
        return true;
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    /** Power comes from a redstone torch next to the position. */
    public boolean func_175640_z(BlockPos pos) {
        for (int[] offset : NEIGHBOURS) {
            BlockPos neighbour = new BlockPos(pos.func_177958_n() + offset[0], pos.func_177956_o() + offset[1], pos.func_177952_p() + offset[2]);
            if (func_180495_p(neighbour).func_177230_c() == Blocks.field_150429_aA) {
                return true;
            }
        }
        return false;
    }

    public boolean func_72838_d(Entity entity) {
        field_72996_f.add(entity);
        return true;
    }

    /**
     * One tick: each entity updates, and the block whose cell it is in hears func_180634_a; dead
     * entities go; then the server tick event is posted.
     */
    public void func_72835_b() {
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (entity.field_70128_L) {
                continue;
            }
            entity.func_70071_h_();
            if (!entity.field_70128_L) {
                BlockPos pos = new BlockPos(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
                IBlockState state = func_180495_p(pos);
                state.func_177230_c().func_180634_a(this, pos, state, entity);
            }
        }
        field_72996_f.removeIf(entity -> entity.field_70128_L);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent());
    }

    public Explosion func_72876_a(Entity exploder, double x, double y, double z, float strength, boolean smoking) {
        return func_72885_a(exploder, x, y, z, strength, false, smoking);
    }

    /**
     * Each block whose distance d from the centre and resistance r give d + 0.3 * r < strength
     * goes through onBlockExploded. A flaming blast sets fire to a third of the positions in reach
     * that are then empty and stand on a full block.
     */
    public Explosion func_72885_a(Entity exploder, double x, double y, double z, float strength, boolean flaming, boolean smoking) {
        List<BlockPos> affected = new ArrayList<>();
        Explosion explosion = new Explosion(this, exploder, x, y, z, strength, affected);
        int reach = (int) Math.ceil(strength);
        BlockPos centre = new BlockPos(x, y, z);
        for (int dx = -reach; dx <= reach; dx++) {
            for (int dy = -reach; dy <= reach; dy++) {
                for (int dz = -reach; dz <= reach; dz++) {
                    BlockPos pos = new BlockPos(centre.func_177958_n() + dx, centre.func_177956_o() + dy, centre.func_177952_p() + dz);
                    double ox = pos.func_177958_n() + 0.5D - x;
                    double oy = pos.func_177956_o() + 0.5D - y;
                    double oz = pos.func_177952_p() + 0.5D - z;
                    float resistance = func_180495_p(pos).func_177230_c().getExplosionResistance(this, pos, exploder, explosion);
                    if (Math.sqrt(ox * ox + oy * oy + oz * oz) + 0.3D * resistance < strength) {
                        affected.add(pos);
                    }
                }
            }
        }
        for (BlockPos pos : affected) {
            Block block = func_180495_p(pos).func_177230_c();
            if (block.func_149688_o() != Material.field_151579_a) {
                block.onBlockExploded(this, pos, explosion);
            }
        }
        if (flaming) {
            for (BlockPos pos : affected) {
                if (func_180495_p(pos).func_177230_c().func_149688_o() == Material.field_151579_a
                        && func_180495_p(pos.func_177977_b()).func_177230_c().func_149730_j() && field_73012_v.nextInt(3) == 0) {
                    func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
                }
            }
        }
        return explosion;
    }

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... parameters) {
    }

    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    public void func_72956_a(Entity entity, String sound, float volume, float pitch) {
    }
}
