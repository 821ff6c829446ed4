// Stand-in for the Unity engine's player (see README, "Stand-ins"): the game's activity, and
// UnitySendMessage, which logs each message the library sends to a game object.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String param) {
        Log.d("UnityPlayer", gameObject + "." + method + "(" + param + ")");
    }
}
