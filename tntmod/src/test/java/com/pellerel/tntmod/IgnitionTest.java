/*
 * Checks each way a bomb block becomes a primed entity: clicks with various held items, a
 * neighbouring torch block, a burning arrow, another blast, breaking with a state flag, the time
 * bomb's shared fuse, and the mine. The mod is loaded once for the class with radius 3, fuse 80
 * and smoothness 9 for every bomb, so the fuse of 80 expected after a click comes from that
 * config. Each test builds its own floor world and puts the bomb at BOMB. Fuses are read by
 * reflection because the primed entity is only known as an Entity.
 */
package com.pellerel.tntmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import com.pellerel.tntmod.entity.EntityAntimatter;
import com.pellerel.tntmod.entity.EntityBunkerBuster;
import com.pellerel.tntmod.entity.EntityMinerTNT;
import com.pellerel.tntmod.entity.EntityNapalmBomb;
import com.pellerel.tntmod.entity.EntityNuke;
import com.pellerel.tntmod.entity.EntitySupernova;
import com.pellerel.tntmod.entity.EntityTimeBomb;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** Every way a player sets a bomb off, with radius 3, fuse 80 and 9 rays an edge. */
class IgnitionTest {
    /**
     * One block above the top stone layer at y 4, so a primed entity is expected at the centre
     * 0.5, 5.5, 0.5.
     */
    private static final BlockPos BOMB = new BlockPos(0, 5, 0);

    @TempDir
    static Path game;

    @BeforeAll
    static void load() throws Exception {
        Host.load(game, Host.config(3, 80, 9));
    }

    /**
     * A fresh floor on each call, so no test sees blocks or entities left by another.
     */
    private static World place(Block block) {
        World world = Host.floor();
        world.func_175656_a(BOMB, block.func_176223_P());
        return world;
    }

    private static int fuse(Entity primed) throws Exception {
        // Looks up a public field named fuse on the runtime class, declared or inherited; if there
        // is none, getField throws and the test fails.
        return primed.getClass().getField("fuse").getInt(primed);
    }

    @ParameterizedTest
    @ValueSource(strings = {"Nuke", "C4"})
    void flintAndSteelPrimesAtTheBlockCentreAndAnythingElseDoesWhatTheBaseBlockDoes(String bomb) throws Exception {
        World world = place(GameRegistry.blocks.get(bomb));
        // Two clicks that must not prime, one holding another item and one empty-handed; both
        // return false and leave the block in place and the entity list empty.
        assertFalse(Host.rightClick(world, BOMB, Host.player(world, new ItemStack(Items.field_151042_j))));
        assertFalse(Host.rightClick(world, BOMB, Host.player(world, null)));
        assertSame(GameRegistry.blocks.get(bomb), Host.at(world, 0, 5, 0));
        assertTrue(world.field_72996_f.isEmpty());

        EntityPlayer player = Host.player(world, new ItemStack(Items.field_151033_d));
        assertTrue(Host.rightClick(world, BOMB, player));
        assertSame(Blocks.field_150350_a, Host.at(world, 0, 5, 0));
        assertEquals(1, player.func_184614_ca().func_77952_i());
        // Index 0 is the primed bomb because the list was asserted empty just before this click.
        Entity primed = world.field_72996_f.get(0);
        assertEquals("Entity" + bomb, primed.getClass().getSimpleName());
        assertEquals(80, fuse(primed));
        // The entity must start at the block centre, half a block in from the corner 0, 5, 0.
        assertEquals(0.5, primed.field_70165_t, 1e-6);
        assertEquals(5.5, primed.field_70163_u, 1e-6);
        assertEquals(0.5, primed.field_70161_v, 1e-6);
    }

    @Test
    void redstoneTorchPrimesABombPlacedNextToItAndABombItIsPlacedNextTo() {
        World world = Host.floor();
        // Torch first, bomb second: the bomb must be primed as it is placed. The second world
        // reverses the order and primes a placed bomb when a torch appears above it.
        world.func_175656_a(new BlockPos(1, 5, 0), Blocks.field_150429_aA.func_176223_P());
        world.func_175656_a(BOMB, TNTmod.MinerTNT.func_176223_P());
        assertSame(Blocks.field_150350_a, Host.at(world, 0, 5, 0));
        assertEquals(1, Host.entities(world, EntityMinerTNT.class).size());

        World other = place(TNTmod.Antimatter);
        assertTrue(other.field_72996_f.isEmpty());
        other.func_175656_a(new BlockPos(0, 6, 0), Blocks.field_150429_aA.func_176223_P());
        assertSame(Blocks.field_150350_a, Host.at(other, 0, 5, 0));
        assertEquals(1, Host.entities(other, EntityAntimatter.class).size());
    }

    @Test
    void burningArrowPrimesWithItsLivingShooterAsIgniterAndAColdOneDoesNothing() {
        World world = place(TNTmod.Supernova);
        EntityPlayer shooter = Host.player(world, null);
        // An arrow spawned at the block centre without fire; after one tick the block must still
        // be there.
        EntityArrow cold = new EntityArrow(world, 0.5, 5.5, 0.5);
        world.func_72838_d(cold);
        world.func_72835_b();
        assertSame(TNTmod.Supernova, Host.at(world, 0, 5, 0));

        EntityArrow burning = new EntityArrow(world, 0.5, 5.5, 0.5);
        // Shooter and burning state are set before spawning, so the first tick's contact sees
        // both; the primed bomb must report this player as its igniter.
        burning.field_70250_c = shooter;
        burning.func_70015_d(5);
        world.func_72838_d(burning);
        world.func_72835_b();
        assertSame(Blocks.field_150350_a, Host.at(world, 0, 5, 0));
        assertSame(shooter, Host.entities(world, EntitySupernova.class).get(0).getTntPlacedBy());
    }

    @ParameterizedTest
    @ValueSource(strings = {"ScatterBomb", "MinerTNT", "Nuke", "Projectile"})
    void bombDestroyedByAnotherBlastAppearsPrimedWithAShortenedFuse(String bomb) throws Exception {
        World world = place(GameRegistry.blocks.get(bomb));
        // An explosion of strength 2 one block east of the bomb, with no source entity; the block
        // must be gone and its primed entity first in the list.
        world.func_72876_a(null, 1.5, 5.5, 0.5, 2.0F, true);
        assertSame(Blocks.field_150350_a, Host.at(world, 0, 5, 0));
        Entity primed = world.field_72996_f.get(0);
        assertEquals("Entity" + bomb, primed.getClass().getSimpleName());
        // A bomb set off by another blast must have a fuse from 10 to 29, well below the
        // configured 80.
        assertTrue(fuse(primed) >= 10 && fuse(primed) < 30, "fuse " + fuse(primed));
    }

    @Test
    void unusedRootNapalmBombDestroyedByAnotherBlastAppearsPrimedToo() {
        // Builds the block directly with argument 0 instead of using the registered one, so this
        // instance must also prime when blasted.
        World world = place(new BlockNapalmBomb(0));
        world.func_72876_a(null, 1.5, 5.5, 0.5, 2.0F, true);
        assertEquals(1, Host.entities(world, EntityNapalmBomb.class).size());
    }

    @Test
    void breakingPrimesOnlyWhenItsStateSaysExplode() {
        Block block = TNTmod.BunkerBuster;
        World world = Host.floor();
        // Calls the break handler twice: the default state spawns nothing, while the state built
        // from value 1 spawns one entity.
        block.func_176206_d(world, BOMB, block.func_176223_P());
        assertTrue(world.field_72996_f.isEmpty());
        block.func_176206_d(world, BOMB, block.func_176203_a(1));
        assertEquals(1, Host.entities(world, EntityBunkerBuster.class).size());
    }

    @Test
    void timeBombPrimesWithATorchAndOtherClicksDoubleTheSharedFuse() throws Exception {
        World world = place(TNTmod.TimeBomb);
        // Sets the client's player first, so the clicking player below is a different one.
        Host.player(world, null);
        // Another player on the server, not this client's own, clicks and hears of it.
        EntityPlayer player = new EntityPlayer(world);
        // The fuse is a static shared by every time bomb, so it is reset to 4800 to keep the
        // doubling checks independent of other tests.
        TNTmod.TimeBombFuse = 4800;
        // The first click doubles 4800 to 9600; an immediate second click returns false and leaves
        // the value alone.
        assertTrue(Host.rightClick(world, BOMB, player));
        assertEquals(9600, TNTmod.TimeBombFuse);
        assertFalse(Host.rightClick(world, BOMB, player));
        assertEquals(9600, TNTmod.TimeBombFuse);
        // After a 250 ms pause the clicks count again. Two more clicks must leave the shared fuse
        // at 8, and the player must have two chat lines ending in 9600 and 8.
        Thread.sleep(250);
        Host.rightClick(world, BOMB, player);
        Host.rightClick(world, BOMB, player);
        assertEquals(8, TNTmod.TimeBombFuse);
        assertTrue(player.chatLines.get(0).endsWith("Ignition time set to 9600."));
        assertTrue(player.chatLines.get(1).endsWith("Ignition time set to 8."));
        assertSame(TNTmod.TimeBomb, Host.at(world, 0, 5, 0));

        // A click holding a stack of the torch block primes the bomb, and the entity takes the
        // shared fuse of 8.
        assertTrue(Host.rightClick(world, BOMB, Host.player(world, new ItemStack(Blocks.field_150429_aA))));
        assertSame(Blocks.field_150350_a, Host.at(world, 0, 5, 0));
        assertEquals(8, Host.entities(world, EntityTimeBomb.class).get(0).fuse);
    }

    @Test
    void mineBlastsInPlaceFromFlintOrABlastAndGoesOffOneBreakInEight() {
        // The mine blasts in place: y 4 below it must become air while y 1 stays stone.
        World world = place(TNTmod.Mine);
        assertTrue(Host.rightClick(world, BOMB, Host.player(world, new ItemStack(Items.field_151033_d))));
        assertSame(Blocks.field_150350_a, Host.at(world, 0, 4, 0));
        assertSame(Blocks.field_150348_b, Host.at(world, 0, 1, 0));

        World blasted = place(TNTmod.Mine);
        blasted.func_72876_a(null, 1.5, 5.5, 0.5, 2.0F, true);
        assertSame(Blocks.field_150350_a, Host.at(blasted, 0, 4, 0));

        World broken = Host.floor();
        int blasts = 0;
        // Breaks the mine 400 times and builds a new floor after each blast, so y 4 is stone again
        // for the next check. At one in eight about 50 blasts are expected; 16 to 99 pass.
        for (int trial = 0; trial < 400; trial++) {
            TNTmod.Mine.func_176206_d(broken, BOMB, TNTmod.Mine.func_176223_P());
            if (Host.at(broken, 0, 4, 0) == Blocks.field_150350_a) {
                blasts++;
                broken = Host.floor();
            }
        }
        assertTrue(blasts > 15 && blasts < 100, blasts + " blasts in 400");
    }

    @Test
    void savedAndLoadedEntityKeepsItsFuse() {
        // Writes the entity into an empty tag and reads it into a fresh entity, so the checked
        // fuse can only come from the saved data.
        World world = Host.floor();
        EntityTimeBomb timeBomb = new EntityTimeBomb(world, 0.5, 5.5, 0.5, null);
        timeBomb.fuse = 4321;
        NBTTagCompound tag = new NBTTagCompound();
        timeBomb.func_70109_d(tag);
        EntityTimeBomb loaded = new EntityTimeBomb(world);
        loaded.func_70020_e(tag);
        assertEquals(4321, loaded.fuse);

        EntityNuke nuke = new EntityNuke(world, 0.5, 5.5, 0.5, null);
        nuke.fuse = 1234;
        tag = new NBTTagCompound();
        nuke.func_70109_d(tag);
        EntityNuke loadedNuke = new EntityNuke(world);
        loadedNuke.func_70020_e(tag);
        assertEquals(1234, loadedNuke.fuse);
    }
}
