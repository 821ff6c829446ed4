/*
 * Holds the app's platform settings and sends them between processes as a Parcel. writeToParcel
 * emits eighteen values in a fixed order, and MiAppEntryCreator reads them back one for one. Enums
 * and booleans travel as strings and the callback as a binder. The constructor is package-private,
 * so instances come from package code such as MiAppEntryCreator.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.gamecenter.sdk.IServiceCallback;

/**
 * 开放平台入口参数类
 *
 */
public class MiAppEntry implements Parcelable {

	/**
	 * App ID
	 */
	int appId;
	/**
	 * 平台密钥
	 */
	String appKey;
	/**
	 * 此次平台使用的计费模式
	 * 见{@link PayMode}
	 */
	PayMode payMode;
	/**
	 * 版本号
	 */
	String appVersion = "XXX";
	/**
	 * 灵动界面使用的样式
	 * 见{@link EntryStyle}
	 */
	EntryStyle style = EntryStyle.custom;
	
	IServiceCallback callback;
	String description;
	int localId;
	int remoteId;
	String payload;
	String signature;
	int serverPort = 44033;
	ServerEnvironment environment = ServerEnvironment.ONLINE;
	boolean debugEnabled = false;
	FloatPosition floatPosition = FloatPosition.MI_TOP_RIGHT;

	Orientation orientation = Orientation.vertical;
	boolean fullScreen = false;
	MiAccountInfo account;

	/*package*/ MiAppEntry() {
		super();
	}
	public static final Creator CREATOR = new MiAppEntryCreator();
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(appId);
		parcel.writeString(appKey);
		// payMode has no default value, so it must be set before writing, or calling toString on
		// it throws.
		parcel.writeString(payMode.toString());
		parcel.writeString(appVersion);
		parcel.writeString(orientation.toString());
		// Booleans go out as "true" or "false", and the reader turns them back with
		// Boolean.valueOf.
		parcel.writeString(Boolean.toString(fullScreen));
		parcel.writeString(style.toString());
		parcel.writeParcelable(account, 0);
		parcel.writeString(payload);
		parcel.writeString(signature);
		parcel.writeInt(localId);
		parcel.writeInt(remoteId);
		parcel.writeStrongInterface(callback);
		parcel.writeInt(serverPort);
		parcel.writeString(description);
		parcel.writeString(environment.toString());
		parcel.writeString(Boolean.toString(debugEnabled));
		parcel.writeString(floatPosition.toString());
	}
}
