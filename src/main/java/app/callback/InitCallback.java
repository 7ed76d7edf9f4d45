/*
 * Receives either the loaded font list or the error that stopped the load.
 */
package app.callback;

import android.provider.FontsContract.FontInfo;

public interface InitCallback {

	void onLoaded(FontInfo[] fonts);

	void onFailure(Throwable error);
}
