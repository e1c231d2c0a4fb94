/*
 * Declares a final class with no fields or methods of its own.
 */
package tv.epg.listener;

public final class EpgConstants {
}
