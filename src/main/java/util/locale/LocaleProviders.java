/*
 * Picks a LocaleListProvider once, when the class loads: LocaleListProviderImpl on API 24 and
 * above, otherwise MediaUtils.
 */
package util.locale;

import android.os.Build;

import media.util.MediaUtils;

public abstract class LocaleProviders {
    public static final LocaleListProvider provider = Build.VERSION.SDK_INT >= 24 ? new LocaleListProviderImpl() : new MediaUtils(29);
}
