// Stand-in for Minecraft's DimensionType (class_2874), reduced to its cardinal light type.
package net.minecraft;

public record class_2874(class_12325 comp_5221) {
    /** The vanilla Nether lights its cardinal faces the Nether way; every other dimension the default way. */
    public static class_2874 of(class_5321<class_1937> key) {
        return new class_2874(key.equals(class_1937.field_25180) ? class_12325.field_64381 : class_12325.field_64380);
    }

    public enum class_12325 {
        field_64380,
        field_64381
    }
}
