// Stand-in for the Xiaomi game center service's binder callback (see README, "Stand-ins").
package com.xiaomi.gamecenter.sdk;

import android.os.IBinder;
import android.os.IInterface;

public interface IServiceCallback extends IInterface {
    abstract class Stub {
        public static IServiceCallback asInterface(IBinder binder) {
            return null;
        }
    }
}
