// Stand-in for the Xiaomi game center service (sign-in and billing), see README, "Stand-ins".
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Signs in one local account with a new session each time, and answers every payment unpaid
 * (-18004, the cashier closed unpaid) unless a test sets another code. Listeners are called back
 * on the main thread.
 */
public class MiCommplatform {
    private static final long LOCAL_UID = 10001;
    private static final Map<Long, String> sSessions = new ConcurrentHashMap<>();
    private static MiCommplatform sInstance;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private int mPayCode = -18004;

    public static void Init(Context context, MiAppInfo appInfo) {
        sInstance = new MiCommplatform();
    }

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    /**
     * Whether the session is the one last issued to that uid (what the pay server checks).
     */
    public static boolean isSessionValid(long uid, String sessionId) {
        return sessionId != null && sessionId.equals(sSessions.get(uid));
    }

    /**
     * Sets the code that later payments answer (0 paid); only tests call it.
     */
    public void setPayResult(int code) {
        mPayCode = code;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        String session = UUID.randomUUID().toString();
        sSessions.put(LOCAL_UID, session);
        MiAccountInfo account = new MiAccountInfo(LOCAL_UID, session, "local");
        mMain.post(() -> listener.finishLoginProcess(0, account));
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        int code = mPayCode;
        mMain.post(() -> listener.finishPayProcess(code));
    }
}
