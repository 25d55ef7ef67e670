package com.galvino.hardhittercharge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvino.hardhittercharge.backend.Backend;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app's screens as Android would, against the backend stand-in: shared by the start and the tests. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    private static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();

    /**
     * Starts the backend stand-in and gives the app a fresh process, once per test: Robolectric makes a new
     * Application for each test but keeps static state, so the app's singletons and session are cleared here.
     */
    private static android.app.Application freshFor;

    public static Backend backend() {
        if (freshFor != RuntimeEnvironment.getApplication()) {
            freshFor = RuntimeEnvironment.getApplication();
            closeAll(); // no answer to an earlier test's screen arrives in this one
            clearStatics(SPUtil.class);
            clearStatics(ToastUtil.class);
            SPUtil.initContext(freshFor);
            ToastUtil.init(freshFor);
            clearStatics(Constant.class);
            com.bumptech.glide.Glide.tearDown();
            // and a backend with the data file's state: no test sees what an earlier one changed
            Backend.stop();
        }
        return Backend.start();
    }

    private static void clearStatics(Class<?> cls) {
        for (Field field : cls.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                try {
                    field.setAccessible(true);
                    Object none = !field.getType().isPrimitive() ? null
                            : field.getType() == boolean.class ? (Object) false
                            : field.getType() == float.class ? (Object) 0f
                            : field.getType() == double.class ? (Object) 0d
                            : field.getType() == long.class ? (Object) 0L : (Object) 0;
                    field.set(null, none);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Idles the main looper (and lets real timers and the network run) until the condition holds or the time is up. */
    public static boolean idleUntil(BooleanSupplier done, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        LAUNCHED.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Waits for the next activity that the app starts, and starts it as Android would; null when none comes. */
    @SuppressWarnings("unchecked")
    public static Activity followNext(long timeoutMillis) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                timeoutMillis);
        if (next[0] == null || next[0].getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return launch(cls, next[0]);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the last toast the app showed (ToastUtil's own view), or null. */
    public static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(R.id.tvToast)).getText().toString();
    }

    /** Logs in through LoginAct as a user would and returns the HomeAct it opens (null when login fails). */
    public static Activity login(String phone, String password) {
        Activity login = launch(com.galvino.hardhittercharge.login.LoginAct.class);
        ((TextView) login.findViewById(R.id.login_user_name)).setText(phone);
        ((TextView) login.findViewById(R.id.login_psw)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.bnLogin).performClick();
        return followNext(5000);
    }

    /** The texts of the visible text views (buttons and inputs included) of a screen, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Puts the app's saved settings back as on a fresh install (SPUtil keeps them between tests of one JVM). */
    public static void freshInstall() {
        com.galvino.hardhittercharge.utils.SPUtil sp = com.galvino.hardhittercharge.utils.SPUtil.getInstance();
        sp.setAgreeProtoco(false);
        sp.setFirst(true);
        sp.setC(false);
        sp.clearToken();
        sp.setString("username", "");
        sp.setString("lan", "");
    }

    /** Types the text into the input of this id, as a user would. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Logs in, opens the Mine tab and taps its settings icon as a user would; returns the settings screen it opens. */
    public static Activity openSettings(String phone, String password) {
        Activity home = login(phone, password);
        home.findViewById(R.id.ll_main_mysetting).performClick();
        // the held user info (which the screens read the phone from) is this user's once the Mine tab has it
        idleUntil(() -> home.findViewById(R.id.user_info_id_setting_image) != null && Constant.getPersonInfo() != null
                && phone.equals(Constant.getPersonInfo().getData().getPhone()), 5000);
        home.findViewById(R.id.user_info_id_setting_image).performClick();
        return followNext(5000);
    }

    /** The row at this adapter position of a list, scrolled into view as a user would. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleUntil(() -> list.getLayoutManager().findViewByPosition(position) != null, 5000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Follows the next screen the app opens; the URL it loads when it is the H5 page screen, else null. */
    public static String openedPage(long timeoutMillis) {
        Activity page = followNext(timeoutMillis);
        if (!(page instanceof com.galvino.hardhittercharge.main.HHDWebViewActivity)) {
            return null;
        }
        return shadowOf((android.webkit.WebView) page.findViewById(R.id.load_webview)).getLastLoadedUrl();
    }

    /** Whether the app has shown a toast (ToastUtil's own view) with this text since the test began. */
    public static boolean toastShown(String text) {
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null
                    && text.equals(((TextView) toast.getView().findViewById(R.id.tvToast)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** Plays the location service: a GPS fix handed to the listener the app gives Amap's location client. */
    public static void deliverLocation(double latitude, double longitude) {
        com.amap.api.location.AMapLocation fix = new com.amap.api.location.AMapLocation("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setErrorCode(0);
        fix.setLocationType(com.amap.api.location.AMapLocation.LOCATION_TYPE_GPS);
        com.galvino.hardhittercharge.utils.LocationUtils.getInstance().locationListener.onLocationChanged(fix);
    }

    /**
     * For a test's @After: stops the screens the test opened (as Android does when they leave the
     * screen) and drops their unanswered requests, so no late answer reaches them during the next test.
     */
    public static void closeAll() {
        for (ActivityController<?> controller : LAUNCHED) {
            if (controller.get().getApplication() == RuntimeEnvironment.getApplication()) {
                controller.pause().stop();
            } // else opened by an earlier test that did not close it: only its requests are cancelled
        }
        dropRequests();
        LAUNCHED.clear();
    }

    /** Cancels the unanswered requests of the screens opened so far: an answer that comes later is not delivered. */
    static void dropRequests() {
        for (ActivityController<?> controller : LAUNCHED) {
            com.android.volley.RequestQueue requests = requestQueue(controller.get());
            if (requests != null) {
                requests.cancelAll(request -> true);
            }
        }
    }

    private static com.android.volley.RequestQueue requestQueue(Activity screen) {
        try {
            java.lang.reflect.Field queue = com.galvino.hardhittercharge.base.BaseActivity.class.getDeclaredField("requestQueue");
            queue.setAccessible(true);
            return screen instanceof com.galvino.hardhittercharge.base.BaseActivity
                    ? (com.android.volley.RequestQueue) queue.get(screen) : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether every request the screen (or its fragments) sent has had its answer delivered, or was cancelled. */
    public static boolean answered(Activity screen) {
        com.android.volley.RequestQueue requests = requestQueue(screen);
        if (requests == null) {
            return true;
        }
        try {
            java.lang.reflect.Field current = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
            current.setAccessible(true);
            java.util.Set<?> waiting = (java.util.Set<?>) current.get(requests);
            synchronized (waiting) {
                return waiting.isEmpty();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Like idleUntil, and moves the main looper's clock on by stepMillis each round, so delayed posts (timers, polls) come due. */
    public static boolean idleUntilTicking(BooleanSupplier done, long stepMillis, long timeoutMillis) {
        return idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(stepMillis));
            return done.getAsBoolean();
        }, timeoutMillis);
    }

    /** The next activity the app starts, as its Intent (not started), or null when none comes in time. */
    public static Intent nextStarted(long timeoutMillis) {
        Intent[] next = new Intent[1];
        idleUntilTicking(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                100, timeoutMillis);
        return next[0];
    }

    /** The full address of the H5 page that an Intent for HHDWebViewActivity opens. */
    public static String webPage(Intent intent) {
        if (intent == null || intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(com.galvino.hardhittercharge.main.HHDWebViewActivity.class.getName())) {
            throw new AssertionError("not a web page: " + intent);
        }
        return com.galvino.hardhittercharge.utils.CommonUtil.formatWebUrl(intent.getStringExtra("url"),
                (com.galvino.hardhittercharge.bean.ParamBean) intent.getSerializableExtra("title"));
    }

    /** The view of a list's row at this adapter position, after laying the list out on a phone-sized area. */
    public static View listRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Like idleUntil, and lets the clock run so that layout passes and animations happen meanwhile. */
    public static boolean idleFramesUntil(BooleanSupplier done, long timeoutMillis) {
        return idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return done.getAsBoolean();
        }, timeoutMillis);
    }

    /** The first view under root (root included) of this type, or null. */
    public static <T extends View> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findView(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the first visible view under root whose text is the given one; false when there is none. */
    public static boolean clickText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Picks a picture as a user would once the app shows its picture sheet: storage allowed, the album
     * item tapped, the gallery (and the crop screen, when the app crops) answering with the file.
     */
    public static void pickFromAlbum(Activity activity, File picture) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Dialog sheet = ShadowDialog.getLatestDialog();
        clickText(sheet.getWindow().getDecorView(), activity.getString(R.string.set_album));
        ShadowActivity screen = shadowOf(activity);
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        if (crop != null) {
            screen.receiveResult(crop.intent, Activity.RESULT_OK,
                    new Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture)));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For the socket screens: points the app's "socketHost" setting at the charging socket stand-in (a name the
     * hosts file maps to it), gives the screens that bind SocketService one service as Android would, and resets
     * the socket session the app keeps in statics (a first connect, no handshake, no booking, no charge).
     */
    public static com.galvino.hardhittercharge.socket.SocketService socketService() {
        backend();
        SPUtil.getInstance().setString("socketHost", com.galvino.hardhittercharge.backend.ChargingSocket.HOST);
        com.galvino.hardhittercharge.socket.SocketBaseActivity.firstConnect = true;
        com.galvino.hardhittercharge.socket.SocketBaseActivity.handshakeSuccess = false;
        com.galvino.hardhittercharge.socket.handler.ChargeSession.clear();
        com.galvino.hardhittercharge.socket.handler.ChargeSession.currentChargeInfo = null;
        com.galvino.hardhittercharge.socket.handler.ChargeSession.isCharging = false;
        com.galvino.hardhittercharge.socket.SocketService service =
                Robolectric.buildService(com.galvino.hardhittercharge.socket.SocketService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(),
                        com.galvino.hardhittercharge.socket.SocketService.class), service.onBind(null));
        return service;
    }

    /** For a socket test's @After: the service forgets the screen it calls back and closes its connection. */
    public static void closeSocket(com.galvino.hardhittercharge.socket.SocketService service) {
        ((com.galvino.hardhittercharge.socket.SocketService.LocalBinder) service.onBind(null)).bind(null);
        service.disconnect();
    }
}
