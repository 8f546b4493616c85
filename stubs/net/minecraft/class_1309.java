// Stand-in for Minecraft's LivingEntity (class_1309): an entity with status effects.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public abstract class class_1309 extends class_1297 {
    public final Set<class_6880<class_1291>> effects = new HashSet<>();

    protected class_1309(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.contains(effect);
    }
}
