/*
 * Job that removes one posted status-bar notification through the NotificationManager held by the
 * channel source.
 */
package app.dispatch8;

import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;

import callbacks.Job;

public final class NotificationCancelTask implements Job {
    public final NotificationChannelSource context;
    public final StatusBarNotification notification;

    public NotificationCancelTask(NotificationChannelSource notificationChannelSource, StatusBarNotification statusBarNotification) {

        this.context = notificationChannelSource;
        this.notification = statusBarNotification;
    }

    @Override
    public final void run() {
        NotificationManager notificationManager = this.context.notificationManager;
        StatusBarNotification statusBarNotification = this.notification;
        // Cancels by both tag and id, because NotificationManager.cancel(tag, id) matches only a
        // notification posted with that same pair. A null tag matches notifications posted without
        // a tag.
        notificationManager.cancel(statusBarNotification.getTag(), statusBarNotification.getId());
    }
}
