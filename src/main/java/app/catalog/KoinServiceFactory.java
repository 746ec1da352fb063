/*
 * Lazily supplies one dependency taken from the scope fragment, with kind choosing the class. Kind
 * 0 gives the object returned for SessionManager2 and kind 1 the one for Navigator. Any other
 * value falls to ServerRepository. Each invoke repeats the lookup through I3.a_2.Y(scope).
 */
package app.catalog;

import app.quicksilver.ServerRepository;
import app.quicksilver.SessionManager2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import navigation.Navigator;

public final class KoinServiceFactory implements Function0 {
  public final int kind;
  public final QuicksilverBrowseFragment scope;

  public KoinServiceFactory(int kind, QuicksilverBrowseFragment scope) {
    this.kind = kind;
    this.scope = scope;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return I3.a_2.Y(this.scope).a(null, null, Reflection.getOrCreateKotlinClass(SessionManager2.class));
      case 1:
        return I3.a_2.Y(this.scope).a(null, null, Reflection.getOrCreateKotlinClass(Navigator.class));
      default:
        return I3.a_2.Y(this.scope).a(null, null, Reflection.getOrCreateKotlinClass(ServerRepository.class));
    }
  }
}
