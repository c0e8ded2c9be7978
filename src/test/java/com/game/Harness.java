package com.game;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.pPbx0wQu.csd6xe1N.g36mXj34.Iee8HSs35;
import com.xstargame.sdk.ChannelTool;
import com.xstargame.sdk.Pay;
import com.xstargame.sdk.U3dPlugin;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import torsavan.sns.com.admodel.AdModel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: a fresh process's static state, the start, and what reached the game. */
public final class Harness {
    private static final Class<?>[] STATEFUL = {UnityPlayerActivity.class, AdModel.class, ChannelTool.class,
            U3dPlugin.class, Pay.class, Iee8HSs35.class, Iap.class, AppUpdateClient.class, PlayersClient.class,
            AdParam.class};
    private static Map<Field, Object> initial;

    /** Puts the static fields of the app and the stand-ins back as a new process has them. */
    public static void reset() throws IllegalAccessException {
        boolean record = initial == null;
        if (record) {
            initial = new HashMap<>();
        }
        for (Class<?> type : STATEFUL) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    if (record) {
                        initial.put(field, field.get(null));
                    } else {
                        field.set(null, initial.get(field));
                    }
                }
            }
        }
    }

    /** Starts the game activity as Android does, with the consent already given or not. */
    public static ActivityController<UnityPlayerActivity> start(boolean agreed) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Notification_Permission", Activity.MODE_PRIVATE)
                .edit().putBoolean("mIshavePermission", agreed).commit();
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    }

    /** How many lines that reached the game through the Unity stand-in end with this text. */
    public static long count(String text) {
        return ShadowLog.getLogsForTag("Unity").stream().filter(item -> item.msg.endsWith(" " + text)).count();
    }

    public static boolean sent(String text) {
        return count(text) > 0;
    }

    /** Runs the main looper until the condition holds, for ten seconds at the most. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The first view of the given type under root, depth first, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
