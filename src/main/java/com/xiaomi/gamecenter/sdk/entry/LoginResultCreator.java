/*
 * Reads a LoginResult back from a Parcel, error code first and then the account, setting the
 * package-private fields directly rather than through setters.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

final class LoginResultCreator implements Parcelable.Creator {

	/*package*/ LoginResultCreator() {
		super();
	}
	
	public LoginResult readLoginResult(Parcel parcel) {
		LoginResult loginResult = new LoginResult();
		
		loginResult.errcode = parcel.readInt();
		// LoginResult's class loader resolves the account class named in the parcel.
		loginResult.account = parcel.readParcelable(LoginResult.class.getClassLoader());
		
		return loginResult;
	}

	public LoginResult[] newLoginResultArray(int size) {
		return new LoginResult[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readLoginResult(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newLoginResultArray(size);
	}

}
