/*
 * Supplies the current locales as a LocaleWrapperList.
 */
package util.locale;

public interface LocaleListProvider {
    LocaleWrapperList getLocales();
}
