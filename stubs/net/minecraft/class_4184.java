// Stand-in for Minecraft's Camera (class_4184): what the camera is in and whom it follows.
package net.minecraft;

public class class_4184 {
    private final class_1297 focused;
    private final class_5636 submersion;

    public class_4184(class_1297 focused, class_5636 submersion) {
        this.focused = focused;
        this.submersion = submersion;
    }

    public class_5636 method_19334() {
        // Fixed at construction here; Minecraft's camera works it out from its position.
        return submersion;
    }

    public class_1297 method_19331() {
        return focused;
    }
}
