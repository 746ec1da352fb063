package app.iptv;

import android.net.Uri;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource$Factory;
import app.timeshift.PlayPlayerCommand;
import app.timeshift.PlayerCommand;
import app.timeshift.PreparePlayerCommand;
import app.timeshift.StopPlayerCommand;
import app.timeshift.TimeShiftDiagnostics;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Mode 0 forwards diagnostics, and any other mode drives the player from commands.
 */
public final class PlayerEventCollector implements y5.i_2 {
    public final int mode;
    public final G0.X_2 owner;

    public PlayerEventCollector(G0.X_2 session, int mode) {
        this.mode = mode;
        this.owner = session;
    }

    @Override
    public final Object d(Object obj, T4.c_2 continuation) {
        switch (this.mode) {
            case 0: {
                TimeShiftDiagnostics p1 = (TimeShiftDiagnostics) obj;
                BufferedLivePlaybackCallbacks bufferedLivePlaybackCallbacks = (BufferedLivePlaybackCallbacks) this.owner.e;
                // Diagnostics are dropped while these callbacks are not current.
                if ((Boolean) bufferedLivePlaybackCallbacks.isCurrent.a()) {
                    bufferedLivePlaybackCallbacks.onDiagnostics.b(p1);
                }
                return O4.A.a;
            }
            default: {
                PlayerCommand playerCommand = (PlayerCommand) obj;
                G0.X_2 session = this.owner;
                // Commands are ignored once these callbacks are no longer current.
                if ((Boolean) ((BufferedLivePlaybackCallbacks) session.e).isCurrent.a()) {
                    ExoPlayer impl = (ExoPlayer) session.d;
                    if (playerCommand instanceof PreparePlayerCommand) {
                        // Cleared before teardown so that a Play arriving during prepare is
                        // ignored until preparing finishes.
                        session.b = false;
                        l2.C_2 player = (l2.C_2) impl;
                        player.W0();
                        ((A1.h0_2) impl).h0();

                        PreparePlayerCommand command = (PreparePlayerCommand) playerCommand;
                        // Play and Stop act only when their presentationId matches this one.
                        session.a = command.presentationId;

                        d2.v_2 itemBuilder = new d2.v_2();
                        d2.y_2 drmBuilder = new d2.y_2();
                        List list = Collections.EMPTY_LIST;
                        z4.b0_2 emptyList = z4.b0_2.o;
                        d2.D_2 d_2 = d2.D_2.d;
                        String str = command.url;
                        Uri uriPlay = str == null ? null : Uri.parse(str);
                        // Adding the presentation id gives each presentation its own media id.
                        String mediaId = (String) session.i + session.a;
                        mediaId.getClass();
                        d2.A configBuilder = new d2.A();
                        configBuilder.d = 1.0f;
                        configBuilder.e = 1.0f;
                        d2.A config = new d2.B_2(configBuilder).a();
                        W5.l.F((Uri) drmBuilder.e == null || (UUID) drmBuilder.d != null);
                        d2.z_2 noDrm = null;
                        d2.H_2 mediaItem = new d2.H_2(mediaId,
                                new d2.x_2(itemBuilder),
                                uriPlay != null ? new d2.C_2(uriPlay, "application/x-mpegURL", (UUID) drmBuilder.d != null ? new d2.z_2(drmBuilder) : noDrm, null, list, null, emptyList, null, -9223372036854775807L) : null,
                                new d2.B_2(config),
                                d2.K_2.K,
                                d_2);
                        player.c(d2.S_2.d);

                        // Prepares paused. Playback starts only on a matching Play once prepared
                        // is set.
                        player.g(false);
                        HlsMediaSource$Factory hlsMediaSource$Factory = new HlsMediaSource$Factory((j2.a_2) session.h);
                        // Every HLS extractor goes through the wrapping factory.
                        hlsMediaSource$Factory.b = new DelegatingHlsExtractorFactory();
                        p2.o_2 mediaSource = hlsMediaSource$Factory.d(mediaItem);
                        long j = command.startPositionMs;
                        player.c1();

                        List list2 = Collections.singletonList(mediaSource);
                        player.c1();
                        // Loads the single source at the command's startPositionMs.
                        player.T0(list2, 0, j, false);
                        session.b = true;
                        player.b();
                    } else if (playerCommand instanceof PlayPlayerCommand) {
                        if (session.a == ((PlayPlayerCommand) playerCommand).presentationId && session.b) {
                            ((A1.h0_2) impl).g(true);
                        }
                    } else {
                        if (!(playerCommand instanceof StopPlayerCommand)) {
                            // Any other command type throws.
                            throw new D3.c_2();
                        }
                        if (session.a == ((StopPlayerCommand) playerCommand).presentationId) {
                            session.b = false;
                            ((l2.C_2) impl).W0();
                            ((A1.h0_2) impl).h0();
                        }
                    }
                }
                return O4.A.a;
            }
        }
    }
}
