// Stands in for an R8-merged helper class: Compose BackHandler (a), SafeParcelReader (M, H, o, C, D, E, y, j, A, h, i, k, l, Q), RxJavaPlugins.onError (w), a freshness check (u), first-letter capitalising (g), loading image links over HTTPS (K), applying the app locale to an activity (G). Also the base of the fragment transaction types (dispatch.DefaultUriSource, AlternateUriSource).
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Every member is static and keeps no state; the protected constructor still lets the class serve
 * as a base type.
 */
public class x4_2 {
    protected x4_2() {
    }

    /**
     * The trailing 0 tells the Compose-generated BackHandler that no parameter takes its default,
     * so enabled and onBack are used as given; changed is the caller's change bitmask.
     */
    public static void a(boolean enabled, Function0 onBack, Composer composer, int changed) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, 0);
    }

    /**
     * Returns the position where the object's fields end. Read each field header and its value,
     * skip unknown ones with H, then pass this end position to o.
     */
    public static int M(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void H(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /**
     * Throws a ParseException unless the parcel stands exactly at end, so a field read too far or
     * too short is caught here rather than in the next object.
     */
    public static void o(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static int C(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long D(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static int E(Parcel parcel, int header) {
        return SafeParcelReader.readSize(parcel, header);
    }

    public static boolean y(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static String j(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static IBinder A(Parcel parcel, int header) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static Bundle h(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static <T extends Parcelable> T i(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> T[] k(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    public static <T> ArrayList<T> l(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    /**
     * For example, a size of 12 where 8 is expected fails with "Expected size 8 got 12 (0xc)".
     */
    public static void Q(Parcel parcel, int size, int expected) {
        if (size != expected) {
            String hex = Integer.toHexString(size);
            throw new SafeParcelReader.ParseException(
                    "Expected size " + expected + " got " + size + " (0x" + hex + ")", parcel);
        }
    }

    public static void w(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /**
     * True only while fewer than liveTime milliseconds have passed. A timestamp exactly liveTime
     * old is stale because the comparison is strict. A future timestamp gives a negative
     * difference, so it always counts as fresh.
     */
    public static boolean u(long timestamp, long liveTime) {
        return System.currentTimeMillis() - timestamp < liveTime;
    }

    /**
     * Null and empty text come back unchanged. Otherwise only the first character is upper-cased
     * in the default locale, so "movies" gives "Movies" and the rest is left as it is.
     */
    public static String g(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    public static String K(String url) {
        if (url != null && url.startsWith("http://")) {
            return "https://" + url.substring("http://".length());
        }
        return url;
    }

    /**
     * Applies the app locale to an activity (its resources, through a context made with
     * createConfigurationContext) and to the application context. The activity's display metrics,
     * which it may have adjusted for the TV platform, are kept.
     */
    public static void G(Context appContext, Locale locale, Resources resources,
                         Function1<? super Configuration, ? extends Context> createConfigurationContext,
                         Object platformConfig) {
        // Set first, so that default-locale formatting elsewhere, such as g, follows the new
        // locale.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        Context localized = createConfigurationContext.invoke(configuration);
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setTo(resources.getDisplayMetrics());
        resources.updateConfiguration(localized.getResources().getConfiguration(), metrics);
        resources.getDisplayMetrics().setTo(metrics);
        Resources appResources = appContext.getResources();
        // When the application shares the activity's Resources object, the update above already
        // covered it, so the second update is skipped.
        if (appResources != resources) {
            Configuration appConfiguration = new Configuration(appResources.getConfiguration());
            appConfiguration.setLocale(locale);
            appResources.updateConfiguration(appConfiguration, appResources.getDisplayMetrics());
        }
    }
}
