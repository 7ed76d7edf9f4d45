/*
 * Runs DispatchRunnable through each of its kinds under Robolectric and checks which collaborator
 * each kind calls and what it answers. Answers from MethodResult and ResultCallback land in one
 * shared list, so each test reads both the values and their order. Kinds that answer on a pool
 * thread or the main looper are waited for before the list is read.
 */
package app.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.SharedElementCallback;
import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Looper;
import android.provider.FontsContract.FontInfo;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.*;

import app.callback.InitCallback;
import app.emoji.EmojiInitializer;
import app.firebase.LazyAppState;
import app.firebasecore.FirebaseAppData;
import app.icons.AppContextHolder;
import app.intents.IntentReceiver;
import app.registrar.TransportRegistrar;
import app.result.ResultCallback;
import app.scheduling.Scheduler;
import app.tasks.MethodResult;
import app.transport.*;

import com.adivery.sdk.*;
import com.adivery.sdk.networks.mbridge.MBridgeAdapter;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mbridge.msdk.system.MBridgeSDKImpl;

import java.io.ByteArrayInputStream;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Pattern;

import org.apache.tika.metadata.Metadata;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

	final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Shadow of the application's package manager, used to install icons and providers that the
	 * code under test will find.
	 */
	final ShadowPackageManager packages = shadowOf(context.getPackageManager());
	/**
	 * Synchronized because kind 5 answers from a pool thread while the test thread reads.
	 */
	final List<Object> replies = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Records successes and errors in the same list, so an error shows up as the exception object
	 * itself.
	 */
	final MethodResult reply = new MethodResult() {
		public void success(Object result) { replies.add(result); }
		public void error(Throwable error) { replies.add(error); }
	};

	@Test
	public void kind0SendsThePreparedPayloadUnderTheSchedulersLock() {
		TransportRuntime runtime = new TransportRuntime(new Scheduler());
		// The registered backend records whether it was called under the dispatcher's monitor,
		// along with the payload it got.
		runtime.backendRegistry.put("log", new TransportRegistrar() {
			public EventPayload prepare(EventPayload payload) { return new EventPayload("prepared " + payload.content); }
			public void send(EventPayload payload) { replies.add(Thread.holdsLock(runtime.dispatcher) + " " + payload.content); }
		});
		// Kind 0 runs prepare first and sends its result while holding the scheduler's monitor,
		// hence "true prepared e".
		new DispatchRunnable(runtime, new TransportRequest("log"), null, new EventPayload("e")).run();
		// A name with no backend is passed over without throwing, so only one reply appears.
		new DispatchRunnable(runtime, new TransportRequest("none"), null, new EventPayload("x")).run();
		assertEquals(List.of("true prepared e"), replies);
	}

	@Test
	public void kind2TurnsOutputLinesIntoMetadata() {
		ExternalParser parser = new ExternalParser();
		// The first pattern maps group 1 to title; the second has an empty name, so its group 1
		// becomes the name and group 2 the value.
		parser.setMetadataExtractionPatterns(Map.of(Pattern.compile("^Title: (.*)"), "title", Pattern.compile("^(\\w+)=(.*)"), ""));
		Metadata metadata = new Metadata();
		// The accented title checks that the output is decoded as UTF-8.
		new DispatchRunnable(parser, new ByteArrayInputStream("Title: \u00c9t\u00e9\nlang=fr\n".getBytes(java.nio.charset.StandardCharsets.UTF_8)), metadata, 2).run();
		assertEquals("\u00c9t\u00e9", metadata.get("title"));
		assertEquals("fr", metadata.get("lang"));
	}

	@Test
	public void kind3PostsTheIconAsBase64Png() {
		// A 1x1 bitmap icon and a ColorDrawable icon without a bitmap, so both kinds of drawable
		// must render.
		Bitmap blue = Bitmap.createBitmap(new int[] {Color.BLUE}, 1, 1, Bitmap.Config.ARGB_8888);
		packages.setApplicationIcon("app.blue", new BitmapDrawable(context.getResources(), blue));
		packages.setApplicationIcon("app.red", new ColorDrawable(Color.RED));
		ResultCallback callback = replies::add;
		// The third package is not installed at all.
		for (String name : new String[] {"app.blue", "app.red", "app.unknown"}) {
			new DispatchRunnable(new AppContextHolder(context), name, callback, 3).run();
		}
		// A holder with no context posts nothing, as the final count of three shows.
		new DispatchRunnable(new AppContextHolder(null), "app.red", callback, 3).run();
		// Nothing arrives before the main looper runs, so kind 3 delivers through the holder's
		// main-thread handler.
		assertTrue(replies.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.BLUE, pixel(0));
		assertEquals(Color.RED, pixel(1));
		// The uninstalled package is answered with null.
		assertNull(replies.get(2));
		assertEquals(3, replies.size());
	}

	/**
	 * Decodes a reply's Base64 PNG and returns its single pixel.
	 */
	int pixel(int index) {
		byte[] png = Base64.decode((String) replies.get(index), Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0);
	}

	@Test
	public void kind4AnswersSuccessEvenWhenTheReceiverThrows() {
		IntentReceiver receiver = intent -> { throw new IllegalStateException(intent.getAction()); };
		// Kind 4 lets the receiver's exception escape from run.
		Exception e = assertThrows(IllegalStateException.class, () -> new DispatchRunnable(receiver, new Intent("go"), reply, 4).run());
		assertEquals("go", e.getMessage());
		// Even so, success(null) was recorded.
		assertEquals(Collections.singletonList(null), replies);
	}

	@Test
	public void kind5LoadsTheEmojiFontOrFailsAndShutsThePoolDown() throws Exception {
		InitCallback callback = new InitCallback() {
			public void onLoaded(FontInfo[] fonts) { replies.add(fonts[0].getUri()); }
			public void onFailure(Throwable error) { replies.add(error.getMessage()); }
		};
		// One-thread pool that kind 5 shuts down on either outcome.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
		new DispatchRunnable(new EmojiInitializer(context), callback, pool, 5).run();
		// With no provider on the device, the failure is already in the list when run returns, and
		// the pool is already shut down.
		assertEquals(List.of("EmojiCompat font provider not available on this device."), replies);
		assertTrue(pool.isShutdown());
		// Registers a system-app provider at authority fonts.app that answers the emoji-font
		// intent and is backed by Fonts.
		ComponentName component = new ComponentName("fonts.app", "fonts.app.Fonts");
		ProviderInfo provider = packages.addProviderIfNotPresent(component);
		provider.authority = "fonts.app";
		// Without FLAG_SYSTEM the fetcher would skip this provider.
		provider.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
		packages.addIntentFilterForProvider(component, new IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"));
		Robolectric.setupContentProvider(Fonts.class, "fonts.app");
		pool = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
		new DispatchRunnable(new EmojiInitializer(context), callback, pool, 5).run();
		// The load now runs on the pool, so the test waits for the shutdown that follows the
		// callback.
		assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
		// The font URI joins the provider's authority with the _id of the row that Fonts returns.
		assertEquals(Uri.parse("content://fonts.app/7"), replies.get(1));
	}

	/**
	 * Content provider that answers every query with one row, _id 7.
	 */
	public static class Fonts extends android.content.SearchRecentSuggestionsProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] columns, String selection, String[] arguments, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
			cursor.addRow(new Object[] {7});
			return cursor;
		}
	}

	@Test
	public void kind6EndsTheViewTransitionAndCompletesTheEffect() {
		FrameLayout container = new FrameLayout(context);
		View view = new View(context);
		container.addView(view);
		// startViewTransition keeps the view attached through removeView until the transition
		// ends, which the parent check confirms.
		container.startViewTransition(view);
		container.removeView(view);
		e_2 controller = new e_2(false);
		a_2 effect = new a_2(new q_2(new Fragment(), controller));
		// Registering the effect as running lets the test see kind 6 clear it.
		controller.runningEffects.add(effect);
		assertSame(container, view.getParent());
		// Kind 6 ends the view transition, which detaches the view, and reports the effect done to
		// its controller.
		new DispatchRunnable(container, view, effect, 6).run();
		assertNull(view.getParent());
		assertTrue(controller.runningEffects.isEmpty());
	}

	@Test
	public void kind7ReadsTheLeavingFragmentsCallbackOnlyWhenPopping() {
		// With a popping controller, kind 7 reads only the leaving fragment's callback; otherwise
		// it reads only the entering one's, hence out then in.
		for (boolean pops : new boolean[] {true, false}) {
			e_2 controller = new e_2(pops);
			new DispatchRunnable(new q_2(recording("in"), controller), new q_2(recording("out"), controller), controller, 7).run();
		}
		assertEquals(List.of("out", "in"), replies);
	}

	Fragment recording(String name) {
		return new Fragment() {
			public SharedElementCallback getEnterTransitionCallback() {
				replies.add(name);
				return null;
			}
		};
	}

	@Test
	public void kind8AnswersTheAppsDataOrAnErrorOnceDeleted() {
		// The options hold only projectId, so the other scope fields come out null.
		LazyAppState app = new LazyAppState("[DEFAULT]", Map.of("projectId", "demo"));
		new DispatchRunnable(null, app, reply, 8).run();
		// Once the app is deleted, kind 8 answers through error with an IllegalStateException
		// instead of throwing.
		app.deleted = true;
		new DispatchRunnable(null, app, reply, 8).run();
		FirebaseAppData data = (FirebaseAppData) replies.get(0);
		assertEquals("[DEFAULT]", data.name);
		assertEquals("demo", data.options.projectId);
		// A fresh app's data collection starts enabled.
		assertTrue(data.dataCollectionEnabled);
		// Read live rather than written as a literal, since kind 9 may have changed the shared
		// auto-init setting in an earlier test.
		Object constants = Map.of("AUTO_INIT_ENABLED", FirebaseMessaging.getInstance().isAutoInitEnabled());
		// Plugin constants are keyed by the plugin's channel name.
		assertEquals(constants, data.pluginConstants.get("plugins.flutter.io/firebase_messaging"));
		assertTrue(replies.get(1) instanceof IllegalStateException);
	}

	@Test
	public void kind9SetsMessagingAutoInitOrAnswersAnError() {
		// Kind 9 applies the enabled entry and answers the resulting auto-init state.
		new DispatchRunnable(null, Map.of("enabled", false), reply, 9).run();
		// Without an enabled entry, the answer is a NullPointerException passed to error, not a
		// throw.
		new DispatchRunnable(null, Map.of(), reply, 9).run();
		assertEquals(Map.of("isAutoInitEnabled", false), replies.get(0));
		assertTrue(replies.get(1) instanceof NullPointerException);
	}

	@Test
	public void adKindsReachTheirStandInsAndKind11WaitsForKind10() throws Exception {
		// Kind 11 waits on this latch before shutting the pool; kind 10 counts it down.
		CountDownLatch latch = new CountDownLatch(1);
		ExecutorService pool = Executors.newSingleThreadExecutor();
		Thread waiter = new Thread(new DispatchRunnable(latch, pool, new l_2$a(), 11));
		waiter.start();
		// After 100 ms the waiter is still blocked, so the pool stays open.
		waiter.join(100);
		assertFalse(pool.isShutdown());
		// Kind 10 releases the latch, letting the waiting thread finish.
		new DispatchRunnable(new l_2$a(), new B0(), latch, 10).run();
		// Waits up to 5 seconds for the waiter to shut the pool down.
		waiter.join(5000);
		assertTrue(pool.isShutdown());
		// Kinds 1 and 12 are only checked to run without throwing.
		new DispatchRunnable(new MBridgeSDKImpl(), Map.of("appId", "1"), new MBridgeAdapter(), 1).run();
		new DispatchRunnable(context, "ad-app", new v_2(), 12).run();
	}
}
