// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): joins a server player to the client it plays on.
package net.minecraft;

public class class_3244 {
    public class_3222 field_14140;
    /** The client at the other end, or null for a connection that runs no client of this process. */
    public final class_310 client;

    public class_3244(class_3222 player, class_310 client) {
        this.field_14140 = player;
        this.client = client;
        player.networkHandler = this;
    }
}
