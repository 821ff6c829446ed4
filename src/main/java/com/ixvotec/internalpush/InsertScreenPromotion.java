package com.ixvotec.internalpush;

import android.content.Context;

import com.ixvotec.internalpush.data.PushAppData;

public class InsertScreenPromotion implements InternalPushApi2 {
    private static final InsertScreenPromotion sInst = new InsertScreenPromotion();
    private PushListener listener;

    public static InsertScreenPromotion getInst() {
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
