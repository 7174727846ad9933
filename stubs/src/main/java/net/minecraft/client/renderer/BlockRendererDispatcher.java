// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;

/** Draws nothing: it keeps each state it was asked to draw. */
public class BlockRendererDispatcher {
    public final List<IBlockState> drawn = new ArrayList<>();

    public void func_175016_a(IBlockState state, float brightness) {
        drawn.add(state);
    }
}
