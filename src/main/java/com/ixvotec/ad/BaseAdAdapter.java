/*
 * No-op Ad base that subclasses extend, overriding only the hooks they need. It also holds the ad
 * type codes, the mediation codes with their report-id mapping, and a pair of helpers that lower
 * the music volume and later restore it.
 */
package com.ixvotec.ad;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

public class BaseAdAdapter implements Ad {
    public static final int TYPE_AD_VIDEO = 1;
    public static final int TYPE_AD_IMAGE = 2;

    public static final String GDT_MEDIATION_ADAPTER_CLASS_NAME = "com.qq.e.mediation.AdmobAdapter";
    public static final int MEDIATION_TYPE_GDT = 2001;
    public static final int MEDIATION_TYPE_BAIDU = 2003;
    public static final int MEDIATION_TYPE_PICKS = 2002;
    public static final int MEDIATION_TYPE_XIAOMI = 2004;
    public static final int MEDIATION_TYPE_GIONEE = 2005;
    public static final int MEDIATION_TYPE_MEIZU = 2006;
    public static final int MEDIATION_TYPE_OPPO = 2007;
    public static final int MEDIATION_TYPE_ZHANG_YOU = 2008;
    public static final int MEDIATION_TYPE_Tencent = 2009;
    public static final int MEDIATION_TYPE_XIAOMI_VIDEO = 2010;
    public static final int MEDIATION_TYPE_UC = 2011;

    /**
     * Maps the first seven mediation codes to report ids: for example, 2001 gives 1 and 2003 gives
     * 3. Any code without a case, such as 2008 to 2011 or -1, gives 0.
     */
    public static int reportId(int mediationType) {
        int ret = 0;
        switch (mediationType) {
            case MEDIATION_TYPE_GDT:
                ret = 1;
                break;
            case MEDIATION_TYPE_PICKS:
                ret = 2;
                break;
            case MEDIATION_TYPE_BAIDU:
                ret = 3;
                break;
            case MEDIATION_TYPE_XIAOMI:
                ret = 4;
                break;
            case MEDIATION_TYPE_GIONEE:
                ret = 5;
                break;
            case MEDIATION_TYPE_MEIZU:
                ret = 6;
                break;
            case MEDIATION_TYPE_OPPO:
                ret = 7;
                break;
        }
        return ret;
    }

    /**
     * Static, so one value is shared by all adapters; it stays -1 until something assigns it.
     */
    public static int sMediationType = -1;

    @Override
    public void onCreate(Activity act) {

    }

    @Override
    public void onStart(Activity act) {

    }

    @Override
    public void onResume(Activity act) {

    }

    @Override
    public void onPaused(Activity act) {

    }

    @Override
    public void onStop(Activity act) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy(Activity act) {

    }

    @Override
    public boolean canShow() {
        // Because canShow and show both return false here, a subclass that does not override them
        // is never ready and never shows.
        return false;
    }

    @Override
    public boolean show(Activity act) {
        return false;
    }

    @Override
    public void prepare() {

    }

    /**
     * Music-stream volume saved by reduceVolume and written back by recoverVolume; it is 0 before
     * any reduce, so calling recoverVolume first sets the volume to 0.
     */
    private int savedVolume;

    @Override
    public void setListener(AdListener listener) {

    }

    /**
     * Writes back the saved level without sound or vibration feedback; failures such as a missing
     * audio service are swallowed.
     */
    public void recoverVolume(Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        } catch (Exception e) {

        }
    }

    /**
     * Lowers the level by two steps but never below 1, and leaves a muted stream alone: 7 becomes
     * 5, 2 becomes 1, 1 stays 1, and 0 is untouched. The old level is saved even when it is
     * unchanged, so a later recoverVolume restores it.
     */
    public void reduceVolume(Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (savedVolume > 0) {
                int setVolValue = Math.max((savedVolume - 2), 1);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, setVolValue, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }
        } catch (Exception e) {

        }
    }
}
