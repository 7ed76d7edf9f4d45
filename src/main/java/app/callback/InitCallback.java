package app.callback;

import android.provider.FontsContract.FontInfo;

// The caller's callback for the emoji font load.
public interface InitCallback {

	void onLoaded(FontInfo[] fonts);

	void onFailure(Throwable error);
}
