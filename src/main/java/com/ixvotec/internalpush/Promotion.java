/*
 * Contract for each promotion placement: canShow chooses by scene and player kind, getInfoForShow
 * or show presents, and the click, close and back callbacks report to one PushListener.
 */
package com.ixvotec.internalpush;

import android.content.Context;

import com.ixvotec.internalpush.data.PushAppData;

/**
 * What each promotion placement implements.
 */
public interface Promotion {
    boolean canShow(Context context, int scenes, boolean isNewPlayer);

    String getInfoForShow(Context context);

    void show(Context context);

    void onClickAd(Context context, PushAppData ad);

    boolean onBackPressed(Context context, PushAppData ad);

    void onClickClose(Context context, PushAppData ad);

    void setListener(PushListener listener);
}
