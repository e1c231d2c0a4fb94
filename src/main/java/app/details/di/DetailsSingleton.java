/*
 * A single marker instance; the row selector maps its class to the progress bar row presenter.
 */
package app.details.di;

public final class DetailsSingleton {

    public static final DetailsSingleton INSTANCE = new DetailsSingleton();
}
