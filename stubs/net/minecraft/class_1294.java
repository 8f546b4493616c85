// Stand-in for Minecraft's StatusEffects (class_1294).
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5919 = new class_6880.class_6883<>(class_5321.of("blindness"), new class_1291());
    public static final class_6880<class_1291> field_38092 = new class_6880.class_6883<>(class_5321.of("darkness"), new class_1291());

    private class_1294() {
    }
}
