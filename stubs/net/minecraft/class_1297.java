// Stand-in for Minecraft's Entity (class_1297): position, facing and world.
package net.minecraft;

public abstract class class_1297 {
    public class_1937 world;
    private double x;
    private double y;
    private double z;
    /** Degrees: yaw 0 faces south (+z), 90 west; pitch 90 faces down. */
    public float yaw;
    public float pitch;

    protected class_1297(class_1937 world, double x, double y, double z) {
        this.world = world;
        setPosition(x, y, z);
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * This stub ignores tickDelta and uses the current yaw and pitch, unlike Minecraft, which
     * interpolates the facing between ticks.
     */
    public class_243 method_5828(float tickDelta) {
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }
}
