// Stand-in for the channel SDK's ChannelTool: the channel switches as public static fields.
// Defaults: classic consent dialog, permissions asked, not overseas, no splash on return.
package com.xstargame.sdk;

public class ChannelTool {

    public static String companyName = "示例公司";
    public static String AppId = "0";
    public static boolean isUseNewStyle = false;
    public static boolean showYS = true;
    public static boolean isOverseas = false;
    public static boolean kpSwitch = false;
    public static boolean isSuccessKP = false;
    public static boolean orInit = true;
}
