// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;

public class ItemStack {
    public int field_77994_a;
    private final Item item;
    private int damage;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int size) {
        this.item = item;
        this.field_77994_a = size;
    }

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int size) {
        this(Item.func_150898_a(block), size);
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77952_i() {
        return damage;
    }

    /** Only items that can wear (flint and steel) take damage. */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (item.maxDamage > 0) {
            damage += amount;
        }
    }

    public boolean func_77969_a(ItemStack other) {
        return other != null && other.item == item && other.damage == damage;
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + item;
    }
}
