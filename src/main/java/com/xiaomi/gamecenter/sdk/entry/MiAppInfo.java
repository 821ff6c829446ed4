/*
 * Bundles an app's registration data and launch options and flattens them into a Parcel for
 * MiAppInfoCreator to rebuild. The enum and boolean fields have defaults (offline pay mode,
 * vertical orientation, custom style, online environment, top-right float, both flags off), so a
 * caller that only sets the id still writes every field. Each enum and boolean is sent as a
 * string, which keeps the reader's job to parsing names.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 游戏在小米平台的应用信息
 */
public class MiAppInfo implements Parcelable {
	int appId;
	String appKey;
	String appName;
	/**
	 * Field defaults matter because writeToParcel calls toString on every enum, and a null enum
	 * there would throw.
	 */
	PayMode payMode = PayMode.offline;
	String description;
	Orientation orientation = Orientation.vertical;
	boolean fullScreen = false;
	EntryStyle style = EntryStyle.custom;
	MiAccountInfo account;
	int appVersion;
	String payload;
	ServerEnvironment environment = ServerEnvironment.ONLINE;
	boolean debugEnabled = false;
	FloatPosition floatPosition = FloatPosition.MI_TOP_RIGHT;

	public static final Creator CREATOR = new MiAppInfoCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the fields in the order MiAppInfoCreator.readMiAppInfo reads them.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(appId);
		parcel.writeString(appName);
		parcel.writeString(payMode.toString());
		parcel.writeString(description);
		parcel.writeString(orientation.toString());
		// Booleans go out as the text "true" or "false" rather than as ints, so the reader must
		// parse them the same way.
		parcel.writeString(Boolean.toString(fullScreen));
		parcel.writeString(style.toString());
		// Embeds the account, if any, with flags 0; a null account is allowed here.
		parcel.writeParcelable(account, 0);
		parcel.writeInt(appVersion);
		parcel.writeString(payload);
		parcel.writeString(environment.toString());
		parcel.writeString(Boolean.toString(debugEnabled));
		parcel.writeString(floatPosition.toString());
	}

	/**
	 * The id is kept as a number; one that is not a number leaves it 0.
	 */
	public void setAppId(String appId) {
		try {
			this.appId = Integer.parseInt(appId);
		} catch (NumberFormatException e) {
			this.appId = 0;
		}
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
