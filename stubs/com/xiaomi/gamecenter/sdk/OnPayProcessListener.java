// Stand-in for the Xiaomi game center service's billing callback (see README, "Stand-ins").
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
