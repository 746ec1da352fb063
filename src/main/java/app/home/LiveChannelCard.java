package app.home;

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
        // hashCode calls channelId.hashCode() directly, so channelId must not be null. The three
        // program fields may be null.
        f5.j_2.e(channelId, "channelId");
        f5.j_2.e(name, "name");
        f5.j_2.e(logo, "logo");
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
        if (!f5.j_2.a(this.channelId, liveChannelCard.channelId)) {
            return false;
        }
        if (!f5.j_2.a(this.name, liveChannelCard.name)) {
            return false;
        }
        if (!f5.j_2.a(this.logo, liveChannelCard.logo)) {
            return false;
        }
        if (!f5.j_2.a(this.programTitle, liveChannelCard.programTitle)) {
            return false;
        }
        if (!f5.j_2.a(this.programEnd, liveChannelCard.programEnd)) {
            return false;
        }
        if (!f5.j_2.a(this.progressPermille, liveChannelCard.progressPermille)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields fold in declaration order, multiplying by 31 after each one.
        int hash = HashCodes.combine(HashCodes.combine(this.channelId.hashCode() * 31, 31, this.name), 31, this.logo);
        String programTitle = this.programTitle;
        // A null program field adds 0, but the multiply by 31 still runs, so later fields keep
        // their position weight.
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
}
