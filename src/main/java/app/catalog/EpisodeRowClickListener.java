/*
 * Routes a click on an episode row to CardActions.onItemSelected: kind 0 sends the row's primary
 * queue item, any other kind sends the secondary one.
 */
package app.catalog;

import android.view.View;

public final class EpisodeRowClickListener implements View.OnClickListener {

	public final int kind;

	public final QuicksilverEpisodeRow row;

	public EpisodeRowClickListener(QuicksilverEpisodeRow quicksilverEpisodeRow, int i) {
		this.kind = i;
		this.row = quicksilverEpisodeRow;
	}

	@Override
	public final void onClick(View view) {
		int i = this.kind;
		QuicksilverEpisodeRow quicksilverEpisodeRow = this.row;
		switch (i) {
			case 0: {
				CardActions instance = CardActions.INSTANCE;
				instance.onItemSelected(quicksilverEpisodeRow.primaryQueueItem);
				break;
			}
			default:
				// The secondary item is optional, so a click without one does nothing.
				if (quicksilverEpisodeRow.secondaryQueueItem != null) {
					CardActions instance = CardActions.INSTANCE;
					instance.onItemSelected(quicksilverEpisodeRow.secondaryQueueItem);
				}
				break;
		}
	}
}
