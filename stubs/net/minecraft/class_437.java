// Stand-in for Minecraft's Screen (class_437): a titled screen.
package net.minecraft;

public abstract class class_437 {
    protected final class_2561 field_22785;

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    public class_2561 getTitle() {
        return field_22785;
    }
}
