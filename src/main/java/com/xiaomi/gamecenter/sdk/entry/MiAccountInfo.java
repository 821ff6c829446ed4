/*
 * Holds a logged-in account's uid, session id and nickname, and moves them across process
 * boundaries through writeToParcel and MiAccountInfoCreator.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 小米账号信息
 */
public class MiAccountInfo implements Parcelable {
	long uid;
	String sessionId;
	String nickname;

	/**
	 * Leaves uid at 0 and both strings null until the fields are set.
	 */
	public MiAccountInfo() {
	}

	public MiAccountInfo(long uid, String sessionId, String nickname) {
		this.uid = uid;
		this.sessionId = sessionId;
		this.nickname = nickname;
	}

	public static final Creator CREATOR = new MiAccountInfoCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes uid, sessionId, nickname: the order MiAccountInfoCreator reads.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeLong(uid);
		parcel.writeString(sessionId);
		parcel.writeString(nickname);
	}

	public long getUid() {
		return uid;
	}

	public String getSessionId() {
		return sessionId;
	}

}
