/*
 * Defines a block built on Material.field_151576_e and listed in CreativeTabs.field_78030_b; it
 * overrides no Block method.
 */
package com.pellerel.tntmod.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.creativetab.CreativeTabs;

public class BlockHardenedBedrock extends Block{

	public BlockHardenedBedrock(int id) {
		super(Material.field_151576_e);
		this.func_149647_a(CreativeTabs.field_78030_b);
	}

	public static final PropertyBool EXPLODE = PropertyBool.func_177716_a("explode");
}
