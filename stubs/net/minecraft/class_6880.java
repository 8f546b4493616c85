// Stand-in for Minecraft's RegistryEntry (class_6880): a registry value with its key.
package net.minecraft;

public interface class_6880<T> {
    boolean method_40225(class_5321<T> key);

    T comp_349();

    /** A registered entry: the key it is registered under and its value. */
    record class_6883<T>(class_5321<T> key, T comp_349) implements class_6880<T> {
        @Override
        public boolean method_40225(class_5321<T> key) {
            return this.key.equals(key);
        }
    }
}
