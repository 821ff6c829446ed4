package com.ixvotec.internalpush;

import android.content.Context;

import com.ixvotec.internalpush.data.PushAppData;

public class FamilyGamesPromotion implements InternalPushApi2 {
    private static final FamilyGamesPromotion sInst = new FamilyGamesPromotion();
    private PushListener listener;

    public static FamilyGamesPromotion getInst() {
        return sInst;
    }

    @Override
    public boolean canShow(Context context, int scenes, boolean isNewPlayer) {
        return false;
    }

    @Override
    public String getInfoForShow(Context context) {
        return "";
    }

    public boolean canShowRedDot(Context context) {
        return false;
    }

    public boolean isRedDotPriorityHigherThanSetting(Context context) {
        return false;
    }

    public boolean canShowFamilyCard(Context context) {
        return false;
    }

    @Override
    public void show(Context context) {
    }

    @Override
    public void onClickAd(Context context, PushAppData ad) {
    }

    @Override
    public boolean onBackPressed(Context context, PushAppData ad) {
        return false;
    }

    @Override
    public void onClickClose(Context context, PushAppData ad) {
    }

    @Override
    public void setListener(PushListener listener) {
        this.listener = listener;
    }
}
