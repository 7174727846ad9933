/*
 * Runs each TNTmod bomb through a full blast in a game that Host loads once into a temporary
 * directory. Each test builds a fresh Host.floor() world, places a bomb at BOMB and lights it
 * through ignite, which also checks the primed entity's class and fuse. It then ticks through
 * blast until that entity leaves the world. Afterwards it checks blocks with Host.at and
 * Host.count, item drops with drops, and spawned entities with Host.entities.
 */
package com.pellerel.tntmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import com.pellerel.tntmod.entity.EntityLavabomb;
import com.pellerel.tntmod.entity.EntityMinerTNT;
import com.pellerel.tntmod.entity.EntityProjectile;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** Each bomb lit with flint and steel on the floor, with radius 5, fuse 8 and 9 rays an edge. */
class BlastTest {
    /**
     * Centre of every blast. With radius 5 the sphere spans y 0 to 10, so (0,0,0) sits exactly on
     * its edge, and the supernova test scans that range.
     */
    private static final BlockPos BOMB = new BlockPos(0, 5, 0);

    @TempDir
    static Path game;

    @BeforeAll
    static void load() throws Exception {
        // Runs once for the class, so every test sees radius 5, fuse 8 and 9 rays an edge.
        Host.load(game, Host.config(5, 8, 9));
    }

    /** Places the bomb on the floor and right-clicks it with flint and steel; returns its primed entity. */
    private static Entity ignite(World world, String bomb) throws Exception {
        world.func_175656_a(BOMB, GameRegistry.blocks.get(bomb).func_176223_P());
        assertTrue(Host.rightClick(world, BOMB, Host.player(world, new ItemStack(Items.field_151033_d))));
        // Takes the newest entity in field_72996_f, so the right click must have added the primed
        // bomb last.
        Entity primed = world.field_72996_f.get(world.field_72996_f.size() - 1);
        assertEquals("Entity" + bomb, primed.getClass().getSimpleName());
        // Both fields are read by reflection: for "C4", the static TNTmod.C4Fuse and the entity's
        // public fuse field must match. A missing field throws instead of failing the assert.
        assertEquals(TNTmod.class.getField(bomb + "Fuse").getInt(null), primed.getClass().getField("fuse").getInt(primed));
        return primed;
    }

    private static void blast(World world, Entity primed) {
        // 2000 is the tick cap passed to Host.tickUntil, and the condition is the primed entity's
        // absence from field_72996_f.
        Host.tickUntil(world, 2000, () -> !world.field_72996_f.contains(primed));
    }

    private static long drops(World world, Block block) {
        // Counts item entities, not stack sizes, whose item is the one for the given block.
        return Host.entities(world, EntityItem.class).stream().filter(item -> item.func_92059_d().func_77973_b() == Item.func_150898_a(block)).count();
    }

    @ParameterizedTest
    @ValueSource(strings = {"MinerTNT", "C4", "BunkerBuster", "Propellant"})
    void worldBlastLeavesACraterWithBedrockAndObsidianStanding(String bomb) throws Exception {
        World world = Host.floor();
        world.func_175656_a(new BlockPos(2, 5, 0), Blocks.field_150343_Z.func_176223_P());
        world.func_175656_a(new BlockPos(-2, 4, 0), Blocks.field_150357_h.func_176223_P());
        blast(world, ignite(world, bomb));
        // (0,2,0) is 3 below BOMB and must be cleared, while (0,0,0), at exactly distance 5, must
        // keep field_150348_b.
        assertSame(Blocks.field_150350_a, Host.at(world, 0, 2, 0));
        assertSame(Blocks.field_150348_b, Host.at(world, 0, 0, 0));
        assertSame(Blocks.field_150343_Z, Host.at(world, 2, 5, 0));
        assertSame(Blocks.field_150357_h, Host.at(world, -2, 4, 0));
    }

    @Test
    void fireBombLightsTheCrater() throws Exception {
        World world = Host.floor();
        blast(world, ignite(world, "FireBomb"));
        assertNotSame(Blocks.field_150348_b, Host.at(world, 0, 2, 0));
        assertTrue(Host.count(world, Blocks.field_150480_ab, 6, 0, 8) > 0);
    }

    @Test
    void napalmFillsTheClearedPositionsWithLava() throws Exception {
        World world = Host.floor();
        blast(world, ignite(world, "NapalmBomb"));
        assertSame(Blocks.field_150353_l, Host.at(world, 0, 4, 0));
        // No field_150350_a may remain in the counted region, so every cleared position must be
        // refilled.
        assertEquals(0, Host.count(world, Blocks.field_150350_a, 6, 0, 4));
    }

    @ParameterizedTest
    @ValueSource(strings = {"Nuke", "Hydrogenbomb"})
    void nukeTurnsSandToGlassAndSetsFire(String bomb) throws Exception {
        World world = Host.floor();
        world.func_175656_a(new BlockPos(0, 4, 0), Blocks.field_150354_m.func_176223_P());
        blast(world, ignite(world, bomb));
        assertSame(Blocks.field_150359_w, Host.at(world, 0, 4, 0));
        assertNotSame(Blocks.field_150348_b, Host.at(world, 1, 4, 0));
        assertTrue(Host.count(world, Blocks.field_150480_ab, 6, 0, 8) > 0);
    }

    @ParameterizedTest
    @ValueSource(strings = {"ScatterBomb", "Antimatter"})
    void raysClearBlocksAndSetOffTntAndBombsInReach(String bomb) throws Exception {
        World world = Host.floor();
        world.func_175656_a(new BlockPos(3, 5, 0), Blocks.field_150335_W.func_176223_P());
        world.func_175656_a(new BlockPos(-3, 5, 0), TNTmod.MinerTNT.func_176223_P());
        blast(world, ignite(world, bomb));
        assertSame(Blocks.field_150350_a, Host.at(world, 0, 4, 0));
        // The lit bomb itself is gone once blast returns, so each count of 1 is the neighbour 3
        // blocks away that the blast set off.
        assertEquals(1, Host.entities(world, EntityTNTPrimed.class).size());
        assertEquals(1, Host.entities(world, EntityMinerTNT.class).size());
    }

    @Test
    void precisionTntDigsThroughAllButBedrockAndDropsEachBlock() throws Exception {
        World world = Host.floor();
        world.func_175656_a(new BlockPos(2, 4, 0), Blocks.field_150343_Z.func_176223_P());
        world.func_175656_a(new BlockPos(-2, 4, 0), Blocks.field_150482_ag.func_176223_P());
        world.func_175656_a(new BlockPos(0, 3, 0), Blocks.field_150357_h.func_176223_P());
        blast(world, ignite(world, "PrecisionTNT"));
        assertSame(Blocks.field_150350_a, Host.at(world, 2, 4, 0));
        assertSame(Blocks.field_150350_a, Host.at(world, -2, 4, 0));
        assertSame(Blocks.field_150357_h, Host.at(world, 0, 3, 0));
        // Drops are counted as item entities: one for field_150343_Z, three for the
        // field_150482_ag block, and a nonzero multiple of three for field_150348_b.
        assertEquals(1, drops(world, Blocks.field_150343_Z));
        assertEquals(3, drops(world, Blocks.field_150482_ag));
        assertTrue(drops(world, Blocks.field_150348_b) > 0);
        assertEquals(0, drops(world, Blocks.field_150348_b) % 3);
    }

    @Test
    void meteorFallsFromHighAboveAndBlastsWhereItLands() throws Exception {
        World world = Host.floor();
        Entity meteor = ignite(world, "Meteor");
        // The meteor starts 500.5 above BOMB's y of 5 and must end at exactly 5.0.
        assertEquals(505.5, meteor.field_70163_u, 1e-6);
        blast(world, meteor);
        assertEquals(5.0, meteor.field_70163_u, 1e-6);
        assertNotSame(Blocks.field_150348_b, Host.at(world, 0, 4, 0));
    }

    @Test
    void lavabombTurnsTheBlocksUnderItToLavaButBedrock() {
        World world = Host.floor();
        world.func_175656_a(new BlockPos(-1, 4, -1), Blocks.field_150357_h.func_176223_P());
        // Built and spawned directly without ignite. Its x and z of 0.5 lie in block column (0,
        // 0), and field_70159_w and field_70179_y are zeroed before spawning.
        EntityLavabomb lavabomb = new EntityLavabomb(world, 0.5, 6.5, 0.5, null);
        lavabomb.field_70159_w = 0;
        lavabomb.field_70179_y = 0;
        world.func_72838_d(lavabomb);
        blast(world, lavabomb);
        // Lava must cover (0,4,0) and its neighbours at x -1 and z -1, while the diagonal
        // field_150357_h stays.
        assertSame(Blocks.field_150353_l, Host.at(world, 0, 4, 0));
        assertSame(Blocks.field_150353_l, Host.at(world, -1, 4, 0));
        assertSame(Blocks.field_150353_l, Host.at(world, 0, 4, -1));
        assertSame(Blocks.field_150357_h, Host.at(world, -1, 4, -1));
    }

    @Test
    void timeBombBlastsAndLeavesTntThatGoesOffOnTheNextTick() throws Exception {
        World world = Host.floor();
        blast(world, ignite(world, "TimeBomb"));
        assertSame(Blocks.field_150350_a, Host.at(world, 0, 2, 0));
        List<EntityTNTPrimed> tnt = Host.entities(world, EntityTNTPrimed.class);
        assertEquals(1, tnt.size());
        // A single extra world tick must remove the TNT the time bomb left.
        world.func_72835_b();
        assertFalse(world.field_72996_f.contains(tnt.get(0)));
    }

    @Test
    void projectileStartsStillAndBlastsWithItsRadius() throws Exception {
        World world = Host.floor();
        Entity projectile = ignite(world, "Projectile");
        assertEquals(0, projectile.field_70159_w + projectile.field_70181_x + projectile.field_70179_y);
        blast(world, projectile);
        // Clears to 3 below BOMB but not 4: (0,2,0) empties while (0,1,0) keeps field_150348_b.
        assertSame(Blocks.field_150350_a, Host.at(world, 0, 2, 0));
        assertSame(Blocks.field_150348_b, Host.at(world, 0, 1, 0));
    }

    @Test
    void bundeledProjectileReleasesEightProjectilesThatFlyApartAndBlast() throws Exception {
        World world = Host.floor();
        blast(world, ignite(world, "BundeledProjectile"));
        List<EntityProjectile> projectiles = Host.entities(world, EntityProjectile.class);
        assertEquals(8, projectiles.size());
        for (EntityProjectile projectile : projectiles) {
            assertTrue(Math.abs(projectile.field_70159_w) + Math.abs(projectile.field_70179_y) > 0.1);
        }
        // Up to 200 more ticks for all eight projectiles to blast and leave the world.
        Host.tickUntil(world, 200, () -> Host.entities(world, EntityProjectile.class).isEmpty());
    }

    @Test
    void supernovaEmptiesItsSphereOverServerTicksButBedrock() throws Exception {
        World world = Host.floor();
        world.func_175656_a(new BlockPos(0, 3, 0), Blocks.field_150357_h.func_176223_P());
        blast(world, ignite(world, "Supernova"));
        // After the primed entity is gone, up to 10 more ticks are allowed for
        // EventHandler.explosionQueue to empty. With radius 5, the cube of a CustomExplosion holds
        // 11³ = 1331 positions.
        Host.tickUntil(world, 10, EventHandler.explosionQueue::isEmpty);
        for (int x = -5; x <= 5; x++) {
            for (int y = 0; y <= 10; y++) {
                for (int z = -5; z <= 5; z++) {
                    Block block = Host.at(world, x, y, z);
                    // Mirrors CustomExplosion's test dx²+dy²+dz² ≤ radius² about (0,5,0). (3,9,0)
                    // gives 9+16 = 25 and must be empty, while (3,9,1) gives 26 and is not
                    // checked.
                    if (x * x + (y - 5) * (y - 5) + z * z <= 25 && !(x == 0 && y == 3 && z == 0)) {
                        assertSame(Blocks.field_150350_a, block, x + " " + y + " " + z);
                    }
                }
            }
        }
        assertSame(Blocks.field_150357_h, Host.at(world, 0, 3, 0));
    }
}
