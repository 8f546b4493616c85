// Stand-in for Minecraft's SoundEvents (class_3417).
package net.minecraft;

/**
 * Sound events built from ids alone; six are keyed entries, yet none is registered, unlike
 * Minecraft, which registers each.
 */
public final class class_3417 {
    public static final class_6880.class_6883<class_3414> field_22452 = class_3414.entry("ambient.crimson_forest.loop");
    public static final class_6880.class_6883<class_3414> field_22461 = class_3414.entry("ambient.warped_forest.loop");
    public static final class_6880.class_6883<class_3414> field_22458 = class_3414.entry("ambient.soul_sand_valley.loop");
    public static final class_6880.class_6883<class_3414> field_22455 = class_3414.entry("ambient.nether_wastes.loop");
    public static final class_6880.class_6883<class_3414> field_23791 = class_3414.entry("ambient.basalt_deltas.loop");
    public static final class_6880.class_6883<class_3414> field_23060 = class_3414.entry("particle.soul_escape");
    public static final class_3414 field_14865 = class_3414.of("entity.lightning_bolt.thunder");
    public static final class_3414 field_21903 = class_3414.of("block.fungus.break");
    public static final class_3414 field_26980 = class_3414.of("block.amethyst_block.chime");
    public static final class_3414 field_28609 = class_3414.of("block.spore_blossom.hit");
    public static final class_3414 field_14576 = class_3414.of("block.lava.pop");
    public static final class_3414 field_14993 = class_3414.of("block.fire.ambient");

    private class_3417() {
    }
}
