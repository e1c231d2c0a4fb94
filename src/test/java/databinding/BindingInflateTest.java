/*
 * Inflates several layouts through their generated view bindings under the app theme and checks
 * that the fields the screens use are bound. It also checks that two string resources resolve, and
 * how ProgressButtonView and the payment products layout behave after inflation. Each test gets
 * its own themed inflater from inflater().
 */
package databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import com.ixdezo.tv.databinding.DialogSideMenuBinding;
import com.kyivstar.tv.nonmarket.databinding.FragmentPaymentProductsBinding;
import com.kyivstar.tv.nonmarket.R;
import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState;
import com.selletix.presentation.tv.core.xml.transferred.util.ProgressButtonView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.view.View;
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
        // Wrapping the application in R.style.AppTheme lets theme attributes that the layouts
        // reference resolve during inflation.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void homeBindingFindsTheViewsHomeFragmentReads() {
        LayoutInflater inflater = inflater();
        // Inflating with a parent but attachToRoot false lets the root take layout params from the
        // FrameLayout without being added to it.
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
        // Fields of included layouts are reached through the nested binding of each include.
        assertNotNull(menu.sideMenuItemWithIconFirst.headerText);
        assertNotNull(menu.sideMenuItemWithIconFour.backgroundImage);
    }

    @Test
    public void playbackBindingAndServerStrings() {
        LayoutInflater inflater = inflater();
        // The one-argument inflate uses no parent.
        FragmentPlaybackBinding playback = FragmentPlaybackBinding.inflate(inflater);
        assertNotNull(playback.playerView);
        assertNotNull(playback.errorViewContainer);
        assertNotNull(playback.debugPlayerViewStub);
        // This server URL string is the same address ServerInfoManagerTest expects when nothing is
        // stored.
        assertEquals("http://127.0.0.1:8089/", inflater.getContext().getString(R.string.api_ixdezo_serverUrl));
        // The format argument 5 fills the string's placeholder, giving "Balance: 5".
        assertEquals("Balance: 5", inflater.getContext().getString(R.string.payment_balance, 5));
    }

    @Test
    public void submitPaymentButtonShowsProgressInsteadOfText() {
        LayoutInflater inflater = inflater();
        FragmentSubmitPaymentBinding submit = FragmentSubmitPaymentBinding.inflate(inflater, new FrameLayout(inflater.getContext()), false);
        ProgressButtonView button = submit.submitPaymentButton;
        // The button's text is kept apart from the inner button's text: IN_PROGRESS empties the
        // inner button and DISABLED puts "Pay" back, as traced below.
        button.setButtonText("Pay");
        Button inner = button.findViewById(R.id.button);
        ProgressBar progress = button.findViewById(R.id.progress_bar);
        assertEquals("Pay", inner.getText().toString());

        button.setProgressButtonState(ProgressButtonState.IN_PROGRESS);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals("", inner.getText().toString());

        button.setProgressButtonState(ProgressButtonState.DISABLED);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("Pay", inner.getText().toString());
        assertEquals(false, inner.isEnabled());
    }

    @Test
    public void paymentProductsBindingHoldsTheTabbedList() {
        LayoutInflater inflater = inflater();
        FragmentPaymentProductsBinding products = FragmentPaymentProductsBinding.inflate(inflater, new FrameLayout(inflater.getContext()), false);
        assertNotNull(products.tabRecycler);
        assertNotNull(products.listRecycler);
        // Tabbed mode comes from the inflated layout itself; no code here turns it on.
        assertEquals(true, products.tabbedListLayout.getLayoutConfig().isTabbedModeOn());
    }
}
