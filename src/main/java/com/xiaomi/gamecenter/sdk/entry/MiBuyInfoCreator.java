/*
 * Rebuilds a MiBuyInfo from a Parcel by reading pay type, order id, product code, count, user
 * info, amount and an extra Bundle, in that order.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

final class MiBuyInfoCreator implements Parcelable.Creator {
	/*package*/ MiBuyInfoCreator() {
		super();
	}

	public MiBuyInfo readMiBuyInfo(Parcel parcel) {
		MiBuyInfo buyInfoFull = new MiBuyInfo();
		
		// payType is assigned to the package-private field directly; every other value goes
		// through a setter.
		buyInfoFull.payType = parcel.readInt();
		buyInfoFull.setCpOrderId(parcel.readString());
		buyInfoFull.setProductCode(parcel.readString());
		buyInfoFull.setCount(parcel.readInt());
		buyInfoFull.setCpUserInfo(parcel.readString());
		buyInfoFull.setAmount(parcel.readInt());
		// A bundle that was written as null reads back as null.
		buyInfoFull.setExtraInfo(parcel.readBundle());
		
		return buyInfoFull;
	}

	public MiBuyInfo[] newMiBuyInfoArray(int size) {
		return new MiBuyInfo[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readMiBuyInfo(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newMiBuyInfoArray(size);
	}
}
