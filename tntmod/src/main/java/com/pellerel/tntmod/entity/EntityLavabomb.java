/*
 * Falling entity that detonates when it lands and puts lava under and at its landing spot. The
 * constructor gives it a small random sideways push and an upward kick, and each tick applies
 * gravity and drag. The first tick that ends on the ground kills the entity and, on the server
 * only, calls explode. The fuse is saved and loaded as one byte, but the tick decides detonation
 * by ground contact.
 */
package com.pellerel.tntmod.entity;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityLavabomb extends Entity
{
  public int fuse = 100;
  private EntityLivingBase tntPlacedBy;

  public EntityLavabomb(World par1World)
  {
    super(par1World);
    this.field_70156_m = true;
    func_70105_a(0.98F, 0.98F);
  }

  public EntityLavabomb(World par1World, double par2, double par4, double par6, EntityLivingBase par8EntityLivingBase)
  {
    this(par1World);
    func_70107_b(par2, par4, par6);
    // A random heading in 0..2π gives a horizontal speed of 0.02; the vertical 0.2 makes the
    // entity hop before it falls.
    float angle = (float)(Math.random() * Math.PI * 2.0D);
    this.field_70159_w = (-(float)Math.sin(angle) * 0.02F);
    this.field_70181_x = 0.2000000298023224D;
    this.field_70179_y = (-(float)Math.cos(angle) * 0.02F);
    this.fuse = 100;
    // Setting the previous position to the spawn point makes interpolation start there.
    this.field_70169_q = par2;
    this.field_70167_r = par4;
    this.field_70166_s = par6;
    this.tntPlacedBy = par8EntityLivingBase;
  }

  protected void func_70088_a()
  {
  }

  protected boolean func_70041_e_()
  {
    return false;
  }

  public boolean func_70067_L()
  {
    return !this.field_70128_L;
  }

  public void func_70071_h_()
  {
    // The old position is stored before moving; then 0.04 of gravity is subtracted, the move is
    // applied and each velocity component is kept at 98 percent.
    this.field_70169_q = this.field_70165_t;
    this.field_70167_r = this.field_70163_u;
    this.field_70166_s = this.field_70161_v;
    this.field_70181_x -= 0.03999999910593033D;
    func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
    this.field_70159_w *= 0.9800000190734863D;
    this.field_70181_x *= 0.9800000190734863D;
    this.field_70179_y *= 0.9800000190734863D;
    if (this.field_70122_E)
    {
      // Removal runs on both sides, but only the server calls explode.
      func_70106_y();

      if (!this.field_70170_p.field_72995_K)
      {
        explode();
      }
    } else {
      this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, 0.0D, 0.0D, 0.0D, new int[0]);
    }
  }

  private void explode() {
    // This power-2 blast runs before any lava is placed, so the lava goes into whatever the blast
    // leaves at those cells.
    float power = 2.0F;
    this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, power, true);

    // Turn the blocks below into lava unless they are bedrock
    BlockPos middle = new BlockPos(MathHelper.func_76128_c(this.field_70165_t - 0.5D), MathHelper.func_76128_c(this.field_70163_u - 1.0D), MathHelper.func_76128_c(this.field_70161_v - 0.5D));
    Block block = this.field_70170_p.func_180495_p(middle).func_177230_c();
    if (!block.equals(Blocks.field_150357_h)) {
      this.field_70170_p.func_175656_a(middle, Blocks.field_150353_l.func_176223_P());
    }
    // The offsets are floored. At x = 10.7 and z = 4.2 this cell is x 9, z 3, while middle was
    // x 10, z 3.
    BlockPos xm_ym_zp = new BlockPos(MathHelper.func_76128_c(this.field_70165_t - 1.5D), MathHelper.func_76128_c(this.field_70163_u - 1.0D), MathHelper.func_76128_c(this.field_70161_v - 0.5D));
    block = this.field_70170_p.func_180495_p(xm_ym_zp).func_177230_c();
    if (!block.equals(Blocks.field_150357_h)) {
      this.field_70170_p.func_175656_a(xm_ym_zp, Blocks.field_150353_l.func_176223_P());
    }
    BlockPos xm_ym_zm = new BlockPos(MathHelper.func_76128_c(this.field_70165_t - 1.5D), MathHelper.func_76128_c(this.field_70163_u - 1.0D), MathHelper.func_76128_c(this.field_70161_v - 1.5D));
    block = this.field_70170_p.func_180495_p(xm_ym_zm).func_177230_c();
    if (!block.equals(Blocks.field_150357_h)) {
      this.field_70170_p.func_175656_a(xm_ym_zm, Blocks.field_150353_l.func_176223_P());
    }
    BlockPos xp_ym_zm = new BlockPos(MathHelper.func_76128_c(this.field_70165_t - 0.5D), MathHelper.func_76128_c(this.field_70163_u - 1.0D), MathHelper.func_76128_c(this.field_70161_v - 1.5D));
    block = this.field_70170_p.func_180495_p(xp_ym_zm).func_177230_c();
    if (!block.equals(Blocks.field_150357_h)) {
      this.field_70170_p.func_175656_a(xp_ym_zm, Blocks.field_150353_l.func_176223_P());
    }
    BlockPos xp_ym = new BlockPos(MathHelper.func_76128_c(this.field_70165_t - 0.5D), MathHelper.func_76128_c(this.field_70163_u - 1.0D), MathHelper.func_76128_c(this.field_70161_v - 1.5D));
    block = this.field_70170_p.func_180495_p(xp_ym).func_177230_c();
    if (!block.equals(Blocks.field_150357_h)) {
      this.field_70170_p.func_175656_a(xp_ym, Blocks.field_150353_l.func_176223_P());
    }
    // This cell at the entity's own height gets lava without the block check used below; at y 64.3
    // it is height 64, while the patch sits at 63.
    this.field_70170_p.func_175656_a(new BlockPos(MathHelper.func_76128_c(this.field_70165_t - 0.5D), MathHelper.func_76128_c(this.field_70163_u), MathHelper.func_76128_c(this.field_70161_v - 0.5D)), Blocks.field_150353_l.func_176223_P());
  }

  protected void func_70014_b(NBTTagCompound par1NBTTagCompound)
  {
    // The cast to byte wraps values of 128 and above: 200 is stored as -56 and read back as -56.
    par1NBTTagCompound.func_74774_a("Fuse", (byte)this.fuse);
  }

  protected void func_70037_a(NBTTagCompound par1NBTTagCompound)
  {
    this.fuse = par1NBTTagCompound.func_74771_c("Fuse");
  }

  @SideOnly(Side.CLIENT)
  public float getShadowSize()
  {
    return 0.0F;
  }

  public EntityLivingBase getTntPlacedBy() {
    return this.tntPlacedBy;
  }
}
