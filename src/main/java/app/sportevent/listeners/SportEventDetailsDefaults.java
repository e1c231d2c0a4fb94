/*
 * Item animator that keeps DefaultItemAnimator's behavior without changes.
 */
package app.sportevent.listeners;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class SportEventDetailsDefaults extends DefaultItemAnimator {}
