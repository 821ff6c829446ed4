/*
 * Holds an online-game purchase: an order id, an amount in miBi and user info, filled by setters
 * and parcelled for MiBuyInfoOnlineCreator. It has no getters.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网游计费信息
 */
public class MiBuyInfoOnline implements Parcelable {
	private String cpOrderId;
	private int miBi;
	private String cpUserInfo;

	public static final Creator CREATOR = new MiBuyInfoOnlineCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes order id, miBi, user info: the order MiBuyInfoOnlineCreator reads.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(cpOrderId);
		parcel.writeInt(miBi);
		parcel.writeString(cpUserInfo);
	}

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setMiBi(int miBi) {
		this.miBi = miBi;
	}

	public void setCpUserInfo(String cpUserInfo) {
		this.cpUserInfo = cpUserInfo;
	}
}
