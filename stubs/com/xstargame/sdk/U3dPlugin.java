// Stand-in for the channel SDK's U3dPlugin: hands each message to the game through
// UnityPlayer.UnitySendMessage (object "SDKManager", method = this method's name, arguments joined by ",").
package com.xstargame.sdk;

import com.unity3d.player.UnityPlayer;

public class U3dPlugin {

    private static final String GAME_OBJECT = "SDKManager";

    public static boolean isCocos = false;

    public static void SendMessage(String id) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "SendMessage", id);
    }

    public static void SendMessage(String id, String adType, String adState) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "SendMessage", id + "," + adType + "," + adState);
    }

    public static void SendMessage(String id, String byteImage, String r, String g) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "SendMessage", id + "," + byteImage + "," + r + "," + g);
    }

    public static void U3dCallIOS(String id, String arg1, String arg2) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "U3dCallIOS", id + "," + arg1 + "," + arg2);
    }

    public static void upLogAd(String adid, String id, String adType, String adState) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "upLogAd", adid + "," + id + "," + adType + "," + adState);
    }

    public static boolean getIsCocos() {
        return isCocos;
    }

    public static boolean getORInit() {
        return ChannelTool.orInit;
    }
}
