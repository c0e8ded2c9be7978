// Stand-in for the Unity engine's UnityPlayer: a solid-colour view with the word "Unity";
// every call the game would receive is one Log.i line on the tag "Unity".
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class UnityPlayer extends FrameLayout {

    private static final String TAG = "Unity";

    /**
     * Shows a fixed label where Unity would render its game scene.
     */
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x22, 0x22, 0x22));
        setFocusable(true);
        setFocusableInTouchMode(true);
        TextView word = new TextView(context);
        word.setText("Unity");
        word.setTextColor(Color.rgb(0xEE, 0xEE, 0xEE));
        word.setTextSize(32);
        addView(word, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Only logs here, whereas Unity delivers the message to the named method on the named
     * GameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, "UnitySendMessage " + gameObject + "." + method + " " + message);
    }

    public void quit() {
        Log.i(TAG, "quit");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.i(TAG, "configurationChanged " + newConfig);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged " + hasFocus);
    }

    public boolean injectEvent(KeyEvent event) {
        Log.i(TAG, "injectEvent " + event);
        return true;
    }

    public boolean injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent " + event);
        return true;
    }
}
