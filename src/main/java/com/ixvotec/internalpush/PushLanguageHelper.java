package com.ixvotec.internalpush;

import org.json.JSONObject;

/**
 * Which language the promotion titles come in.
 */
public class PushLanguageHelper {
    private static String sCurrent = "en";
    private static String sDefault = "en";

    /**
     * @return whether the language changed
     */
    public static boolean changeLanguage(String currentLanguage, String defaultLanguage) {
        boolean changed = !sCurrent.equals(currentLanguage) || !sDefault.equals(defaultLanguage);
        sCurrent = currentLanguage;
        sDefault = defaultLanguage;
        return changed;
    }

    /**
     * The text in the current language; the default one's when the current has none.
     */
    public static String pick(JSONObject texts) {
        String text = texts.optString(sCurrent);
        return text.isEmpty() ? texts.optString(sDefault) : text;
    }
}
