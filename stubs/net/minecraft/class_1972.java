// Stand-in for Minecraft's BiomeKeys (class_1972).
package net.minecraft;

public final class class_1972 {
    public static final class_5321<class_1959> field_22077 = class_5321.of("crimson_forest");
    public static final class_5321<class_1959> field_22075 = class_5321.of("warped_forest");
    public static final class_5321<class_1959> field_22076 = class_5321.of("soul_sand_valley");
    public static final class_5321<class_1959> field_23859 = class_5321.of("basalt_deltas");

    private class_1972() {
    }
}
