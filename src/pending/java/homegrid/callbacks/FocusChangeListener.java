/*
 * Mirrors a channel card's focus onto the selected state of its logo view, so the logo is selected
 * exactly while the card holds focus.
 */
package homegrid.callbacks;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.ChannelCardBinding;
import app.ui.binding.SubscriptionContentBinding;

import com.ixdezo.tv.ui.crew.CastAndCrewGridFragment;
import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment;

import kotlin.reflect.KProperty;

public final class FocusChangeListener implements View.OnFocusChangeListener {

  /**
   * Chooses the branch: 0 takes the first case and any other value takes the default; both set the
   * same state.
   */
  public final int position;

  public final ChannelCardBinding holder;

  public FocusChangeListener(ChannelCardBinding holder, int position) {
    this.position = position;
    this.holder = holder;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    int selector = position;
    ChannelCardBinding binding = holder;
    switch (selector) {
      case 0 -> {
        KProperty[] properties = AbstractHomeGridFragment.delegatedProperties;
        ((FrameLayout) ((SubscriptionContentBinding) binding.content).logoView).setSelected(hasFocus);
      }
      default -> {
        // The branches differ only in which class's static field is read, and reading it
        // initializes that class if it has not been initialized yet.
        int flag = CastAndCrewGridFragment.defaultFlag;
        ((FrameLayout) ((SubscriptionContentBinding) binding.content).logoView).setSelected(hasFocus);
      }
    }
  }
}
