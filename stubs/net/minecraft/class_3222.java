// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server, with its connection.
package net.minecraft;

public class class_3222 extends class_1309 {
    public class_3244 networkHandler;

    public class_3222(class_3218 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }
}
