// Stand-in for Minecraft's BlockState (class_2680): a block known by its id.
package net.minecraft;

public record class_2680(class_2960 block) {
    public static final class_2680 AIR = new class_2680(class_2960.parse("air"));

    public boolean method_26215() {
        return equals(AIR);
    }
}
