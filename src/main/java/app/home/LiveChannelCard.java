/*
 * Immutable value for one channel card with value-based equality over all six fields, so cards
 * with the same channel, name, logo and program data compare and hash alike. channelId, name and
 * logo are required, while the three program fields may be null.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;
import app.util.HashCodes;

/**
 * A channel card: the channel plus the program currently on it.
 */
public final class LiveChannelCard {
    public final String channelId;
    public final String name;
    public final String logo;
    public final String programTitle;
    public final Long programEnd;
    /** Progress of the current program in per-mille. */
    public final Integer progressPermille;

    public LiveChannelCard(String channelId, String name, String logo, String programTitle,
                           Long programEnd, Integer progressPermille) {
        // Null for any of these three throws at construction, which lets hashCode call
        // channelId.hashCode() directly.
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(logo, "logo");
        this.channelId = channelId;
        this.name = name;
        this.logo = logo;
        this.programTitle = programTitle;
        this.programEnd = programEnd;
        this.progressPermille = progressPermille;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveChannelCard)) {
            return false;
        }
        LiveChannelCard liveChannelCard = (LiveChannelCard) other;
        // Fields are compared in declaration order with null-aware equality, stopping at the first
        // difference.
        if (!Intrinsics.areEqual(this.channelId, liveChannelCard.channelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, liveChannelCard.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, liveChannelCard.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.programTitle, liveChannelCard.programTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.programEnd, liveChannelCard.programEnd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressPermille, liveChannelCard.progressPermille)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The three required fields are folded through HashCodes.combine with multiplier 31. Each
        // nullable field then adds its hash, or 0 if null, and the total is multiplied by 31
        // between steps. With all three nullable fields null, the result is the folded hash times
        // 961.
        int hash = HashCodes.combine(HashCodes.combine(this.channelId.hashCode() * 31, 31, this.name), 31, this.logo);
        String programTitle = this.programTitle;
        int result = (hash + (programTitle == null ? 0 : programTitle.hashCode())) * 31;
        Long programEnd = this.programEnd;
        result = (result + (programEnd == null ? 0 : programEnd.hashCode())) * 31;
        Integer progressPermille = this.progressPermille;
        return result + (progressPermille != null ? progressPermille.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LiveChannelCard(channelId=" + this.channelId + ", name=" + this.name + ", logo=" + this.logo + ", programTitle=" + this.programTitle
                + ", programEnd=" + this.programEnd + ", progressPermille=" + this.progressPermille + ")";
    }

    /** The channel id, the card's identity in diffs. */
    public final String getId() {
        return this.channelId;
    }
}
