// Stand-in for Minecraft's Particle (class_703): position, velocity, age and lifetime.
package net.minecraft;

public abstract class class_703 {
    public final class_2394 type;
    private double x;
    private double y;
    private double z;
    private double vx;
    private double vy;
    private double vz;
    private int age;
    private int maxAge;
    private boolean dead;

    protected class_703(class_2394 type, double x, double y, double z, int maxAge) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
        this.maxAge = maxAge;
    }

    public void method_34753(double vx, double vy, double vz) {
        this.vx = vx;
        this.vy = vy;
        this.vz = vz;
    }

    public void method_3077(int maxAge) {
        this.maxAge = maxAge;
    }

    public int method_3082() {
        return maxAge;
    }

    public void method_3085() {
        dead = true;
    }

    public boolean method_3086() {
        return !dead;
    }

    /** Moves by the velocity and ages; a particle dies at its maximum age. */
    public void tick() {
        // No gravity, drag or collision here, unlike Minecraft's particle movement.
        x += vx;
        y += vy;
        z += vz;
        if (++age >= maxAge) {
            method_3085();
        }
    }
}
