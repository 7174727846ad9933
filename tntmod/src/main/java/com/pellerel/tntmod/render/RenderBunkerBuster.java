/*
 * Draws each EntityBunkerBuster as the TNTmod.BunkerBuster block, lit by the entity's func_70013_c
 * value for this partial tick. The base Render's own pass follows with the same arguments, and
 * func_110775_a supplies TextureMap.field_110575_b whatever the entity.
 */
package com.pellerel.tntmod.render;

import com.pellerel.tntmod.TNTmod;
import com.pellerel.tntmod.entity.EntityBunkerBuster;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.ResourceLocation;

/**
 * Draws the BunkerBuster block where an EntityBunkerBuster is.
 */
public class RenderBunkerBuster extends Render<EntityBunkerBuster> {

	/**
	 * Assigned after super, so 0.5F replaces the base constructor's field_76989_e.
	 */
	public RenderBunkerBuster(RenderManager renderManager) {
		super(renderManager);
		this.field_76989_e = 0.5F;
	}

	@Override
	public void func_76986_a(EntityBunkerBuster entity, double x, double y, double z, float entityYaw, float partialTicks) {
		GlStateManager.func_179094_E();
		// Offset (-0.5, 0, +0.5): for x 1.0 and z 1.0 the block starts at x 0.5 and z 1.5, with y
		// unchanged.
		GlStateManager.func_179109_b((float) x - 0.5F, (float) y, (float) z + 0.5F);
		this.func_180548_c(entity);
		Minecraft.func_71410_x().func_175602_ab().func_175016_a(TNTmod.BunkerBuster.func_176223_P(), entity.func_70013_c(partialTicks));
		GlStateManager.func_179121_F();
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityBunkerBuster entity) {
		return TextureMap.field_110575_b;
	}
}
