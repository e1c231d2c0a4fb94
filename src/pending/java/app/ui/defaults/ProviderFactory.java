package app.ui.defaults;

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import app.ui.compose.i_2;

 import android.view.inputmethod.InputMethodManager;

 import androidx.compose.foundation.gestures.c_2;

 import app.ui.theme.ColorTokens;
 import app.ui.theme.DefaultTextStyle;
 import androidx.compose.runtime.StaticProvidableCompositionLocal;
 import app.ui.compose4.v1_2;
 import app.mapping2.e0_2;
 import app.model.l_2;
 import live.playback.state.LiveStateHandler;
 import kotlin.reflect.KProperty;
 import scaffold.ScreenScaffold;
 import app.media.factory.SecurityLevelResolver;

 import b1.b0_2;
 import b1.h0_2;
 import b1.n_2;
 import b1.r_2;
 import b1.w_2;

 import androidx.activity.ImmLeaksCleaner;

 import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackFragment;
 import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsGridFragment;

 import ic0.d_2;

 import java.lang.reflect.Field;
 import java.text.DateFormat;

 import kotlin.KotlinNothingValueException;

 import r3.f_2;

 import kotlin.jvm.functions.Function0;
*/
// Piece: the color, text, shape, gesture, material and leak-cleaner defaults (kinds 1-18), constructed by no line of the tree; waits in src/pending/java.
/*
            case 1:
                // ba.a_2.t is passed twice, in the first and twentieth slots.
                return new i_2(ba.a_2.t, ba.a_2.j, ba.a_2.u, ba.a_2.k, ba.a_2.e, ba.a_2.w, ba.a_2.l, ba.a_2.x, ba.a_2.m, ba.a_2.A, ba.a_2.p, ba.a_2.B, ba.a_2.q, ba.a_2.a, ba.a_2.g, ba.a_2.y, ba.a_2.n, ba.a_2.z, ba.a_2.o, ba.a_2.t, ba.a_2.f, ba.a_2.d, ba.a_2.b, ba.a_2.h, ba.a_2.c, ba.a_2.i, ba.a_2.r, ba.a_2.s, ba.a_2.v);
            case 2:
                return Boolean.FALSE;
            case 3:
                return new f_2(0);
            case 4:
                return Boolean.TRUE;
            case 5:
                return ScreenScaffold.b;
            case 6:
                float gestureConstant = c_2.a;
                return Boolean.TRUE;
            case 7:
                // ColorTokens.primary is likewise passed in both the first and twentieth slots.
                return new b1.a_2(ColorTokens.primary, ColorTokens.onPrimary, ColorTokens.primaryContainer, ColorTokens.onPrimaryContainer, ColorTokens.inversePrimary, ColorTokens.secondary, ColorTokens.onSecondary, ColorTokens.secondaryContainer, ColorTokens.onSecondaryContainer, ColorTokens.tertiary, ColorTokens.onTertiary, ColorTokens.tertiaryContainer, ColorTokens.onTertiaryContainer, ColorTokens.background, ColorTokens.onBackground, ColorTokens.surface, ColorTokens.onSurface, ColorTokens.surfaceVariant, ColorTokens.onSurfaceVariant, ColorTokens.primary, ColorTokens.inverseSurface, ColorTokens.inverseOnSurface, ColorTokens.error, ColorTokens.onError, ColorTokens.errorContainer, ColorTokens.onErrorContainer, ColorTokens.outline, ColorTokens.outlineVariant, ColorTokens.scrim, ColorTokens.surfaceBright, ColorTokens.surfaceDim, ColorTokens.surfaceContainer, ColorTokens.surfaceContainerHigh, ColorTokens.surfaceContainerHighest, ColorTokens.surfaceContainerLow, ColorTokens.surfaceContainerLowest, ColorTokens.primaryFixed, ColorTokens.primaryFixedDim, ColorTokens.onPrimaryFixed, ColorTokens.onPrimaryFixedVariant, ColorTokens.secondaryFixed, ColorTokens.secondaryFixedDim, ColorTokens.onSecondaryFixed, ColorTokens.onSecondaryFixedVariant, ColorTokens.tertiaryFixed, ColorTokens.tertiaryFixedDim, ColorTokens.onTertiaryFixed, ColorTokens.onTertiaryFixedVariant);
            case 8:
                v1_2 staticLocal = b1.b_2.a;
                return Boolean.TRUE;
            case 9:
                t2.i_2 materialValue = androidx.compose.material3.a_2.a;
                return Boolean.TRUE;
            case 10:
                return new f_2(48);
            case 11:
                v1_2 otherStaticLocal = n_2.a;
                return Boolean.FALSE;
            case 12:
                return r_2.a;
            case 13:
                return new w_2();
            case 14:
                return new b0_2();
            case 15:
                return DefaultTextStyle.style;
            case 16:
                return new h0_2();
            case 17:
                int vodIndex = VodPlaybackFragment.defaultIndex;
                return unit;
            case 18:
                // Makes three private InputMethodManager fields accessible by name; if any one is
                // absent, p_2.a is returned instead.
                try {
                    Field servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
                    servedViewField.setAccessible(true);
                    Field nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
                    nextServedViewField.setAccessible(true);
                    Field handlerField = InputMethodManager.class.getDeclaredField("mH");
                    handlerField.setAccessible(true);
                    return new ImmLeaksCleaner.ValidCleaner(handlerField, servedViewField, nextServedViewField);
                } catch (NoSuchFieldException unused) {
                    return ImmLeaksCleaner.FailedInitialization.INSTANCE;
                }
*/
// Piece: the snapshot default (kind 20), constructed by no line of the tree; waits in src/pending/java.
/*
            case 20:
                return new t1.p_2();
*/
// Piece: the shared local (kind 22), constructed by no line of the tree; waits in src/pending/java.
/*
            case 22:
                StaticProvidableCompositionLocal sharedLocal = d.f_2.a;
                return null;
*/
// Piece: the security-level default (kind 23), constructed by no line of the tree; waits in src/pending/java.
/*
            case 23:
                return new g80.a_2(new SecurityLevelResolver(13));
*/
// Piece: the live-state properties (kind 24), constructed by no line of the tree; waits in src/pending/java.
/*
            case 24:
                KProperty[] properties = LiveStateHandler.delegatedProperties;
                return Boolean.FALSE;
*/
// Piece: the mapping, sport-index and fallback defaults (kinds 27, 28 and the rest), constructed by no line of the tree; waits in src/pending/java.
/*
            case 27:
                return e0_2.d;
            case 28:
                int sportIndex = SportEventDetailsGridFragment.defaultIndex;
                return new l_2(1);
            default:
                return new d_2();
*/
