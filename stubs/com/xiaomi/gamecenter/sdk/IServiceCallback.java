// Stand-in for the Xiaomi game center service's binder callback (see README, "Stand-ins").
package com.xiaomi.gamecenter.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IServiceCallback extends IInterface {
    abstract class Stub extends Binder implements IServiceCallback {
        private static final String DESCRIPTOR = "com.xiaomi.gamecenter.sdk.IServiceCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local callback behind the binder, or one that hands on a remote binder; null for null.
         */
        public static IServiceCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IServiceCallback) {
                return (IServiceCallback) local;
            }
            return () -> binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
