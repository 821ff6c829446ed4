/*
 * Carries an error code and an optional account across a Parcel, writing the int first and the
 * account second, the order LoginResultCreator reads them in.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录相关的结果
 * 
 */
public class LoginResult implements Parcelable {
	/**
	 * 错误码
	 */
	int errcode;
	/**
	 * 账户信息
	 */
	MiAccountInfo account;
	
	
	public LoginResult() {
	}

	public LoginResult(int errcode, MiAccountInfo account) {
		this.errcode = errcode;
		this.account = account;
	}



	/**
	 * Android finds the creator by this field name.
	 */
	public static final Creator CREATOR = new LoginResultCreator();
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(errcode);
		// A null account is written as a null marker and reads back as null.
		parcel.writeParcelable(account, 0);
	}

	public MiAccountInfo getAccount() {
		return account;
	}
	public int getErrcode() {
		return errcode;
	}

	public void setAccount(MiAccountInfo account) {
		this.account = account;
	}
	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}
}
