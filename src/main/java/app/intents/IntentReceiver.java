/*
 * One-method handler for an Intent; DispatchRunnable kind 4 lets its exceptions through.
 */
package app.intents;

import android.content.Intent;

public interface IntentReceiver {

	void handle(Intent intent);
}
