/*
 * Routes a dialog button press to one of three actions chosen by kind, casting owner and payload
 * to the types that action needs. Kind 0 submits an EditText's text to the Catalog view model.
 * Kind 1 launches a ChannelSyncTask for an IptvChannel's id on a ChannelViewModel. Any other kind
 * opens the card menu for a QuicksilverCard anchored on a View. The which argument is never read,
 * so every button sharing this listener does the same thing.
 */
package app.guide;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import app.catalog.CardActions;
import app.catalog.QuicksilverCard;
import internal.Intrinsics;
import app.iptv.ChannelSyncTask;
import app.iptv.ChannelViewModel;
import app.iptv.IptvChannel;

public final class DialogButtonHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; owner and payload must be the types that branch casts to, or
     * the click throws ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DialogButtonHandler(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default:
                View view = (View) owner;
                QuicksilverCard card = (QuicksilverCard) payload;
                CardActions cardActions = CardActions.instance;
                CardActions.showCardMenu(view, card);
                return;
            case 1:
                ChannelViewModel repository = (ChannelViewModel) owner;
                String channelId = ((IptvChannel) payload).id;
                // Throws before launch if the channel has a null id, so no sync task starts for
                // it.
                Intrinsics.checkNotNullParameter(channelId, "id");
                repository.launch(new ChannelSyncTask(repository, channelId, null, 0));
                return;
            case 0:
                Catalog catalog = (Catalog) owner;
                EditText root = (EditText) payload;
                catalog.getViewModel().submitText(root.getText().toString());
        }
    }
}
