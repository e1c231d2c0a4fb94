/*
 * Callback that receives a ToastEvent through its single method, onResult.
 */
package listener;

import events.ToastEvent;

public interface ResultListener {

  void onResult(ToastEvent newEvent);
}
