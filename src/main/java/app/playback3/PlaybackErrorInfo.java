/*
 * Holds the details of one playback error: a numeric code and its name, a kind, and an optional
 * track type, MIME type, renderer name and HTTP status. describe() builds a compact one-line
 * summary. equals, hashCode and toString cover every field.
 */
package app.playback3;

import app.dispatch.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class PlaybackErrorInfo {
	public final int errorCode;
	public final Integer httpStatus;
	public final String errorCodeName;
	public final String mimeType;
	public final String rendererName;
	public final ErrorKind kind;
	public final TrackType trackType;

	/**
	 * The argument order differs from the field order; httpStatus comes last.
	 */
	public PlaybackErrorInfo(int errorCode, String errorCodeName, ErrorKind kind, TrackType trackType, String mimeType, String rendererName, Integer httpStatus) {
		this.errorCode = errorCode;
		this.errorCodeName = errorCodeName;
		this.kind = kind;
		this.trackType = trackType;
		this.mimeType = mimeType;
		this.rendererName = rendererName;
		this.httpStatus = httpStatus;
	}

	/**
	 * Always starts with the name and the code in parentheses. Each optional part is appended only
	 * when non-null; with track AUDIO and status 404 the text ends " track=audio http=404".
	 */
	public final String describe() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.errorCodeName);
		sb.append(" (");
		sb.append(this.errorCode);
		sb.append(')');
		TrackType trackType = this.trackType;
		if (trackType != null) {
			sb.append(" track=");
			String string = trackType.name();
			// Locale.ROOT keeps the lowercased track name the same on every device language.
			Locale locale = Locale.ROOT;
			String lowerCase = string.toLowerCase(locale);
			Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
			sb.append(lowerCase);
		}
		String str = this.mimeType;
		if (str != null) {
			sb.append(" mime=");
			sb.append(str);
		}
		String str2 = this.rendererName;
		if (str2 != null) {
			sb.append(" renderer=");
			sb.append(str2);
		}
		Number number = (Number) this.httpStatus;
		if (number != null) {
			int _int = number.intValue();
			sb.append(" http=");
			sb.append(_int);
		}
		return sb.toString();
	}

	/**
	 * Nullable fields go through Intrinsics.areEqual, where two nulls count as equal; enums
	 * compare by identity.
	 */
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PlaybackErrorInfo)) {
			return false;
		}
		PlaybackErrorInfo other2 = (PlaybackErrorInfo) other;
		if (this.errorCode != other2.errorCode) {
			return false;
		}
		if (!Intrinsics.areEqual(this.errorCodeName, other2.errorCodeName)) {
			return false;
		}
		if (this.kind != other2.kind) {
			return false;
		}
		if (this.trackType != other2.trackType) {
			return false;
		}
		if (!Intrinsics.areEqual(this.mimeType, other2.mimeType)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.rendererName, other2.rendererName)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.httpStatus, other2.httpStatus)) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// Combines the fields with multiplier 31 in the same order as equals; each null optional
		// field contributes 0.
		int i2 = StringBuilderHelper.hashWithString(Integer.hashCode(this.errorCode) * 31, 31, this.errorCodeName);
		int i3 = (this.kind.hashCode() + i2) * 31;
		TrackType trackType = this.trackType;
		int hashCode = 0;
		int hashCode2 = (i3 + (trackType != null ? trackType.hashCode() : 0)) * 31;
		String str2 = this.mimeType;
		int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
		String str3 = this.rendererName;
		int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
		Integer num = this.httpStatus;
		if (num != null) {
			hashCode = num.hashCode();
		}
		return hashCode4 + hashCode;
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("PlaybackErrorInfo(errorCode=");
		sb.append(this.errorCode);
		sb.append(", errorCodeName=");
		sb.append(this.errorCodeName);
		sb.append(", kind=");
		sb.append(this.kind);
		sb.append(", trackType=");
		sb.append(this.trackType);
		sb.append(", mimeType=");
		sb.append(this.mimeType);
		sb.append(", rendererName=");
		sb.append(this.rendererName);
		sb.append(", httpStatus=");
		sb.append(this.httpStatus);
		sb.append(')');
		return sb.toString();
	}
}
