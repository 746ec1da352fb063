package app.ui.compose;

import app.dispatch2.CompositionLocalKey2;
import app.state.FontFamily;
import app.state.FontWeight;
import app.state.LoadStep;
import defaults.SerializerFactory;
import fonts.NavigationRailKt;
import kotlin.collections.ArraysKt;

public abstract class FontSets {

    public static final FontFamily primaryFontFamily;
    public static final FontFamily secondaryFontFamily;
    public static final CompositionLocalKey2 shapes;

    static {
        // Each family pairs a base weight with its emphasis weight.
        primaryFontFamily = new FontFamily(ArraysKt.asList(new LoadStep[]{NavigationRailKt.font(2131296260, FontWeight.BODY), NavigationRailKt.font(2131296261, FontWeight.BODY_EMPHASIS)}));
        secondaryFontFamily = new FontFamily(ArraysKt.asList(new LoadStep[]{NavigationRailKt.font(2131296258, FontWeight.DISPLAY), NavigationRailKt.font(2131296257, FontWeight.DISPLAY_EMPHASIS)}));
        // This key is separate from ShapeDefaults.shapes and is built with factory argument 7
        // rather than 4.
        shapes = new CompositionLocalKey2(new SerializerFactory(7));
    }
}
