// Stand-in for Minecraft's ParticleTypes (class_2398).
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11240 = class_2400.of("flame");
    public static final class_2400 field_11239 = class_2400.of("lava");
    public static final class_2400 field_11237 = class_2400.of("large_smoke");
    public static final class_2400 field_11251 = class_2400.of("smoke");
    public static final class_2400 field_22246 = class_2400.of("soul_fire_flame");
    public static final class_2400 field_23114 = class_2400.of("soul");
    public static final class_2400 field_22247 = class_2400.of("ash");
    public static final class_2400 field_22248 = class_2400.of("crimson_spore");
    public static final class_2400 field_22249 = class_2400.of("warped_spore");
    public static final class_2400 field_23190 = class_2400.of("reverse_portal");
    public static final class_2400 field_27783 = class_2400.of("small_flame");
    public static final class_2400 field_29644 = class_2400.of("electric_spark");

    private class_2398() {
    }
}
