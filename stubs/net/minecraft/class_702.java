// Stand-in for Minecraft's ParticleManager (class_702): the live particles, ticked with the client.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class class_702 {
    private final List<class_703> particles = new ArrayList<>();
    private final Random random = new Random();

    /** A new particle lives 60 to 119 ticks unless told otherwise. */
    public class_703 method_3056(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        class_703 particle = new class_703(effect, x, y, z, 60 + random.nextInt(60)) {
        };
        particle.method_34753(vx, vy, vz);
        // No count cap here; Minecraft evicts the oldest particles.
        particles.add(particle);
        return particle;
    }

    /** Particles marked dead by the mod go with those that died of age. */
    public void tick() {
        particles.forEach(class_703::tick);
        particles.removeIf(particle -> !particle.method_3086());
    }

    public List<class_703> live() {
        return particles;
    }
}
