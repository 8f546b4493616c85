// Stand-in for Minecraft's SimpleParticleType (class_2400): a particle type known by its id.
package net.minecraft;

public record class_2400(class_2960 id) implements class_2394 {
    static class_2400 of(String id) {
        return new class_2400(class_2960.parse(id));
    }
}
