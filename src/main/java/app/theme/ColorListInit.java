/*
 * Supplies the setup step for one of three color-choice preferences: invoke receives a
 * ColorListBuilder and fills in its title, its list of selectable colors and a binding that reads,
 * writes and defaults the stored color. The variant picks which setup runs. The matching number is
 * passed on to ColorPrefGetter and ColorPrefSetter so that each reads and writes the right
 * ThemeSettings entry. Each setup fills a ColorPrefBuilder only to gather the three functions,
 * then copies them into the ColorPrefBinding that the list builder keeps.
 */
package app.theme;

import preference.ColorListBuilder;
import preference.ColorPrefBinding;
import preference.ColorPrefBuilder;
import preference.PreferenceCategory;
import graphics.ColorBits;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Fills the color list for the primary (0), accent (1) or surface (any other) color preference.
 */
public final class ColorListInit implements Function1 {
    /**
     * Selects the list to build: 0 primary, 1 accent, any other value surface, as dispatched in
     * invoke.
     */
    public final int variant;
    /**
     * Its context supplies the label of every color entry, while each list title comes from the
     * builder's own context.
     */
    public final PreferenceCategory host;
    /**
     * Handed to the getter and setter so the binding reads and writes this settings object's
     * stored colors.
     */
    public final ThemeSettings settings;

    /**
     * The variant comes last in the arguments though it is stored first, so callers pass host,
     * settings, then variant.
     */
    public ColorListInit(PreferenceCategory themeHost, ThemeSettings themeSettings, int i) {
        this.variant = i;
        this.host = themeHost;
        this.settings = themeSettings;
    }

    /**
     * Sets up the accent list. The getter and setter get variant 1, which in ColorPrefGetter shows
     * any non-transparent stored accent fully opaque and in ColorPrefSetter keeps the stored alpha
     * on a visible pick.
     */
    private static final Unit accentColorList(ThemeSettings themeSettings, PreferenceCategory themeHost, ColorListBuilder colorListBuilder) {
        colorListBuilder.title = colorListBuilder.context.getString(2131886585);
        // Ten entries, each a boxed color paired with its display label; the surface list holds
        // the same ten in the same order, and the primary list drops the first of them.
        Pair[] colorSpecArr = new Pair[10];
        colorSpecArr[0] = new Pair(ColorBits.box(ColorBits.fromArgb(16777215L)), themeHost.context.getString(2131886480));
        colorSpecArr[1] = new Pair(ColorBits.box(ColorBits.fromArgb(4294967295L)), themeHost.context.getString(2131886184));
        colorSpecArr[2] = new Pair(ColorBits.box(ColorBits.fromArgb(4278190080L)), themeHost.context.getString(2131886177));
        colorSpecArr[3] = new Pair(ColorBits.box(ColorBits.fromArgb(4286545791L)), themeHost.context.getString(2131886180));
        colorSpecArr[4] = new Pair(ColorBits.box(ColorBits.fromArgb(4291297280L)), themeHost.context.getString(2131886183));
        colorSpecArr[5] = new Pair(ColorBits.box(ColorBits.fromArgb(4278241280L)), themeHost.context.getString(2131886181));
        colorSpecArr[6] = new Pair(ColorBits.box(ColorBits.fromArgb(4278190280L)), themeHost.context.getString(2131886178));
        colorSpecArr[7] = new Pair(ColorBits.box(ColorBits.fromArgb(4293843968L)), themeHost.context.getString(2131886185));
        colorSpecArr[8] = new Pair(ColorBits.box(ColorBits.fromArgb(4292214912L)), themeHost.context.getString(2131886182));
        colorSpecArr[9] = new Pair(ColorBits.box(ColorBits.fromArgb(4278231002L)), themeHost.context.getString(2131886179));
        // The list follows the array's index order, so the entry at colorSpecArr[0] is the first
        // choice.
        colorListBuilder.colors = CollectionsKt.listOf(colorSpecArr);
        // The builder only collects the three functions; its fields are read back right below and
        // the builder itself is not kept.
        ColorPrefBuilder colorPrefBuilder = new ColorPrefBuilder();
        colorPrefBuilder.getter = new ColorPrefGetter(themeSettings, 1);
        colorPrefBuilder.setter = new ColorPrefSetter(themeSettings, 1);
        colorPrefBuilder.defaultGetter = DefaultColorGetter.ACCENT;
        Function0 value = colorPrefBuilder.getter;
        Function1 setter = colorPrefBuilder.setter;
        Function0 defaultGetter = colorPrefBuilder.defaultGetter;
        // The binding takes the current-value getter, then the default getter, then the setter,
        // which differs from the order in which the builder fields were filled in.
        colorListBuilder.colorPref = new ColorPrefBinding(value, defaultGetter, setter);
        return Unit.INSTANCE;
    }

    /**
     * Same as the accent setup except for the title, variant 2 for the getter and setter, and the
     * surface default; with variant 2 the color is read and stored without alpha changes.
     */
    private static final Unit surfaceColorList(ThemeSettings themeSettings, PreferenceCategory themeHost, ColorListBuilder colorListBuilder) {
        colorListBuilder.title = colorListBuilder.context.getString(2131886588);
        // The same ten color and label pairs as the accent list, in the same order.
        Pair[] colorSpecArr = new Pair[10];
        colorSpecArr[0] = new Pair(ColorBits.box(ColorBits.fromArgb(16777215L)), themeHost.context.getString(2131886480));
        colorSpecArr[1] = new Pair(ColorBits.box(ColorBits.fromArgb(4294967295L)), themeHost.context.getString(2131886184));
        colorSpecArr[2] = new Pair(ColorBits.box(ColorBits.fromArgb(4278190080L)), themeHost.context.getString(2131886177));
        colorSpecArr[3] = new Pair(ColorBits.box(ColorBits.fromArgb(4286545791L)), themeHost.context.getString(2131886180));
        colorSpecArr[4] = new Pair(ColorBits.box(ColorBits.fromArgb(4291297280L)), themeHost.context.getString(2131886183));
        colorSpecArr[5] = new Pair(ColorBits.box(ColorBits.fromArgb(4278241280L)), themeHost.context.getString(2131886181));
        colorSpecArr[6] = new Pair(ColorBits.box(ColorBits.fromArgb(4278190280L)), themeHost.context.getString(2131886178));
        colorSpecArr[7] = new Pair(ColorBits.box(ColorBits.fromArgb(4293843968L)), themeHost.context.getString(2131886185));
        colorSpecArr[8] = new Pair(ColorBits.box(ColorBits.fromArgb(4292214912L)), themeHost.context.getString(2131886182));
        colorSpecArr[9] = new Pair(ColorBits.box(ColorBits.fromArgb(4278231002L)), themeHost.context.getString(2131886179));
        colorListBuilder.colors = CollectionsKt.listOf(colorSpecArr);
        ColorPrefBuilder colorPrefBuilder = new ColorPrefBuilder();
        // Variant 2 must match the surface case in ColorPrefGetter; ColorPrefSetter stores to the
        // surface entry for any variant other than 0 and 1.
        colorPrefBuilder.getter = new ColorPrefGetter(themeSettings, 2);
        colorPrefBuilder.setter = new ColorPrefSetter(themeSettings, 2);
        colorPrefBuilder.defaultGetter = DefaultColorGetter.SURFACE;
        Function0 value = colorPrefBuilder.getter;
        Function1 setter = colorPrefBuilder.setter;
        Function0 defaultGetter = colorPrefBuilder.defaultGetter;
        colorListBuilder.colorPref = new ColorPrefBinding(value, defaultGetter, setter);
        return Unit.INSTANCE;
    }

    /**
     * Primary setup with variant 0, whose getter and setter pass the color through without
     * touching its alpha.
     */
    private static final Unit primaryColorList(ThemeSettings themeSettings, PreferenceCategory themeHost, ColorListBuilder colorListBuilder) {
        colorListBuilder.title = colorListBuilder.context.getString(2131886587);
        // Nine entries: the accent and surface lists without their first entry, with the rest in
        // the same order.
        Pair[] colorSpecArr = new Pair[9];
        colorSpecArr[0] = new Pair(ColorBits.box(ColorBits.fromArgb(4294967295L)), themeHost.context.getString(2131886184));
        colorSpecArr[1] = new Pair(ColorBits.box(ColorBits.fromArgb(4278190080L)), themeHost.context.getString(2131886177));
        colorSpecArr[2] = new Pair(ColorBits.box(ColorBits.fromArgb(4286545791L)), themeHost.context.getString(2131886180));
        colorSpecArr[3] = new Pair(ColorBits.box(ColorBits.fromArgb(4291297280L)), themeHost.context.getString(2131886183));
        colorSpecArr[4] = new Pair(ColorBits.box(ColorBits.fromArgb(4278241280L)), themeHost.context.getString(2131886181));
        colorSpecArr[5] = new Pair(ColorBits.box(ColorBits.fromArgb(4278190280L)), themeHost.context.getString(2131886178));
        colorSpecArr[6] = new Pair(ColorBits.box(ColorBits.fromArgb(4293843968L)), themeHost.context.getString(2131886185));
        colorSpecArr[7] = new Pair(ColorBits.box(ColorBits.fromArgb(4292214912L)), themeHost.context.getString(2131886182));
        colorSpecArr[8] = new Pair(ColorBits.box(ColorBits.fromArgb(4278231002L)), themeHost.context.getString(2131886179));
        colorListBuilder.colors = CollectionsKt.listOf(colorSpecArr);
        ColorPrefBuilder colorPrefBuilder = new ColorPrefBuilder();
        colorPrefBuilder.getter = new ColorPrefGetter(themeSettings, 0);
        colorPrefBuilder.setter = new ColorPrefSetter(themeSettings, 0);
        colorPrefBuilder.defaultGetter = DefaultColorGetter.PRIMARY;
        Function0 value = colorPrefBuilder.getter;
        Function1 setter = colorPrefBuilder.setter;
        Function0 defaultGetter = colorPrefBuilder.defaultGetter;
        colorListBuilder.colorPref = new ColorPrefBinding(value, defaultGetter, setter);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj is cast to ColorListBuilder, so any other argument throws ClassCastException; each
        // branch returns the Unit.INSTANCE its helper gives back.
        switch (this.variant) {
            case 0:
                return primaryColorList(this.settings, this.host, (ColorListBuilder) obj);
            case 1:
                return accentColorList(this.settings, this.host, (ColorListBuilder) obj);
            // Every variant other than 0 and 1, negatives included, builds the surface list;
            // variant 2 and variant 7 both land here.
            default:
                return surfaceColorList(this.settings, this.host, (ColorListBuilder) obj);
        }
    }
}
