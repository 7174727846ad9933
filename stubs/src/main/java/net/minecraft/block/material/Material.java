// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false);
    public static final Material field_151576_e = new Material(true);
    public static final Material field_151590_u = new Material(true);

    private final boolean opaque;

    /** @param opaque whether blocks of this material fill their cell and hide what is behind */
    public Material(boolean opaque) {
        this.opaque = opaque;
    }

    public boolean isOpaque() {
        return opaque;
    }
}
