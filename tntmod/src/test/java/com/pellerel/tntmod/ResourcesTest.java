/*
 * Checks that each inventory model bound during loading has its files under /assets/tntmod. Every
 * name needs an item model. Blocks also need a blockstate with both explode variants, a block
 * model, a block texture and a tile name; items need an item texture and an item name. Names are
 * the bound locations with tntmod: and #inventory stripped, and 19 are expected.
 */
package com.pellerel.tntmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

class ResourcesTest {
    @TempDir
    Path game;

    @Test
    void everyBoundInventoryModelHasItsModelsBlockstateTextureAndName() throws Exception {
        Host.load(game, null);
        Properties names = new Properties();
        // The lang file is read as UTF-8 properties, so each key=value line becomes a name lookup.
        try (InputStream lang = resource("lang/en_US.lang")) {
            names.load(new java.io.InputStreamReader(lang, StandardCharsets.UTF_8));
        }
        // Sorted, so the failure message lists the names in order.
        Set<String> bound = new TreeSet<>();
        for (ModelResourceLocation location : Minecraft.func_71410_x().func_175599_af().func_175037_a().models.values()) {
            bound.add(location.toString().replaceAll("^tntmod:|#inventory$", ""));
        }
        assertEquals(19, bound.size(), bound.toString());
        for (String name : bound) {
            assertNotNull(resource("models/item/" + name + ".json"), name);
            if (GameRegistry.blocks.containsKey(name)) {
                // A missing blockstate gives null here and the read throws, which fails the test
                // too.
                String blockstate = new String(resource("blockstates/" + name + ".json").readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(blockstate.contains("\"explode=false\"") && blockstate.contains("\"explode=true\""), name);
                assertNotNull(resource("models/block/" + name + ".json"), name);
                assertNotNull(resource("textures/blocks/" + name + ".png"), name);
                assertNotNull(names.getProperty("tile." + name + ".name"), name);
            } else {
                assertNotNull(resource("textures/items/" + name + ".png"), name);
                assertNotNull(names.getProperty("item." + name + ".name"), name);
            }
        }
    }

    private static InputStream resource(String path) {
        // The leading slash makes the path absolute on the class path; null means the file is
        // absent.
        return TNTmod.class.getResourceAsStream("/assets/tntmod/" + path);
    }
}
