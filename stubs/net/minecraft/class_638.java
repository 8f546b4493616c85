// Stand-in for Minecraft's ClientWorld (class_638): the client's copy of the world the player is in.
package net.minecraft;

public class class_638 extends class_1937 {
    /** The client learns the key, dimension type and biome of the server's world. */
    public class_638(class_1937 server) {
        super(server.method_27983(), server.method_8597());
        biome = server.biome;
    }
}
