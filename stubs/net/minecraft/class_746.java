// Stand-in for Minecraft's ClientPlayerEntity (class_746): the player as the client sees it.
package net.minecraft;

public class class_746 extends class_1309 {
    public class_746(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }
}
