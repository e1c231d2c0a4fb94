package app.tv.reconnect;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import callbacks.SpeedTestCallback;

import com.ixdezo.tv.ui.settings.speed_test.SpeedTestDialog;

import fragments.FragmentCallbacks;

import kotlin.Result;

import app.version.Unit;

/**
 * Click handler of {@link NoConnectionFragment}: action 0 hands the click to the speed test
 * dialog, any other action opens the system settings.
 */
public final class SettingsLaunchClickListener implements View.OnClickListener {

  public final int action;
  public final NoConnectionFragment settingsLauncher;

  public SettingsLaunchClickListener(NoConnectionFragment settingsLauncher, int action) {
    this.action = action;
    this.settingsLauncher = settingsLauncher;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        {
          // Without a callback the click is ignored.
          SpeedTestCallback callback = FragmentCallbacks.findCallback(settingsLauncher);
          if (callback != null) {
            ((SpeedTestDialog) callback).onRetryClick();
          }
          return;
        }
      default:
        {
          Object result;
          // Any throwable from opening the specific screen is captured as a failed result, not
          // rethrown.
          try {
            launchSystemSettingsActivity();
            result = Unit.INSTANCE;
          } catch (Throwable t) {
            result = kotlin.ResultKt.createFailure(t);
          }
          // Fall back to the generic settings screen when the specific one fails to open.
          if (Result.a(result) != null) {
            settingsLauncher.startActivity(new Intent(Settings.ACTION_SETTINGS));
          }
          return;
        }
    }
  }

  private void launchSystemSettingsActivity() {
    // Opens the settings component named by the fragment, which may not exist on every device.
    settingsLauncher.startActivity(new Intent().setComponent(NoConnectionFragment.SETTINGS_COMPONENT));
  }
}
