// Stand-in for Minecraft's PositionedSoundInstance (class_1109): a one-shot sound at a place, or at the listener.
package net.minecraft;

public class class_1109 extends class_1102 {
    public class_1109(class_3414 sound, class_3419 category, float volume, float pitch, class_5819 random, double x, double y, double z) {
        super(sound, category, random);
        this.field_5442 = volume;
        this.field_5441 = pitch;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Heard at the listener with no falloff; this stand-in files it under the one category it has. */
    public static class_1109 method_24877(class_3414 sound, float pitch, float volume) {
        class_1109 ambient = new class_1109(sound, class_3419.field_15252, volume, pitch, class_5819.method_43047(), 0, 0, 0);
        ambient.field_18936 = true;
        ambient.field_5440 = class_1113.class_1114.field_5478;
        return ambient;
    }
}
