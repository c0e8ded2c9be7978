package com.game;

import android.app.Activity;
import android.content.Intent;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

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

    /** How many lines the tag logged that hold this text. */
    public static long logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    /** How many times the game got this message by this method, through the Unity stand-in. */
    public static long count(String method, String message) {
        return ShadowLog.getLogsForTag("Unity").stream().filter(item -> item.msg.endsWith("." + method + " " + message)).count();
    }

    public static boolean sent(String method, String message) {
        return count(method, message) > 0;
    }

    /** The intents the activity has started and no test has taken yet. */
    public static List<Intent> started(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            intents.add(intent);
        }
        return intents;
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

    /** Waits until no other thread runs the ad module's code, so that none outlives its test. */
    public static void awaitAdWorkers() throws Exception {
        await(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(thread -> thread.getKey() != Thread.currentThread()
                && Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getClassName().startsWith(AdModel.class.getName()))));
    }

    /** The first view under root, depth first, that matches, or null. */
    public static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
