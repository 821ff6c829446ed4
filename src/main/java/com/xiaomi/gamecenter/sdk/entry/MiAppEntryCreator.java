/*
 * Reads a MiAppEntry back in the exact order MiAppEntry.writeToParcel wrote it, turning
 * string-encoded enums and booleans back into values and rebuilding the callback from its binder.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.gamecenter.sdk.IServiceCallback;

final class MiAppEntryCreator implements Parcelable.Creator {
	/*package*/ MiAppEntryCreator() {
		super();
	}
	public MiAppEntry readMiAppEntry(Parcel parcel) {
		MiAppEntry appEntry = new MiAppEntry();
		
		appEntry.appId = parcel.readInt();
		appEntry.appKey = parcel.readString();
		// Each enum name must match a constant exactly, because valueOf throws on null or on an
		// unknown name, and that stops the whole read.
		appEntry.payMode = PayMode.valueOf(parcel.readString());
		appEntry.appVersion = parcel.readString();
		appEntry.orientation = Orientation.valueOf(parcel.readString());
		// Boolean.valueOf yields true only for "true" in any letter case; "false", null or any
		// other string gives false.
		appEntry.fullScreen = Boolean.valueOf(parcel.readString());
		appEntry.style = EntryStyle.valueOf(parcel.readString());
		appEntry.account = parcel.readParcelable(MiAppEntry.class.getClassLoader());
		appEntry.payload = parcel.readString();
		appEntry.signature = parcel.readString();
		appEntry.localId = parcel.readInt();
		appEntry.remoteId = parcel.readInt();
		try {
			// If turning the binder into a callback throws, the error is dropped, callback stays
			// null and reading continues with serverPort.
			appEntry.callback =  IServiceCallback.Stub.asInterface(parcel.readStrongBinder());
		} catch (Exception e) {
		}
		appEntry.serverPort = parcel.readInt();
		appEntry.description = parcel.readString();
		appEntry.environment = ServerEnvironment.valueOf(parcel.readString());
		appEntry.debugEnabled = Boolean.valueOf(parcel.readString());
		appEntry.floatPosition = FloatPosition.valueOf(parcel.readString());

		return appEntry;
	}

	public MiAppEntry[] newMiAppEntryArray(int size) {
		return new MiAppEntry[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readMiAppEntry(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newMiAppEntryArray(size);
	}

}
