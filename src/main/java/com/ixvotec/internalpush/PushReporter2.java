package com.ixvotec.internalpush;

import com.ixvotec.base.util.ProductInfoUtil;

/**
 * Builds the internal-push report rows and hands them to PushReporter.
 */
public class PushReporter2 {
    /** The placement reported (3, the setting card, is PushController's). */
    public static final int TYPE_OPEN_SCREEN = 1;
    public static final int TYPE_INSERT_SCREEN = 2;
    public static final int TYPE_SETTING = 3;
    public static final int TYPE_RESULT = 4;
    public static final int TYPE_FAMILY = 5;
    public static final int TYPE_SMALL_VIDEO = 6;
    public static final int TYPE_REWARDED_VIDEO = 7;
    /** What happened (2, a click, and 19, a check, are PushController's). */
    public static final int ACTION_SHOW = 1;
    public static final int ACTION_CLICK = 2;
    public static final int ACTION_CLOSE = 3;
    /** The player clicked the game's entry to a video. */
    public static final int ACTION_ENTRY_CLICK = 4;
    /** A video played to its end. */
    public static final int ACTION_COMPLETE = 5;
    public static final int ACTION_CANNOT_SHOW = 20;

    private static final PushReporter2 sInst = new PushReporter2();

    public static PushReporter2 getInst() {
        return sInst;
    }

    public void reportNeituiApp(int type, int action, String pkgName, int proId, String extra,
                                int scene, int from, int priority) {
        String row = "type=" + type + "&action=" + action + "&pkgname=" + pkgName + "&proid=" + proId
                + "&extra=" + extra + "&scene=" + scene + "&from=" + from + "&priority=" + priority;
        PushReporter.reportNeituiSdkApp(ProductInfoUtil.getProductTableNamePrefix() + "app", row, true);
    }
}
