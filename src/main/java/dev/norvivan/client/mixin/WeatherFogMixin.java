package dev.norvivan.client.mixin;

import dev.norvivan.client.WeatherAtmosphere;

import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_758;
import net.minecraft.class_9779;

import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

/** Tints the fog color and adjusts fog distances while the weather atmosphere applies to the camera. */
@Mixin(class_758.class)
public abstract class WeatherFogMixin {
    /**
     * Set at the head of the fog setup call and read by the argument hook inside the same call, so
     * it only carries state between those two hooks.
     */
    @Unique private boolean norvivan$active;

    /** Blends the red, green and blue fog channels through the atmosphere, keeping the original alpha. */
    @Inject(method = "method_62185", at = @At("RETURN"), cancellable = true)
    private void weatherColor(class_4184 camera, float tickProgress, class_638 level, int viewDistance,
                              float skyDarkness, CallbackInfoReturnable<Vector4f> callback) {
        WeatherAtmosphere atmosphere = WeatherAtmosphere.INSTANCE;
        if (!atmosphere.applies(camera)) return;
        // Read at return, so this is the game's own computed color; alpha is passed through
        // unchanged.
        Vector4f original = callback.getReturnValue();
        // The middle argument selects the channel: 0 for red, 1 for green, 2 for blue.
        callback.setReturnValue(new Vector4f(atmosphere.color(original.x(), 0, tickProgress),
                atmosphere.color(original.y(), 1, tickProgress),
                atmosphere.color(original.z(), 2, tickProgress), original.w()));
    }

    /** Remembers whether the atmosphere applies for this fog setup, for use by the distance hook below. */
    @Inject(method = "method_3211(Lnet/minecraft/class_4184;ILnet/minecraft/class_9779;FLnet/minecraft/class_638;)Lorg/joml/Vector4f;", at = @At("HEAD"))
    private void weatherCamera(class_4184 camera, int fogDistance, class_9779 tracker,
                               float skyDarkness, class_638 level,
                               CallbackInfoReturnable<Vector4f> callback) {
        norvivan$active = WeatherAtmosphere.INSTANCE.applies(camera);
    }

    /** Replaces the fog start and end arguments with the atmosphere's values. */
    @ModifyArgs(method = "method_3211(Lnet/minecraft/class_4184;ILnet/minecraft/class_9779;FLnet/minecraft/class_638;)Lorg/joml/Vector4f;",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_758;method_71110(Ljava/nio/ByteBuffer;ILorg/joml/Vector4f;FFFFFF)V"))
    private void weatherDistance(Args args) {
        // Skipping leaves both distance arguments exactly as the game passed them.
        if (!norvivan$active) return;
        WeatherAtmosphere atmosphere = WeatherAtmosphere.INSTANCE;
        float end = atmosphere.fogEnd(args.get(6));
        args.set(5, atmosphere.fogStart(args.get(5), end));
        // The end is computed first from the original end so the start can be derived from it;
        // setting index 6 before reading it would feed the replaced value back in.
        args.set(6, end);
    }
}
