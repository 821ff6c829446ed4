package com.ixvotec;

import android.app.Activity;
import android.content.Context;

import com.ixvotec.cloud.OrionConfig;
import com.ixvotec.internalpush.PushReporter;

/**
 * Shared context of the library. The game calls {@link #init(Activity)} once with its activity,
 * then hands in its user data and its {@link IPublicMethod}.
 */
public class SdkManager {
    private static SdkManager sInst;
    private Context mContext;
    private String mUserData = "";
    private IPublicMethod mPublicMethod;
    private OrionConfig mOrionConfig;

    public static SdkManager getInst() {
        if (sInst == null) {
            synchronized (SdkManager.class) {
                if (sInst == null) {
                    sInst = new SdkManager();
                }
            }
        }
        return sInst;
    }

    /**
     * Keeps the application context for the parts that take none.
     */
    public void init(Activity activity) {
        mContext = activity.getApplicationContext();
        PushReporter.mContext = mContext;
    }

    public Context getContext() {
        return mContext;
    }

    public OrionConfig getOrionConfig() {
        if (mOrionConfig == null) {
            mOrionConfig = new OrionConfig();
        }
        return mOrionConfig;
    }

    /**
     * The CP info sent with each order.
     */
    public String getUserData() {
        return mUserData;
    }

    public void setUserData(String userData) {
        mUserData = userData;
    }

    public IPublicMethod getiPublicMethod() {
        return mPublicMethod;
    }

    public void setiPublicMethod(IPublicMethod publicMethod) {
        mPublicMethod = publicMethod;
    }
}
