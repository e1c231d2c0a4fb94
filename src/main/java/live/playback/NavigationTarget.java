/*
 * Declares navigation entry points: opening content, opening the player with playback data, origin
 * and content area, going home, and opening login with a navigator type and restore intent. It
 * also inherits the ToastHost calls.
 */
package live.playback;

import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin;
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType;
import com.selletix.presentation.tv.core.xml.transferred.navigation.restore.RestoreIntent;
import com.ixdezo.android.domain.model.content.ContentArea;
import com.ixdezo.android.domain.model.content.ContentGroup;

public interface NavigationTarget extends ToastHost {

    /**
     * Content is addressed by both a content id and a channel id, and the implementation
     * interprets the boolean flags.
     */
    void openContent(String contentId,  String channelId, int position, boolean isStartPage, boolean isChannel, ContentGroup.Type contentType, boolean fromPrevious);
    void openPlayer(LivePlaybackData data, PlayEventOrigin origin, ContentArea contentArea);
    void openHome();
    void openLogin(LoginNavigatorType navigatorType, RestoreIntent restoreIntent);
}
