/*
 * Gives the tests shared helpers: writing tntmod.cfg and loading the mod, building a small world,
 * making a player, clicking, ticking, and reading blocks and entities. A test calls load first.
 * Then floor gives a World, and player makes a player and also sets it as the client's own. After
 * that, rightClick or tickUntil drive the world, and at, count or entities inspect it. BOMBS is
 * shared by config, which writes one key per bomb in each category, and by the other tests.
 */
package com.pellerel.tntmod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

/** The host's part in the tests: loading TNTmod, a world with a floor, a player's click, ticks. */
final class Host {
    /**
     * The sixteen bomb names in the order config writes them. Each key is a name, a space and a
     * category suffix, as in "Nuke Fuse".
     */
    static final String[] BOMBS = {"MinerTNT", "FireBomb", "NapalmBomb", "Nuke", "ScatterBomb", "C4", "Hydrogenbomb",
        "BunkerBuster", "Propellant", "Projectile", "BundeledProjectile", "Supernova", "Meteor", "TimeBomb", "PrecisionTNT", "Antimatter"};

    /** Loads TNTmod as the loader does, with tntmod.cfg holding the given text first (none if null). */
    static void load(Path gameDir, String config) throws Exception {
        Path file = gameDir.resolve("config").resolve("tntmod.cfg");
        // With null no file is written, so the loader sees whatever the directory holds;
        // LoadingTest uses this to read back the defaults it writes.
        if (config != null) {
            Files.createDirectories(file.getParent());
            Files.writeString(file, config);
        }
        Loader.load(TNTmod.class, gameDir.toFile());
    }

    /** A config with every bomb's radius, fuse and smoothness set to the given values. */
    static String config(int radius, int fuse, int smoothness) {
        StringBuilder text = new StringBuilder();
        // Each row holds the category heading, the key suffix and the value; for radius 3 the
        // first block opens "Blast Radius" { and holds lines such as I:"Nuke BlastRadius"=3.
        String[][] categories = {{"Blast Radius", "BlastRadius", "" + radius}, {"Fuse", "Fuse", "" + fuse}, {"Smoothness", "Smoothness", "" + smoothness}};
        for (String[] category : categories) {
            text.append('"').append(category[0]).append("\" {\n");
            for (String bomb : BOMBS) {
                text.append("    I:\"").append(bomb).append(' ').append(category[1]).append("\"=").append(category[2]).append('\n');
            }
            text.append("}\n");
        }
        return text.toString();
    }

    /**
     * Returns the file as loading left it, so tests can see which keys were kept or added.
     */
    static String read(Path gameDir) throws IOException {
        return Files.readString(gameDir.resolve("config").resolve("tntmod.cfg"));
    }

    /** Stone from y 0 to 4 on bedrock, x and z from -12 to 12. */
    static World floor() {
        World world = new World();
        // Covers 25 by 25 columns around the origin, so small blasts near x 0, z 0 stay on the
        // floor; one layer sits at y -1 and stone fills y 0 to 4.
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) {
                world.func_175656_a(new BlockPos(x, -1, z), Blocks.field_150357_h.func_176223_P());
                for (int y = 0; y <= 4; y++) {
                    world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P());
                }
            }
        }
        return world;
    }

    static EntityPlayer player(World world, ItemStack held) {
        EntityPlayer player = new EntityPlayer(world);
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        // Replaces whichever player the client held before, so the latest call decides the
        // client's own player.
        Minecraft.func_71410_x().field_71439_g = player;
        return player;
    }

    /** The player right-clicks the block at pos, as the host does it. */
    static boolean rightClick(World world, BlockPos pos, EntityPlayer player) {
        Block block = world.func_180495_p(pos).func_177230_c();
        // Calls the block's click handler directly with the main hand, its held stack, the top
        // face and hit point 0.5, 1.0, 0.5; the result tells whether the block handled the click.
        return block.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, player.func_184614_ca(), EnumFacing.UP, 0.5F, 1.0F, 0.5F);
    }

    static void tickUntil(World world, int maxTicks, BooleanSupplier done) {
        // Checks done before each tick, so no tick runs if it already holds; after maxTicks ticks
        // the assertion fails the test if done is still false.
        for (int tick = 0; tick < maxTicks && !done.getAsBoolean(); tick++) {
            world.func_72835_b();
        }
        assertTrue(done.getAsBoolean(), "not done after " + maxTicks + " ticks");
    }

    static <T> List<T> entities(World world, Class<T> type) {
        // Filters by runtime type, so subclasses of type are included.
        return world.field_72996_f.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    static Block at(World world, int x, int y, int z) {
        return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
    }

    /** How many positions of the box hold the block. */
    static int count(World world, Block block, int reach, int minY, int maxY) {
        int count = 0;
        // The box spans x and z from -reach to reach and y from minY to maxY inclusive; reach 3
        // with y 0 to 4 checks 7·5·7 = 245 positions.
        for (int x = -reach; x <= reach; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = -reach; z <= reach; z++) {
                    count += at(world, x, y, z) == block ? 1 : 0;
                }
            }
        }
        return count;
    }
}
