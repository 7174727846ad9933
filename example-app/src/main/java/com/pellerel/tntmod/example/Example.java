/*
 * Runs one TNTmod bomb outside the game and reports its effects as counts. main records every
 * block in a 65 × 19 × 65 box around the origin before the click. It then ticks the world until
 * over() finds no non-item entity above y -64 and an empty EventHandler.explosionQueue, or until
 * 20000 ticks, and compares the box again. Entities are tallied when they first appear in the
 * world's list after a tick. All tallies sit in TreeMaps, so print lists them sorted by key.
 */
package com.pellerel.tntmod.example;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.pellerel.tntmod.EventHandler;
import com.pellerel.tntmod.TNTmod;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Does the host's part for one bomb: loads TNTmod as Forge would (config in run/config), builds a
 * stone floor with sand, ores, obsidian and a TNT block in it, places the bomb named on the
 * command line, right-clicks it holding flint and steel, ticks the world until the blast is over
 * and prints what happened.
 */
public class Example {
    /**
     * Half-width of the compared box, so x and z run from -32 to 32, past the floor's edge at ±20;
     * with y from -2 to 16 that is 80,275 cells a snapshot.
     */
    private static final int REACH = 32;
    /**
     * Once this is reached with over() still false, main reports the blast as still going on.
     */
    private static final int MAX_TICKS = 20000;

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: ./example <bomb>, for example ./example Nuke");
            System.exit(2);
        }
        Loader.load(TNTmod.class, new File("run"));
        System.out.println("TNTmod loaded; its config is run/config/tntmod.cfg.");
        // Needs an exact registered name; an unknown one gives null and exits with status 2 after
        // listing the names there are.
        Block bomb = GameRegistry.blocks.get(args[0]);
        if (bomb == null) {
            System.err.println("TNTmod registers no block " + args[0] + "; it has " + GameRegistry.blocks.keySet());
            System.exit(2);
        }

        World world = new World();
        buildFloor(world);
        BlockPos pos = new BlockPos(0, 5, 0);
        // Placed before the snapshot, on the stone top at y 4, so the bomb's own disappearance
        // counts among removed blocks.
        world.func_175656_a(pos, bomb.func_176223_P());
        Map<BlockPos, Block> before = snapshot(world);

        EntityPlayer player = new EntityPlayer(world);
        Minecraft.func_71410_x().field_71439_g = player;
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151033_d));
        // Calls the bomb's activation hook directly, as a main-hand click on the centre of its top
        // face (hit 0.5, 1.0, 0.5).
        boolean handled = bomb.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND,
                player.func_184614_ca(), EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        System.out.println("Placed " + args[0] + " at " + pos + " on the floor and right-clicked it holding flint and steel:");
        System.out.println("  handled " + handled + ", the block there is now " + name(world.func_180495_p(pos).func_177230_c())
                + ", the flint and steel has " + player.func_184614_ca().func_77952_i() + " damage");
        for (String line : player.chatLines) {
            System.out.println("  chat: " + line);
        }

        // Identity set: each entity object counts once however many ticks it stays listed,
        // whatever its equals does.
        Set<Entity> seen = Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        Map<String, Integer> spawned = new TreeMap<>();
        int ticks = 0;
        do {
            world.func_72835_b();
            ticks++;
            for (Entity entity : world.field_72996_f) {
                if (seen.add(entity)) {
                    // Dropped items are keyed by their stack's string form, any other entity by
                    // its class's simple name.
                    String kind = entity instanceof EntityItem ? "dropped " + ((EntityItem) entity).func_92059_d() : entity.getClass().getSimpleName();
                    spawned.merge(kind, 1, Integer::sum);
                }
            }
        } while (ticks < MAX_TICKS && !over(world));
        // over() is asked again to tell the two exits apart; if the last allowed tick also ended
        // the blast, it still reads as over.
        System.out.println("Ticked " + ticks + " times" + (over(world) ? " until the blast was over." : ", and it is still going on."));

        print("Entities spawned:", spawned);
        Map<String, Integer> removed = new TreeMap<>();
        Map<String, Integer> changed = new TreeMap<>();
        Map<BlockPos, Block> after = snapshot(world);
        for (int x = -REACH; x <= REACH; x++) {
            for (int y = -2; y <= 16; y++) {
                for (int z = -REACH; z <= REACH; z++) {
                    BlockPos at = new BlockPos(x, y, z);
                    Block old = before.getOrDefault(at, Blocks.field_150350_a);
                    Block now = after.getOrDefault(at, Blocks.field_150350_a);
                    // A cell that became air counts as removed under its old name, say sand at (3,
                    // 4, 0); any other change, air that gained a block included, counts as old ->
                    // new.
                    if (old != now && now == Blocks.field_150350_a) {
                        removed.merge(name(old), 1, Integer::sum);
                    } else if (old != now) {
                        changed.merge(name(old) + " -> " + name(now), 1, Integer::sum);
                    }
                }
            }
        }
        print("Blocks removed:", removed);
        print("Blocks changed:", changed);
    }

    /** Stone from y 0 to 4 on bedrock, with sand, ores, mossy cobblestone, obsidian and TNT in its top. */
    private static void buildFloor(World world) {
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                // Bedrock at y -1 under stone from y 0 to 4, over x and z from -20 to 20.
                world.func_175656_a(new BlockPos(x, -1, z), Blocks.field_150357_h.func_176223_P());
                for (int y = 0; y <= 4; y++) {
                    world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P());
                }
            }
        }
        // Sand replaces the stone top in a 3 × 3 patch at x 2 to 4, z -1 to 1.
        for (int x = 2; x <= 4; x++) {
            for (int z = -1; z <= 1; z++) {
                world.func_175656_a(new BlockPos(x, 4, z), Blocks.field_150354_m.func_176223_P());
            }
        }
        world.func_175656_a(new BlockPos(-2, 3, 0), Blocks.field_150365_q.func_176223_P());
        world.func_175656_a(new BlockPos(0, 3, -2), Blocks.field_150482_ag.func_176223_P());
        world.func_175656_a(new BlockPos(0, 4, 2), Blocks.field_150341_Y.func_176223_P());
        world.func_175656_a(new BlockPos(-2, 5, -2), Blocks.field_150343_Z.func_176223_P());
        world.func_175656_a(new BlockPos(-3, 4, 3), Blocks.field_150335_W.func_176223_P());
    }

    /**
     * main looks cells up with new BlockPos objects, so this relies on BlockPos comparing by
     * coordinates.
     */
    private static Map<BlockPos, Block> snapshot(World world) {
        Map<BlockPos, Block> blocks = new HashMap<>();
        for (int x = -REACH; x <= REACH; x++) {
            for (int y = -2; y <= 16; y++) {
                for (int z = -REACH; z <= REACH; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    blocks.put(pos, world.func_180495_p(pos).func_177230_c());
                }
            }
        }
        return blocks;
    }

    /** Over when no bomb is left in the world (but some fallen off its edge) and no blast is queued. */
    private static boolean over(World world) {
        for (Entity entity : world.field_72996_f) {
            if (!(entity instanceof EntityItem) && entity.field_70163_u > -64) {
                return false;
            }
        }
        return EventHandler.explosionQueue.isEmpty();
    }

    private static String name(Block block) {
        // Strips the 5-character tile. prefix that func_149739_a adds, so tile.sand gives sand.
        return block.func_149739_a().substring(5);
    }

    private static void print(String title, Map<String, Integer> counts) {
        System.out.println(title + (counts.isEmpty() ? " none" : ""));
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            System.out.println("  " + entry.getKey() + ": " + entry.getValue());
        }
    }
}
