/*
 * Opens a web screen from a fragment. An intent is built for the given WebActivityType, one string
 * extra is attached under the given key, and the fragment starts it. Nothing happens when the
 * fragment is null.
 */
package app.webintent;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import helpers.ImageLoader;

import com.selletix.presentation.tv.core.xml.transferred.ui.settings.info.WebActivityType;
import com.ixdezo.tv.ui.settings.info.WebActivity;

public final class ConfigHolder {
  public final void launch(
      Context context, Fragment dialogFragment, WebActivityType type, String key, String value) {
    if (dialogFragment != null) {
      int i = WebActivity.DEFAULT_INDEX;
      Intent intent = ImageLoader.webIntent(type, context);
      intent.putExtra(key, value);
      dialogFragment.startActivity(intent);
    }
  }
}
