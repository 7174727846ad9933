/*
 * Drives a primed charge that falls and bounces under a fixed pull and drag until its fuse,
 * counted down once per func_70071_h_ call, reaches zero. It then calls func_70106_y and, where
 * field_70170_p.field_72995_K is false, builds an ExplosionHydrogenbomb at the current
 * field_70165_t/u/v. While the fuse lasts, each call emits one smoke particle. Only fuse crosses
 * func_70014_b and func_70037_a; tntPlacedBy is held in memory and returned by getTntPlacedBy.
 */
package com.pellerel.tntmod.entity;

import com.pellerel.tntmod.ExplosionHydrogenbomb;
import com.pellerel.tntmod.TNTmod;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;

/**
 * Primed Hydrogenbomb: when its fuse runs out it blasts through ExplosionHydrogenbomb with
 * TNTmod.HydrogenbombBlastRadius.
 */
public class EntityHydrogenbomb extends Entity
{
  public int fuse = TNTmod.HydrogenbombFuse;
  private EntityLivingBase tntPlacedBy;

  public EntityHydrogenbomb(World par1World)
  {
    super(par1World);
    this.field_70156_m = true;
    func_70105_a(0.98F, 0.98F);
  }

  public EntityHydrogenbomb(World par1World, double par2, double par4, double par6, EntityLivingBase par8EntityLivingBase)
  {
    this(par1World);
    func_70107_b(par2, par4, par6);
    // Converts a random angle into a sideways push of length 0.02, since sin² + cos² = 1. An angle
    // of 0 gives field_70159_w = 0 and field_70179_y = -0.02; field_70181_x starts positive.
    float angle = (float)(Math.random() * Math.PI * 2.0D);
    this.field_70159_w = (-(float)Math.sin(angle) * 0.02F);
    this.field_70181_x = 0.2000000298023224D;
    this.field_70179_y = (-(float)Math.cos(angle) * 0.02F);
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
    // Saving the pre-move coordinates first keeps field_70169_q/r/s one step behind
    // field_70165_t/u/v after this call.
    this.field_70169_q = this.field_70165_t;
    this.field_70167_r = this.field_70163_u;
    this.field_70166_s = this.field_70161_v;
    // The pull is subtracted before the move and the 0.98 drag after it. Starting from rest,
    // field_70181_x is -0.04 during the first move and -0.0392 after it.
    this.field_70181_x -= 0.03999999910593033D;
    func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
    this.field_70159_w *= 0.9800000190734863D;
    this.field_70181_x *= 0.9800000190734863D;
    this.field_70179_y *= 0.9800000190734863D;
    if (this.field_70122_E)
    {
      this.field_70159_w *= 0.699999988079071D;
      this.field_70179_y *= 0.699999988079071D;
      this.field_70181_x *= -0.5D;
    }
    // fuse is compared before it drops. fuse = 0 triggers on the very next call, while fuse = 80
    // gives 80 smoking calls first; a negative value read back from "Fuse" also triggers at once.
    if (this.fuse-- <= 0)
    {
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
    // doExplosionA is called before doExplosionB(true) on a new instance that this entity does not
    // keep.
    ExplosionHydrogenbomb explosion = new ExplosionHydrogenbomb(this.field_70170_p, this, this.field_70165_t, this.field_70163_u, this.field_70161_v, TNTmod.HydrogenbombBlastRadius);
    explosion.doExplosionA();
    explosion.doExplosionB(true);
  }

  protected void func_70014_b(NBTTagCompound par1NBTTagCompound)
  {
    par1NBTTagCompound.func_74768_a("Fuse", this.fuse);
  }

  protected void func_70037_a(NBTTagCompound par1NBTTagCompound)
  {
    // Only fuse is restored; tntPlacedBy is not written by func_70014_b, so it is not recovered
    // here.
    this.fuse = par1NBTTagCompound.func_74762_e("Fuse");
  }

  public EntityLivingBase getTntPlacedBy() {
    return this.tntPlacedBy;
  }
}
