/*
 * Mutable holder for one CountOfSeriesModel, which stays null until assigned.
 */
package app.state3;

public final class StateHolder {

    public CountOfSeriesModel state;

}
