package databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import com.ixdezo.tv.databinding.DialogSideMenuBinding;
import com.kyivstar.tv.nonmarket.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Inflates layouts of the code through their view bindings and finds the views the code reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class BindingInflateTest {

    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void homeBindingFindsTheViewsHomeFragmentReads() {
        LayoutInflater inflater = inflater();
        HomeBinding home = HomeBinding.inflate(inflater, new FrameLayout(inflater.getContext()), false);
        assertNotNull(home.playerView);
        assertNotNull(home.menuFragmentContainer);
        assertNotNull(home.areaDetailFragmentContainer);
        assertNotNull(home.guidelineDown);
        assertNotNull(home.promozoneImage);
    }

    @Test
    public void sideMenuBindingBindsItsIncludedItems() {
        LayoutInflater inflater = inflater();
        DialogSideMenuBinding menu = DialogSideMenuBinding.inflate(inflater, new FrameLayout(inflater.getContext()), false);
        assertNotNull(menu.menuRecycler);
        assertNotNull(menu.sideMenuItemWithIconFirst.headerText);
        assertNotNull(menu.sideMenuItemWithIconFour.backgroundImage);
    }

    @Test
    public void playbackBindingAndServerStrings() {
        LayoutInflater inflater = inflater();
        FragmentPlaybackBinding playback = FragmentPlaybackBinding.inflate(inflater);
        assertNotNull(playback.playerView);
        assertNotNull(playback.errorViewContainer);
        assertNotNull(playback.debugPlayerViewStub);
        assertEquals("http://127.0.0.1:8089/", inflater.getContext().getString(R.string.api_ixdezo_serverUrl));
        assertEquals("Balance: 5", inflater.getContext().getString(R.string.payment_balance, 5));
    }
}
