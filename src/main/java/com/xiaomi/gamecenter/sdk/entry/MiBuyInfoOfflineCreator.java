/*
 * Reads a MiBuyInfoOffline back as order id, product code and count, the order in which
 * MiBuyInfoOffline.writeToParcel writes them.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

final class MiBuyInfoOfflineCreator implements Parcelable.Creator {
	/*package*/ MiBuyInfoOfflineCreator() {
		super();
	}

	public MiBuyInfoOffline readMiBuyInfoOffline(Parcel parcel) {
		MiBuyInfoOffline buyInfoOffline = new MiBuyInfoOffline();
		
		buyInfoOffline.setCpOrderId(parcel.readString());
		buyInfoOffline.setProductCode(parcel.readString());
		buyInfoOffline.setCount(parcel.readInt());
		
		return buyInfoOffline;
	}

	public MiBuyInfoOffline[] newMiBuyInfoOfflineArray(int size) {
		return new MiBuyInfoOffline[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readMiBuyInfoOffline(source);
	}

	/**
	 * Android calls this to allocate a typed array when it reads an array of these objects.
	 */
	@Override
	public Object[] newArray(int size) {
		return newMiBuyInfoOfflineArray(size);
	}
}
