/*
 * Checks what loading the mod leaves behind: the config keys and defaults, how edited or malformed
 * values are read, and the registered blocks, items, recipes, entity ids, renderers and models. It
 * also checks that a server-side load needs no client classes. Each test gets a fresh temporary
 * game directory. The registries are static, so the recipe check counts only entries added after
 * its own snapshot.
 */
package com.pellerel.tntmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.pellerel.tntmod.entity.EntityLavabomb;
import com.pellerel.tntmod.entity.EntityNuke;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

class LoadingTest {
    @TempDir
    Path game;

    @Test
    void loadingWritesEveryKeyWithItsDefault() throws Exception {
        Host.load(game, null);
        String config = Host.read(game);
        // Splitting on "I:" with limit -1 keeps trailing empty pieces, so pieces minus one is the
        // number of keys; 67 are expected, and the file text is the failure message.
        assertEquals(67, config.split("I:", -1).length - 1, config);
        assertTrue(config.contains("I:\"MinerTNT ID\"=1600"));
        assertTrue(config.contains("I:\"CoalDust ID\"=1614"));
        assertTrue(config.contains("I:\"Hydrogenbomb BlastRadius\"=300"));
        assertTrue(config.contains("I:\"TimeBomb Fuse\"=4800"));
        assertTrue(config.contains("I:\"Projectile Smoothness\"=24"));
        assertEquals(120, TNTmod.NukeBlastRadius);
    }

    @Test
    void editedValueIsKeptAndTheMissingKeysAreAdded() throws Exception {
        // The file holds only one edited key; 42 must be kept, and the loader must add the other
        // keys, such as FireBomb Fuse, with their defaults.
        Host.load(game, "\"fuse\" {\n    I:\"Nuke Fuse\"=42\n}\n");
        assertEquals(42, TNTmod.NukeFuse);
        assertEquals(80, TNTmod.FireBombFuse);
        String config = Host.read(game);
        assertTrue(config.contains("I:\"Nuke Fuse\"=42"));
        assertTrue(config.contains("I:\"FireBomb Fuse\"=80"));
    }

    @Test
    void valueThatIsNoWholeNumberFallsBackToTheDefault() throws Exception {
        // Neither 12.5 nor big is a whole number; after loading, C4 must read 12 and Nuke its
        // default 120.
        Host.load(game, "\"Blast Radius\" {\n    I:\"C4 BlastRadius\"=12.5\n    I:\"Nuke BlastRadius\"=big\n}\n");
        assertEquals(12, TNTmod.C4BlastRadius);
        assertEquals(120, TNTmod.NukeBlastRadius);
    }

    @Test
    void everyBlockItemRecipeEntityModelAndRendererIsRegistered() throws Exception {
        // Recipes are counted from this size on, so only those added by this load are checked.
        int recipesBefore = GameRegistry.recipes.size();
        Host.load(game, null);
        // The bombs plus Mine: each must be the registered block held in TNTmod's public static
        // field of the same name, share one creative tab, and have the model
        // tntmod:<name>#inventory.
        List<String> names = new java.util.ArrayList<>(Arrays.asList(Host.BOMBS));
        names.add("Mine");
        for (String name : names) {
            Block block = GameRegistry.blocks.get(name);
            assertSame(TNTmod.class.getField(name).get(null), block, name);
            assertSame(CreativeTabs.field_78028_d, block.func_149708_J(), name);
            assertEquals("tntmod:" + name + "#inventory", model(Item.func_150898_a(block)), name);
        }
        assertSame(TNTmod.HardenedBedrock, GameRegistry.blocks.get("HardenedBedrock"));
        assertSame(CreativeTabs.field_78030_b, TNTmod.HardenedBedrock.func_149708_J());
        assertEquals("tntmod:HardenedBedrock#inventory", model(Item.func_150898_a(TNTmod.HardenedBedrock)));
        assertSame(TNTmod.coaldust, GameRegistry.items.get("coaldust"));
        assertSame(CreativeTabs.field_78028_d, TNTmod.coaldust.func_77640_w());
        assertEquals("tntmod:coaldust#inventory", model(TNTmod.coaldust));
        // The block used under the floor must report 250 after loading, asked with null arguments.
        assertEquals(250F, Blocks.field_150357_h.func_176195_g(null, null, null));

        List<GameRegistry.Recipe> recipes = GameRegistry.recipes.subList(recipesBefore, GameRegistry.recipes.size());
        // 18 recipes are added; none may have a null output item or a null among its inputs.
        assertEquals(18, recipes.size());
        assertTrue(recipes.stream().allMatch(r -> r.output.func_77973_b() != null && !Arrays.asList(r.inputs).contains(null)));
        // The bundle recipe is a 3 by 3 ring of Projectile around one item, given as pattern rows
        // followed by symbol and ingredient pairs.
        GameRegistry.Recipe bundle = recipes.stream().filter(r -> r.output.func_77973_b() == Item.func_150898_a(TNTmod.BundeledProjectile)).findFirst().get();
        assertEquals(Arrays.asList("###", "#X#", "###", '#', TNTmod.Projectile, 'X', Items.field_151007_F), Arrays.asList(bundle.inputs));
        assertEquals(9, recipes.stream().filter(r -> r.output.func_77973_b() == TNTmod.coaldust).findFirst().get().output.field_77994_a);

        Set<Integer> modIds = new HashSet<>();
        Set<Integer> globalIds = new HashSet<>();
        // Collects both ids for each entity class that has a renderer. Sets drop duplicates, so 17
        // entries in each means the ids are distinct across the 17 classes; the global set must
        // also not contain null.
        for (Class<? extends Entity> entity : RenderingRegistry.renderers.keySet()) {
            modIds.add(EntityRegistry.modEntityIds.get(entity));
            globalIds.add(EntityRegistry.globalIds.get(entity));
        }
        assertEquals(17, RenderingRegistry.renderers.size());
        assertEquals(17, modIds.size());
        assertTrue(modIds.containsAll(Arrays.asList(0, 8, 16)));
        assertEquals(17, globalIds.size());
        assertTrue(!globalIds.contains(null));
    }

    @Test
    void dedicatedServerLoadsItWithoutTheClientsClasses() throws Exception {
        URL[] classPath = {location(TNTmod.class), location(Loader.class)};
        // Loads only the mod's and loader's code locations under the platform loader and refuses
        // any client package, so touching a client class during the load throws.
        try (URLClassLoader server = new URLClassLoader(classPath, ClassLoader.getPlatformClassLoader()) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (name.startsWith("net.minecraft.client.") || name.startsWith("net.minecraftforge.fml.client.")) {
                    throw new ClassNotFoundException(name);
                }
                return super.findClass(name);
            }
        }) {
            Class<?> side = server.loadClass(Side.class.getName());
            Class<?> mod = server.loadClass(TNTmod.class.getName());
            // Side and Loader come from this loader too, so the SERVER constant is taken by
            // ordinal from that copy; this test's own Side.SERVER would not match the parameter
            // type.
            server.loadClass(Loader.class.getName()).getMethod("load", Class.class, File.class, side)
                    .invoke(null, mod, game.toFile(), side.getEnumConstants()[Side.SERVER.ordinal()]);
            // Compared by name because the proxy's class belongs to the other loader.
            assertEquals(CommonProxy.class.getName(), mod.getField("proxy").get(null).getClass().getName());
        }
    }

    private static URL location(Class<?> type) {
        return type.getProtectionDomain().getCodeSource().getLocation();
    }

    @Test
    void registeredRendererDrawsItsBombsBlock() throws Exception {
        Host.load(game, null);
        // Draws each entity through its registered renderer and checks the last block state drawn:
        // the nuke draws its own block, the lava bomb a block from Blocks.
        BlockRendererDispatcher blockRenderer = Minecraft.func_71410_x().func_175602_ab();
        draw(new EntityNuke(Host.floor()));
        assertSame(TNTmod.Nuke.func_176223_P(), blockRenderer.drawn.get(blockRenderer.drawn.size() - 1));
        draw(new EntityLavabomb(Host.floor()));
        assertSame(Blocks.field_150353_l.func_176223_P(), blockRenderer.drawn.get(blockRenderer.drawn.size() - 1));
    }

    @SuppressWarnings("unchecked")
    private static void draw(Entity entity) {
        // Looked up by exact class, so a class with no entry gives null and fails the assertion.
        Render<Entity> render = (Render<Entity>) RenderingRegistry.renderers.get(entity.getClass());
        assertNotNull(render);
        render.func_76986_a(entity, 0, 0, 0, 0F, 1F);
    }

    private static String model(Item item) {
        // String.valueOf turns a missing model into "null", so the caller's comparison fails with
        // a readable value.
        return String.valueOf(Minecraft.func_71410_x().func_175599_af().func_175037_a().models.get(item));
    }
}
