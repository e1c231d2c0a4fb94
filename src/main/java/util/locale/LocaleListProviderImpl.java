/*
 * Converts the platform's default LocaleList into wrapped locales and caches the result.
 */
package util.locale;

import android.os.LocaleList;


import java.util.ArrayList;

public final class LocaleListProviderImpl implements LocaleListProvider {
    public LocaleList cachedLocaleList;
    public LocaleWrapperList cachedLocales;
    public final Object lock = new Object();

    @Override // util.locale.LocaleListProvider
    public final LocaleWrapperList getLocales() {
        // The default list is read outside the lock; everything that follows is done while holding
        // the lock.
        LocaleList localeList = LocaleList.getDefault();
        synchronized (this.lock) {
            LocaleWrapperList localeWrapperList = this.cachedLocales;
            // The cache is reused only when the same LocaleList object is returned again, compared
            // by reference. A new default list object, even an equal one, leads to a rebuild. For
            // example, two calls with no locale change return the same wrapper list instance.
            if (localeWrapperList != null && localeList == this.cachedLocaleList) {
                return localeWrapperList;
            }
            ArrayList arrayList = new ArrayList(localeList.size());
            for (int i11 = 0; i11 < localeList.size(); i11++) {
                arrayList.add(new LocaleWrapper(localeList.get(i11)));
            }
            LocaleWrapperList localeWrapperList2 = new LocaleWrapperList(arrayList);
            this.cachedLocaleList = localeList;
            this.cachedLocales = localeWrapperList2;
            return localeWrapperList2;
        }
    }
}
