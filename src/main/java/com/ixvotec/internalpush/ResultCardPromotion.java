package com.ixvotec.internalpush;

import android.content.Context;

import com.ixvotec.internalpush.data.PushAppData;
import com.ixvotec.internalpush.data.ResultCardData;

public class ResultCardPromotion implements InternalPushApi2 {
    private static final ResultCardPromotion sInst = new ResultCardPromotion();
    private PushListener listener;

    public static ResultCardPromotion getInst() {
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

    public ResultCardData getInfoForShowNt(Context context) {
        return null;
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
