// Stand-in for Minecraft's AbstractSoundInstance (class_1102): a sound event with volume, pitch and placement.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    protected final class_3414 sound;
    protected final class_3419 category;
    protected final class_5819 random;
    protected float field_5442 = 1;
    protected float field_5441 = 1;
    protected boolean field_5446;
    protected int field_5451;
    protected boolean field_18936;
    protected class_1113.class_1114 field_5440 = class_1113.class_1114.field_5476;
    protected double x;
    protected double y;
    protected double z;

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {
        this.sound = sound;
        this.category = category;
        this.random = random;
    }

    public class_2960 soundId() {
        return sound.id();
    }

    public float volume() {
        return field_5442;
    }
}
