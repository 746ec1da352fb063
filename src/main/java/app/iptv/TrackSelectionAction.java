/*
 * When invoked, re-enables the given track type in the player's selection parameters and installs
 * an override that picks the single track at trackIndex within trackGroup. The override replaces
 * any earlier one for that type. Returns Unit, since it is a Kotlin function with no result.
 */
package app.iptv;

import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import com.google.common.collect.ImmutableList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackSelectionAction implements Function0 {
	public final TimeShiftManager owner;
	public final int trackType;
	public final Tracks.Group trackGroup;
	public final int trackIndex;

	public TrackSelectionAction(TimeShiftManager owner, int trackType, Tracks.Group trackGroup, int trackIndex) {
		this.owner = owner;
		this.trackType = trackType;
		this.trackGroup = trackGroup;
		this.trackIndex = trackIndex;
	}

	@Override
	public final Object invoke() {
		ExoPlayer p = owner.player;
		TrackSelectionParameters current = p.getTrackSelectionParameters();
		TrackSelectionParameters.Builder b = current.buildUpon();
		// A type left disabled would not be selected at all, so enabling it has to come before the
		// override can take effect.
		b.setTrackTypeDisabled(trackType, false);
		b.setOverrideForType(new TrackSelectionOverride(trackGroup.getMediaTrackGroup(), ImmutableList.of(trackIndex)));
		p.setTrackSelectionParameters(b.build());
		return Unit.INSTANCE;
	}
}
