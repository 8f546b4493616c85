// Stand-in for Minecraft's World (class_1937): key, dimension type, random, game time, biome and blocks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25180 = class_5321.of("the_nether");
    public final class_5819 field_9229 = class_5819.method_43047();
    private final class_5321<class_1937> key;
    private final class_2874 dimension;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected class_6880<class_1959> biome;
    private long time;

    protected class_1937(class_5321<class_1937> key, class_2874 dimension) {
        this.key = key;
        this.dimension = dimension;
        // This stub gives the nether key nether wastes and every other key plains, where Minecraft
        // reads biomes from the world's chunks.
        setBiome(class_5321.of(key.equals(field_25180) ? "nether_wastes" : "plains"));
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_2874 method_8597() {
        return dimension;
    }

    public long method_75260() {
        return time;
    }

    public void tickTime() {
        time++;
    }

    /** Every loaded chunk of this stand-in has one biome. */
    public void setBiome(class_5321<class_1959> key) {
        biome = new class_6880.class_6883<>(key, new class_1959());
    }

    /** This stand-in keeps every chunk loaded. */
    public boolean method_22340(class_2338 pos) {
        return true;
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return biome;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }
}
