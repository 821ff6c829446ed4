package com.ixvotec.internalpush;

/**
 * Builds the internal-push report rows and hands them to PushReporter.
 */
public class PushReporter2 {
    private static final PushReporter2 sInst = new PushReporter2();

    public static PushReporter2 getInst() {
        return sInst;
    }

    public void reportNeituiApp(int type, int action, String pkgName, int proId, String extra,
                                int scene, int from, int priority) {
    }
}
