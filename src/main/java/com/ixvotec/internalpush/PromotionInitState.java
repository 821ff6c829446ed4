package com.ixvotec.internalpush;

/**
 * Set when a placement has loaded its data.
 */
public class PromotionInitState {
    public static boolean isSettingInit = false;
    public static boolean isFamilyGameInit = false;
}
