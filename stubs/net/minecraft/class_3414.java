// Stand-in for Minecraft's SoundEvent (class_3414): a sound known by its id.
package net.minecraft;

public record class_3414(class_2960 id) {
    static class_3414 of(String id) {
        return new class_3414(class_2960.parse(id));
    }

    static class_6880.class_6883<class_3414> entry(String id) {
        return new class_6880.class_6883<>(class_5321.of(id), of(id));
    }
}
