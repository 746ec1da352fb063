/*
 * Function0 that, by kind, returns the object looked up for StreamResolver (0), SessionManager2
 * (1), PlaybackReporter (2), Settings (3) or Navigator (any other kind). Each lookup passes the
 * host to I3.a_2.Y and calls a with two nulls and the class. Nothing is cached here, so each
 * invoke repeats the lookup.
 */
package app.playback;

import app.quicksilver.PlaybackReporter;
import app.quicksilver.SessionManager2;
import app.resolve.StreamResolver;
import app.settings.Settings;
import e5.Function0;
import f5.Reflection;
import navigation.Navigator;

public final class PlayerServiceProvider implements Function0 {
   public final int kind;
   public final PlaybackFragment host;

   public PlayerServiceProvider(PlaybackFragment host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return I3.a_2.Y(this.host).a(null, null, Reflection.a(StreamResolver.class));
         case 1:
            return I3.a_2.Y(this.host).a(null, null, Reflection.a(SessionManager2.class));
         case 2:
            return I3.a_2.Y(this.host).a(null, null, Reflection.a(PlaybackReporter.class));
         case 3:
            return I3.a_2.Y(this.host).a(null, null, Reflection.a(Settings.class));
         default:
            return I3.a_2.Y(this.host).a(null, null, Reflection.a(Navigator.class));
      }
   }
}
