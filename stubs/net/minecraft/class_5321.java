// Stand-in for Minecraft's RegistryKey (class_5321): the id of a registry entry.
package net.minecraft;

/**
 * Holds only the value id; Minecraft's key also holds its registry's id.
 */
public record class_5321<T>(class_2960 method_29177) {
    public static <T> class_5321<T> of(String id) {
        return new class_5321<>(class_2960.parse(id));
    }

    @Override
    public String toString() {
        return method_29177.toString();
    }
}
