/*
 * Builds two font families from resource fonts at class load: primary with normal and bold faces,
 * and secondary with normal and medium faces. Also creates a static composition local whose
 * default comes from SerializerFactory(7). Catalog's text styles read both families.
 */
package app.ui.compose;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;
import api.SerializerFactory;
import resources.NavigationRailKt;
import kotlin.collections.ArraysKt;

public abstract class FontSets {

    public static final FontFamily primaryFontFamily;
    public static final FontFamily secondaryFontFamily;
    public static final StaticProvidableCompositionLocal shapes;

    static {
        primaryFontFamily = FontFamilyKt.FontFamily(ArraysKt.asList(new Font[]{NavigationRailKt.font(2131296260, FontWeight.Companion.getNormal()), NavigationRailKt.font(2131296261, FontWeight.Companion.getBold())}));
        secondaryFontFamily = FontFamilyKt.FontFamily(ArraysKt.asList(new Font[]{NavigationRailKt.font(2131296258, FontWeight.Companion.getNormal()), NavigationRailKt.font(2131296257, FontWeight.Companion.getMedium())}));
        shapes = new StaticProvidableCompositionLocal(new SerializerFactory(7));
    }
}
