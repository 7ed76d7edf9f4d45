/*
 * Packs a numbered action and up to three captured objects into one Runnable, so many unrelated
 * deferred jobs share a class. run() switches on kind and casts owner, first and second to the
 * types that branch expects, so a kind paired with the wrong objects fails with a
 * ClassCastException. Branches schedule a transport event, render an app icon to Base64 PNG,
 * answer plugin method calls with success or error, start an emoji font load, finish a fragment
 * view transition and forward to ad SDK helpers.
 */
package app.plugin;

import app.callback.InitCallback;

import app.emoji.EmojiInitializer;
import app.emoji.FontLoadCallback;
import app.emoji.FontProviderState;
import app.emoji.FontProviderResult;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.result.ResultCallback;

import com.adivery.sdk.B0;
import com.adivery.sdk.l_2$a;
import com.adivery.sdk.networks.mbridge.MBridgeAdapter;
import com.adivery.sdk.v_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mbridge.msdk.system.MBridgeSDKImpl;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import app.services.ServiceRegistry;

import org.apache.tika.metadata.Metadata;

import kotlin.ResultKt;

import app.transport.EventPayload;
import app.transport.TransportRequest;

import app.firebase.LazyAppState;

import app.executor.ValueRunnable;

import app.icons.AppContextHolder;

import app.backend.TransportBackend;

import app.registrar.TransportRegistrar;

import app.fonts.FontProviderFetcher;

import app.tasks.MethodResult;

import app.intents.IntentReceiver;

import app.appcheck.AppCheckState;

import app.constants.ConstantsConverter;

import app.firebasecore.FirebaseAppRegistry;

import app.firebasecore.AppScope;

import app.firebasecore.FirebaseAppData;

import kotlin.Result;

// Runs one of several deferred actions, selected by kind, on the three captured objects.
public final class DispatchRunnable implements Runnable {

	public final int kind;
	public final Object owner;
	public final Object first;
	public final Object second;

	/**
	 * Fixes kind to 0 and stores the runtime as owner, the request as first and the payload as
	 * second, the arrangement case 0 reads back.
	 */
	public DispatchRunnable(TransportRuntime transportRuntime, TransportRequest transportRequest, ServiceRegistry serviceRegistry, EventPayload eventPayload) {
		this.kind = 0;
		this.owner = transportRuntime;
		this.first = transportRequest;
		this.second = eventPayload;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				TransportRequest transportRequest = (TransportRequest) first;
				String backendName = transportRequest.backendName;
				EventPayload eventPayload = (EventPayload) second;
				TransportRuntime transportRuntime = (TransportRuntime) owner;
				Logger logger = TransportRuntime.logger;
				try {
					// An unknown backend name is only logged; the event is dropped and nothing is
					// thrown out of run().
					TransportBackend backend = transportRuntime.backendRegistry.get(backendName);
					if (backend == null) {
						String str = "Transport backend '" + backendName + "' is not registered";
						logger.warning(str);
					} else {
						// The registrar may replace the payload before it is wrapped in an
						// EventTask and handed to the dispatcher's runGuarded.
						eventPayload = ((TransportRegistrar) backend).prepare(eventPayload);
						transportRuntime.dispatcher.runGuarded(new EventTask(transportRuntime, transportRequest, eventPayload, 0));
					}
				} catch (Exception e) {
					logger.warning("Error scheduling event " + e.getMessage());
				}
				break;
			}
			case 1: {
				Map map = (Map)first;
				MBridgeAdapter mBridgeAdapter = (MBridgeAdapter)second;
				MBridgeAdapter.a((MBridgeSDKImpl)owner, map, mBridgeAdapter);
				break;
			}
			case 2:
				ExternalParser.c((ExternalParser)owner, (InputStream)first, (Metadata)second);
				break;
			case 3: {
				AppContextHolder appContextHolder = (AppContextHolder) owner;
				Context context = appContextHolder.context;
				// With no context the callback is never posted, so the requester receives no
				// answer at all.
				if (context != null) {
					String packageName = (String) first;
					Object result;
					try {
						Drawable drawable = context.getPackageManager().getApplicationIcon(packageName);
						Bitmap bitmap;
						if (!(drawable instanceof BitmapDrawable)) {
							// Drawables without an intrinsic size report 0 or -1, so each
							// dimension falls back to 1; an intrinsic 48 by -1 drawable renders
							// into a 48x1 bitmap.
							int width = (drawable.getIntrinsicWidth() > 0) ? drawable.getIntrinsicWidth() : 1;
							int height = (drawable.getIntrinsicHeight() > 0) ? drawable.getIntrinsicHeight() : 1;
							bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
							Canvas canvas = new Canvas(bitmap);
							drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
							drawable.draw(canvas);
						}
						else {
							bitmap = ((BitmapDrawable) drawable).getBitmap();
						}
						ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(); 
						// PNG is lossless, so the quality argument 10 has no effect on the output.
						bitmap.compress(Bitmap.CompressFormat.PNG, 10, byteArrayOutputStream);
						result = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
					} catch (Throwable error) {
						// Any failure, such as an unknown package name, becomes a Result.Failure,
						// which the next line turns into a null string.
						result = ResultKt.createFailure(error);
					}
					String str2 = (String) (result instanceof Result.Failure ? null : result);
					ResultCallback resultCallback = (ResultCallback)second;
					// The result goes back through the holder's handler, so the callback runs on
					// that handler's thread rather than this one.
					appContextHolder.handler.post(new ValueRunnable(resultCallback, 5, str2));
				}
				break;
			}
			case 4: {
				Intent intent = (Intent) first;
				MethodResult methodResult = (MethodResult) second;
				IntentReceiver intentReceiver = (IntentReceiver) owner;
				try {
					// The finally block reports success even if handle throws, and that exception
					// still propagates afterwards.
					intentReceiver.handle(intent);
				} finally {
					methodResult.success(null);
				}
				break;
			}
			case 5: {
				EmojiInitializer emojiInitializer = (EmojiInitializer) owner;
				InitCallback initCallback = (InitCallback) first;
				ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) second;
				try {
					FontProviderResult fontProviderResult = FontProviderFetcher.fetch(emojiInitializer.context);
					// A null fetch result is turned into an exception so it takes the same failure
					// path as a load error.
					if (fontProviderResult == null) {
						throw new RuntimeException("EmojiCompat font provider not available on this device.");
					}
					FontProviderState fontProviderState = fontProviderResult.loader;
					// The executor is written under the state's own lock before load starts, so
					// the loader and the FontLoadCallback work with the same pool.
					synchronized (fontProviderState.lock) {
						fontProviderState.executor = threadPoolExecutor;
					}
					fontProviderResult.loader.load(new FontLoadCallback(initCallback, threadPoolExecutor));
				} catch (Throwable error) {
					// On failure the callback is told first, then the pool passed in is shut down.
					initCallback.onFailure(error);
					threadPoolExecutor.shutdown();
				}
				break;
			}
			case 6: {
				ViewGroup container = (ViewGroup) owner;
				androidx.fragment.app.a_2 operation = (androidx.fragment.app.a_2) second;
				container.endViewTransition((View) first);
				operation.c.a.c(operation);
				break;
			}
			case 7: {
				androidx.fragment.app.e_2 controller = (androidx.fragment.app.e_2) second;
				Fragment inFragment = ((androidx.fragment.app.q_2) owner).c_3;
				Fragment outFragment = ((androidx.fragment.app.q_2) first).c_3;
				// The controller's flag picks whose enter transition callback is fetched; the
				// returned value is discarded.
				if (controller.o) {
					outFragment.getEnterTransitionCallback();
				} else {
					inFragment.getEnterTransitionCallback();
				}
				break;
			}
			case 8: {
				LazyAppState lazyAppState = (LazyAppState) first;
				MethodResult methodResult = (MethodResult) second;
				try {
					// checkNotDeleted is repeated before each read of the app state, so a deletion
					// between reads fails the call.
					lazyAppState.checkNotDeleted();
					String name = lazyAppState.name;
					lazyAppState.checkNotDeleted();
					AppScope appScope = FirebaseAppRegistry.toScope(lazyAppState.options);
					lazyAppState.checkNotDeleted();
					AppCheckState appCheckState = lazyAppState.appCheckState.get();
					boolean enabled;
					synchronized (appCheckState) {
						enabled = appCheckState.enabled;
					}
					Map map2 = (Map) ConstantsConverter.resolve(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(lazyAppState));
					FirebaseAppData fb = new FirebaseAppData();
					// Required fields are validated only after all values are gathered; a null
					// name or plugin-constant map raises IllegalStateException, which the catch
					// reports through methodResult.error.
					if (name == null) {
						throw new IllegalStateException("Nonnull field \"name\" is null.");
					}
					fb.name = name;
					fb.options = appScope;
					fb.dataCollectionEnabled = enabled;
					if (map2 == null) {
						throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
					}
					fb.pluginConstants = map2;
					methodResult.success(fb);
				} catch (Exception e) {
					methodResult.error(e);
				}
				break;
			}
			case 9: {
				Map parameters = (Map) first;
				MethodResult methodResult = (MethodResult) second;
				try {
					FirebaseMessaging messaging = FirebaseMessaging.getInstance();
					Object enabled = parameters.get("enabled");
					// A missing "enabled" key throws NullPointerException and a non-Boolean value
					// a ClassCastException; both are reported through methodResult.error instead
					// of escaping run().
					Objects.requireNonNull(enabled);
					messaging.setAutoInitEnabled((Boolean) enabled);
					Map hashMap = new HashMap(0);
					// The reply reads the flag back from FirebaseMessaging instead of echoing the
					// requested value.
					hashMap.put("isAutoInitEnabled", messaging.isAutoInitEnabled());
					methodResult.success(hashMap);
				} catch (Exception e) {
					methodResult.error(e);
				}
				break;
			}
			// Kinds 10, 11 and the default pass their objects straight to static ad SDK helpers;
			// every kind above 11 reaches the default branch.
			case 10: {
				final B0 ares = (B0)first;
				final CountDownLatch latch = (CountDownLatch)second;
				l_2$a.a((l_2$a)owner, ares, latch);
				break;
			}
			case 11: {
				final CountDownLatch ln = (CountDownLatch)owner;
				final ExecutorService es = (ExecutorService)first;
				final l_2$a adhelper = (l_2$a)second;
				l_2$a.a(ln, es, adhelper);
				break;
			}
			default: {
				String appId = (String)first;
				v_2 adInitializer = (v_2)second;
				v_2.a((Application)owner, appId, adInitializer);
				break;
			}
		}
	}

	/**
	 * Takes kind last; nothing is checked here, so the caller must pair it with objects matching
	 * the casts in that kind's branch.
	 */
	public DispatchRunnable(Object owner, Object first, Object second, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.first = first;
		this.second = second;
	}
}
