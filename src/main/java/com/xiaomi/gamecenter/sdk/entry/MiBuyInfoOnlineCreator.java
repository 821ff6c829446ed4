/*
 * Rebuilds a MiBuyInfoOnline from a Parcel by reading the order id, the MiBi value as an int and
 * the user info, an order the writer must match.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

final class MiBuyInfoOnlineCreator implements Parcelable.Creator {
	/*package*/ MiBuyInfoOnlineCreator() {
		super();
	}

	public MiBuyInfoOnline readMiBuyInfoOnline(Parcel parcel) {
		MiBuyInfoOnline buyInfoOnline = new MiBuyInfoOnline();
		
		buyInfoOnline.setCpOrderId(parcel.readString());
		// Reading this int at any other position would shift the user info string and corrupt the
		// object.
		buyInfoOnline.setMiBi(parcel.readInt());
		buyInfoOnline.setCpUserInfo(parcel.readString());
		
		return buyInfoOnline;
	}

	public MiBuyInfoOnline[] newMiBuyInfoOnlineArray(int size) {
		return new MiBuyInfoOnline[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readMiBuyInfoOnline(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newMiBuyInfoOnlineArray(size);
	}
}
