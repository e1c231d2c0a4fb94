// Stands in for the Compose runtime helpers the decompiled code calls through one class (updateChangedFlags, Updater.set/update, LaunchedEffect).
package app.ui.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RecomposeUtil {

    /** The one scope DisposableEffect hands to every effect block. */
    public static final DisposableEffectScope disposableScope = new DisposableEffectScope();

    private RecomposeUtil() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set: applies the block when inserting or when the value changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void set(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Updater.set for the composite key hash (an int boxed to Integer). */
    @SuppressWarnings("rawtypes")
    public static void setCompositeKeyHash(Composer composer, int hash, Function2 block) {
        set(composer, hash, block);
    }

    @SuppressWarnings("rawtypes")
    public static void setKeyHash(Composer composer, int hash, Function2 block) {
        set(composer, hash, block);
    }

    @SuppressWarnings("rawtypes")
    public static void setInt(Composer composer, int value, Function2 block) {
        set(composer, value, block);
    }

    @SuppressWarnings("rawtypes")
    public static void updateKeyHash(Composer composer, int hash, Function2 block) {
        set(composer, hash, block);
    }

    /** Updater.update: like set, but the block runs only when not inserting. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void update(Composer composer, Object value, Function2 block) {
        boolean inserting = composer.getInserting();
        if (inserting || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            if (!inserting) {
                composer.apply(value, block);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sideEffect(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void launchedEffect(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** What rememberCoroutineScope compiles to: a scope tied to this point of the composition. */
    public static CoroutineScope createCoroutineScope(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }

    public static CoroutineScope createCompositionScope(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }

    public static CoroutineScope rememberScope(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void launchEffect(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
