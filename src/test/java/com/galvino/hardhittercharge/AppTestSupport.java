package com.galvino.hardhittercharge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvino.hardhittercharge.backend.Backend;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app's screens as Android would, against the backend stand-in: shared by the start and the tests. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Starts the backend stand-in (once per JVM) and gives the app a fresh process: Robolectric makes a new
     * Application for each test but keeps static state, so the app's singletons and session are cleared here.
     */
    public static Backend backend() {
        clearStatics(SPUtil.class);
        clearStatics(ToastUtil.class);
        SPUtil.initContext(RuntimeEnvironment.getApplication());
        ToastUtil.init(RuntimeEnvironment.getApplication());
        clearStatics(Constant.class);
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
        return followNext(3000);
    }

    /** The view of a list's row at this adapter position, after laying the list out on a phone-sized area. */
    public static View listRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
