// Stand-in for Minecraft's GameOptions (class_315): the two options the mod reads.
package net.minecraft;

public class class_315 {
    private final class_7172<class_4066> particles = new class_7172<>(class_4066.field_18197);
    private final class_7172<Boolean> hideLightningFlashes = new class_7172<>(false);

    public class_7172<class_4066> method_42475() {
        return particles;
    }

    public class_7172<Boolean> method_41784() {
        return hideLightningFlashes;
    }
}
