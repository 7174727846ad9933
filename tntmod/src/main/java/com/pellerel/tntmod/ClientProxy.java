/*
 * Binds each of seventeen entity classes to a renderer through Forge's RenderingRegistry.
 * registerRenders overrides the CommonProxy method, so the registrations happen when that method
 * is called on a ClientProxy instance. Every renderer is built from the same
 * Minecraft.func_71410_x().func_175598_ae() value, passed to its constructor. The Render helper
 * registers one more class and renderer pair in the same way, for code that already holds a built
 * renderer.
 */
package com.pellerel.tntmod;

import com.pellerel.tntmod.entity.EntityAntimatter;
import com.pellerel.tntmod.entity.EntityBundeledProjectile;
import com.pellerel.tntmod.entity.EntityBunkerBuster;
import com.pellerel.tntmod.entity.EntityC4;
import com.pellerel.tntmod.entity.EntityFireBomb;
import com.pellerel.tntmod.entity.EntityHydrogenbomb;
import com.pellerel.tntmod.entity.EntityLavabomb;
import com.pellerel.tntmod.entity.EntityMeteor;
import com.pellerel.tntmod.entity.EntityMinerTNT;
import com.pellerel.tntmod.entity.EntityNapalmBomb;
import com.pellerel.tntmod.entity.EntityNuke;
import com.pellerel.tntmod.entity.EntityPrecisionTNT;
import com.pellerel.tntmod.entity.EntityProjectile;
import com.pellerel.tntmod.entity.EntityPropellant;
import com.pellerel.tntmod.entity.EntityScatterBomb;
import com.pellerel.tntmod.entity.EntitySupernova;
import com.pellerel.tntmod.entity.EntityTimeBomb;
import com.pellerel.tntmod.render.RenderAntimatter;
import com.pellerel.tntmod.render.RenderBundeledProjectile;
import com.pellerel.tntmod.render.RenderBunkerBuster;
import com.pellerel.tntmod.render.RenderC4;
import com.pellerel.tntmod.render.RenderFireBomb;
import com.pellerel.tntmod.render.RenderHydrogenbomb;
import com.pellerel.tntmod.render.RenderLavabomb;
import com.pellerel.tntmod.render.RenderMeteor;
import com.pellerel.tntmod.render.RenderMinerTNT;
import com.pellerel.tntmod.render.RenderNapalmBomb;
import com.pellerel.tntmod.render.RenderNuke;
import com.pellerel.tntmod.render.RenderPrecisionTNT;
import com.pellerel.tntmod.render.RenderProjectile;
import com.pellerel.tntmod.render.RenderPropellant;
import com.pellerel.tntmod.render.RenderScatterBomb;
import com.pellerel.tntmod.render.RenderSupernova;
import com.pellerel.tntmod.render.RenderTimeBomb;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

/**
 * Adds the Render helper and replaces registerRenders; any other behaviour comes from CommonProxy
 * as it stands.
 */
public class ClientProxy extends CommonProxy {
	/**
	 * Makes one registerEntityRenderingHandler call per entity class, seventeen in all, each with
	 * a fresh renderer instance, and no call depends on another, so their order can change freely.
	 * A new entity type needs its own line here, or this method gives it no renderer.
	 */
	@Override
	public void registerRenders(){
		
		// Minecraft.func_71410_x().func_175598_ae() is evaluated again on every line, so it must
		// already return a usable value whenever registerRenders runs; every renderer constructor
		// receives that value.
		RenderingRegistry.registerEntityRenderingHandler(EntityC4.class, new RenderC4(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(EntityBunkerBuster.class, new RenderBunkerBuster(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(EntityHydrogenbomb.class, new RenderHydrogenbomb(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(EntityNapalmBomb.class, new RenderNapalmBomb(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(EntityFireBomb.class, new RenderFireBomb(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(EntityMinerTNT.class, new RenderMinerTNT(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(EntityNuke.class, new RenderNuke(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(EntityScatterBomb.class, new RenderScatterBomb(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(EntityPropellant.class, new RenderPropellant(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(EntityProjectile.class, new RenderProjectile(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(EntityBundeledProjectile.class, new RenderBundeledProjectile(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(EntitySupernova.class,new RenderSupernova(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(EntityMeteor.class,new RenderMeteor(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(EntityLavabomb.class,new RenderLavabomb(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(EntityTimeBomb.class,new RenderTimeBomb(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(EntityPrecisionTNT.class,new RenderPrecisionTNT(Minecraft.func_71410_x().func_175598_ae()));
		RenderingRegistry.registerEntityRenderingHandler(EntityAntimatter.class,new RenderAntimatter(Minecraft.func_71410_x().func_175598_ae()));
	}

	/**
	 * Registers any entity class with a renderer the caller has already built, the same call
	 * registerRenders makes inline. Despite sharing its name with the imported Render type, this
	 * is an ordinary void method, not a constructor.
	 */
	public void Render(Class<? extends Entity> cls,Render render) {
		RenderingRegistry.registerEntityRenderingHandler(cls, render);
	}
}
