/*
 * Zero-argument provider whose kind picks which service type is looked up for the owning
 * ItemDetailFragment: 0 gives SessionManager2, 1 gives Navigator, 2 gives LibraryRepository, and
 * any other value gives UserSettings. Each case builds the class token for its type and passes it
 * through I3.a_2.Y(owner) with two null arguments.
 */
package app.catalog;

import app.library.LibraryRepository;
import app.quicksilver.SessionManager2;
import app.settings.UserSettings;
import navigation.Navigator;

public final class ServiceProvider implements e5.a_2 {
    public final int kind;
    public final ItemDetailFragment owner;

    public ServiceProvider(final ItemDetailFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                return I3.a_2.Y(this.owner).a(null, null, f5.u_2.a(SessionManager2.class));
            }
            case 1: {
                return I3.a_2.Y(this.owner).a(null, null, f5.u_2.a(Navigator.class));
            }
            case 2: {
                return I3.a_2.Y(this.owner).a(null, null, f5.u_2.a(LibraryRepository.class));
            }
            default: {
                return I3.a_2.Y(this.owner).a(null, null, f5.u_2.a(UserSettings.class));
            }
        }
    }
}
