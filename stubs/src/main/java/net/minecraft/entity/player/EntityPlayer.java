// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** A player with an item in each hand, who keeps the chat lines sent to it. */
public class EntityPlayer extends EntityLivingBase {
    public final List<String> chatLines = new ArrayList<>();
    private final ItemStack[] hands = new ItemStack[EnumHand.values().length];

    public EntityPlayer(World world) {
        super(world);
    }

    public ItemStack func_184614_ca() {
        return hands[EnumHand.MAIN_HAND.ordinal()];
    }

    public ItemStack func_71045_bC() {
        return func_184614_ca();
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public void func_145747_a(ChatComponentText message) {
        chatLines.add(message.toString());
    }
}
