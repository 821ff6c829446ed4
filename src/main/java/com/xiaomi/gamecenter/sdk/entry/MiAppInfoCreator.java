/*
 * Rebuilds a MiAppInfo from a Parcel in a fixed order: id and name, then string-encoded enums and
 * flags, then account, version, payload and environment settings.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

final class MiAppInfoCreator implements Parcelable.Creator {

	/*package*/ MiAppInfoCreator() {
		super();
	}
	
	public MiAppInfo readMiAppInfo(Parcel parcel) {
		MiAppInfo appInfo = new MiAppInfo();
		
		appInfo.appId = parcel.readInt();
		appInfo.appName = parcel.readString();
		appInfo.payMode = PayMode.valueOf(parcel.readString());
		appInfo.description = parcel.readString();
		appInfo.orientation = Orientation.valueOf(parcel.readString());
		appInfo.fullScreen = Boolean.valueOf(parcel.readString());
		appInfo.style = EntryStyle.valueOf(parcel.readString());
		// MiAccountInfo's class loader resolves the nested account class, and a null that was
		// written comes back as null.
		appInfo.account = parcel.readParcelable(MiAccountInfo.class.getClassLoader());
		// appVersion is read as an int here, so the writer must put an int at this position.
		appInfo.appVersion = parcel.readInt();
		appInfo.payload = parcel.readString();
		appInfo.environment = ServerEnvironment.valueOf(parcel.readString());
		appInfo.debugEnabled = Boolean.valueOf(parcel.readString());
		appInfo.floatPosition = FloatPosition.valueOf(parcel.readString());
		return appInfo;
	}

	public MiAppInfo[] newMiAppInfoArray(int size) {
		return new MiAppInfo[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readMiAppInfo(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newMiAppInfoArray(size);
	}

}
