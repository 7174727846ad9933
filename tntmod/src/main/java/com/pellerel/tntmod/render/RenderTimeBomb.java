/*
 * Draws each EntityTimeBomb as the TNTmod.TimeBomb block state, lit by the entity's func_70013_c
 * value for the partial tick. The base Render then runs with the same arguments, and func_110775_a
 * returns TextureMap.field_110575_b regardless of the entity.
 */
package com.pellerel.tntmod.render;

import com.pellerel.tntmod.TNTmod;
import com.pellerel.tntmod.entity.EntityTimeBomb;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.ResourceLocation;

/**
 * Draws the TimeBomb block where an EntityTimeBomb is.
 */
public class RenderTimeBomb extends Render<EntityTimeBomb> {

	/**
	 * Set after super, so this 0.5F replaces the base constructor's field_76989_e.
	 */
	public RenderTimeBomb(RenderManager renderManager) {
		super(renderManager);
		this.field_76989_e = 0.5F;
	}

	@Override
	public void func_76986_a(EntityTimeBomb entity, double x, double y, double z, float entityYaw, float partialTicks) {
		GlStateManager.func_179094_E();
		// Shifts by (-0.5, 0, +0.5). At (1.0, 3.0, -5.0) the block is drawn from (0.5, 3.0, -4.5).
		GlStateManager.func_179109_b((float) x - 0.5F, (float) y, (float) z + 0.5F);
		this.func_180548_c(entity);
		Minecraft.func_71410_x().func_175602_ab().func_175016_a(TNTmod.TimeBomb.func_176223_P(), entity.func_70013_c(partialTicks));
		GlStateManager.func_179121_F();
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityTimeBomb entity) {
		return TextureMap.field_110575_b;
	}
}
