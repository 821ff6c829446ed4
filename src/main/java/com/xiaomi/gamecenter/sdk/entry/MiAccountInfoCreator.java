/*
 * Rebuilds a MiAccountInfo from a Parcel by reading uid as a long, then session id and nickname as
 * strings, straight into package-private fields.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

final class MiAccountInfoCreator implements Parcelable.Creator {

	/*package*/ MiAccountInfoCreator() {
		super();
	}
	
	public MiAccountInfo readMiAccountInfo(Parcel parcel) {
		MiAccountInfo accountInfo = new MiAccountInfo();
		
		// The writer must use this order and these types, or the strings after uid are read from
		// the wrong position.
		accountInfo.uid = parcel.readLong();
		accountInfo.sessionId = parcel.readString();
		accountInfo.nickname = parcel.readString();
		
		return accountInfo;
	}

	public MiAccountInfo[] newMiAccountInfoArray(int size) {
		return new MiAccountInfo[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readMiAccountInfo(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newMiAccountInfoArray(size);
	}

}
