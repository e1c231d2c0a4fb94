/*
 * Builds Android menu items from a TextClassification and fires their actions. addMenuItems adds
 * one item to the textAssist group, for the classification itself or for one RemoteAction, and
 * action items get an ActionClickListener that calls back into sendAction, which fires the
 * PendingIntent and lets any failure escape unchecked.
 */
package app.ui.menu;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public abstract class TextActionMenu {
    // A negative index adds the classification itself, otherwise the action at that index.
    public static final void addMenuItems(Menu menu, int order, final Context context, final TextClassification textClassification, final int index) {
        if (index < 0) {
            MenuItem item = menu.add(android.R.id.textAssist, android.R.id.textAssist, order, textClassification.getLabel());
            // 2 is SHOW_AS_ACTION_ALWAYS, so the classification item is always shown as an action.
            item.setShowAsAction(2);
            item.setIcon(textClassification.getIcon());
            item.setOnMenuItemClickListener(new ClassificationClickListener(context, textClassification));
            return;
        }
        RemoteAction remoteAction = textClassification.getActions().get(index);
        boolean primary = index == 0;
        // Index 0 is the primary action: it reuses the textAssist id and is always shown as an
        // action, while any later index gets id 0 and SHOW_AS_ACTION_NEVER.
        MenuItem actionItem = menu.add(android.R.id.textAssist, primary ? android.R.id.textAssist : 0, order, remoteAction.getTitle());
        actionItem.setShowAsAction(primary ? 2 : 0);
        // The primary action always gets an icon; later ones only when shouldShowIcon is true.
        if (primary || remoteAction.shouldShowIcon()) {
            actionItem.setIcon(remoteAction.getIcon().loadDrawable(context));
        }
        actionItem.setOnMenuItemClickListener(new ActionClickListener(remoteAction));
    }

    public static final void sendAction(RemoteAction remoteAction) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            PendingIntent actionIntent = remoteAction.getActionIntent();
            // From API 34 the send carries options allowing a background activity start; older
            // releases send with none.
            if (sdkInt >= 34) {
                actionIntent.send(android.app.ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(android.app.ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle());
            } else {
                actionIntent.send();
            }
        } catch (Throwable throwable) {
            // Failures, including a checked CanceledException from send, leave unchecked; rethrow
            // never returns, so this throw only satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
