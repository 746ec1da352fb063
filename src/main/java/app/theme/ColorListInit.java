package app.theme;

import preference.ColorListBuilder;
import preference.ColorPrefBinding;
import preference.ColorPrefBuilder;
import preference.ThemeHost;

/**
 * Fills the color list for the primary (0), accent (1) or surface (any other) color preference.
 */
public final class ColorListInit implements e5.c_2 {
    /**
     * Only 0 and 1 pick their own lists; every other value, negatives included, builds the surface
     * list.
     */
    public final int variant;
    public final ThemeHost host;
    public final ThemeSettings settings;

    /**
     * Constructor arguments come in a different order from the fields: host, settings, then
     * variant.
     */
    public ColorListInit(ThemeHost themeHost, ThemeSettings themeSettings, int i) {
        this.variant = i;
        this.host = themeHost;
        this.settings = themeSettings;
    }

    /**
     * Accent list: title, ten entries, then a binding to slot 1. The getter and setter must get
     * the same slot number, or the list would show one preference and write another.
     */
    private static final O4.A accentColorList(ThemeSettings themeSettings, ThemeHost themeHost, ColorListBuilder colorListBuilder) {
        colorListBuilder.title = colorListBuilder.context.getString(2131886585);
        // The array length must equal the number of entries filled below; a slot left unfilled
        // stays null.
        O4.k_2[] colorSpecArr = new O4.k_2[10];
        // Entry labels come from themeHost's context, while the title comes from
        // colorListBuilder's context.
        colorSpecArr[0] = new O4.k_2(new o0.r_2(o0.n_2.d(16777215L)), themeHost.context.getString(2131886480));
        colorSpecArr[1] = new O4.k_2(new o0.r_2(o0.n_2.d(4294967295L)), themeHost.context.getString(2131886184));
        colorSpecArr[2] = new O4.k_2(new o0.r_2(o0.n_2.d(4278190080L)), themeHost.context.getString(2131886177));
        colorSpecArr[3] = new O4.k_2(new o0.r_2(o0.n_2.d(4286545791L)), themeHost.context.getString(2131886180));
        colorSpecArr[4] = new O4.k_2(new o0.r_2(o0.n_2.d(4291297280L)), themeHost.context.getString(2131886183));
        colorSpecArr[5] = new O4.k_2(new o0.r_2(o0.n_2.d(4278241280L)), themeHost.context.getString(2131886181));
        colorSpecArr[6] = new O4.k_2(new o0.r_2(o0.n_2.d(4278190280L)), themeHost.context.getString(2131886178));
        colorSpecArr[7] = new O4.k_2(new o0.r_2(o0.n_2.d(4293843968L)), themeHost.context.getString(2131886185));
        colorSpecArr[8] = new O4.k_2(new o0.r_2(o0.n_2.d(4292214912L)), themeHost.context.getString(2131886182));
        colorSpecArr[9] = new O4.k_2(new o0.r_2(o0.n_2.d(4278231002L)), themeHost.context.getString(2131886179));
        colorListBuilder.colors = P4.A.H(colorSpecArr);
        ColorPrefBuilder colorPrefBuilder = new ColorPrefBuilder();
        // Slot 1 is the only one whose getter and setter adjust storedAlpha around the picked
        // value.
        colorPrefBuilder.getter = new ColorPrefGetter(themeSettings, 1);
        colorPrefBuilder.setter = new ColorPrefSetter(themeSettings, 1);
        colorPrefBuilder.defaultGetter = DefaultColorGetter.ACCENT;
        // ColorPrefBinding takes getter, default, setter in that order, not the order the builder
        // fields were set.
        e5.a_2 value = colorPrefBuilder.getter;
        e5.c_2 setter = colorPrefBuilder.setter;
        e5.a_2 defaultGetter = colorPrefBuilder.defaultGetter;
        colorListBuilder.colorPref = new ColorPrefBinding(value, defaultGetter, setter);
        return O4.A.a;
    }

    /**
     * Surface list: the same ten entries as the accent list, bound to slot 2. Nothing ties the two
     * arrays together, so a change to one must be copied to the other by hand.
     */
    private static final O4.A surfaceColorList(ThemeSettings themeSettings, ThemeHost themeHost, ColorListBuilder colorListBuilder) {
        colorListBuilder.title = colorListBuilder.context.getString(2131886588);
        O4.k_2[] colorSpecArr = new O4.k_2[10];
        colorSpecArr[0] = new O4.k_2(new o0.r_2(o0.n_2.d(16777215L)), themeHost.context.getString(2131886480));
        colorSpecArr[1] = new O4.k_2(new o0.r_2(o0.n_2.d(4294967295L)), themeHost.context.getString(2131886184));
        colorSpecArr[2] = new O4.k_2(new o0.r_2(o0.n_2.d(4278190080L)), themeHost.context.getString(2131886177));
        colorSpecArr[3] = new O4.k_2(new o0.r_2(o0.n_2.d(4286545791L)), themeHost.context.getString(2131886180));
        colorSpecArr[4] = new O4.k_2(new o0.r_2(o0.n_2.d(4291297280L)), themeHost.context.getString(2131886183));
        colorSpecArr[5] = new O4.k_2(new o0.r_2(o0.n_2.d(4278241280L)), themeHost.context.getString(2131886181));
        colorSpecArr[6] = new O4.k_2(new o0.r_2(o0.n_2.d(4278190280L)), themeHost.context.getString(2131886178));
        colorSpecArr[7] = new O4.k_2(new o0.r_2(o0.n_2.d(4293843968L)), themeHost.context.getString(2131886185));
        colorSpecArr[8] = new O4.k_2(new o0.r_2(o0.n_2.d(4292214912L)), themeHost.context.getString(2131886182));
        colorSpecArr[9] = new O4.k_2(new o0.r_2(o0.n_2.d(4278231002L)), themeHost.context.getString(2131886179));
        colorListBuilder.colors = P4.A.H(colorSpecArr);
        ColorPrefBuilder colorPrefBuilder = new ColorPrefBuilder();
        colorPrefBuilder.getter = new ColorPrefGetter(themeSettings, 2);
        colorPrefBuilder.setter = new ColorPrefSetter(themeSettings, 2);
        colorPrefBuilder.defaultGetter = DefaultColorGetter.SURFACE;
        e5.a_2 value = colorPrefBuilder.getter;
        e5.c_2 setter = colorPrefBuilder.setter;
        e5.a_2 defaultGetter = colorPrefBuilder.defaultGetter;
        colorListBuilder.colorPref = new ColorPrefBinding(value, defaultGetter, setter);
        return O4.A.a;
    }

    /**
     * Primary list: nine entries, the accent and surface lists without their first entry, bound to
     * slot 0.
     */
    private static final O4.A primaryColorList(ThemeSettings themeSettings, ThemeHost themeHost, ColorListBuilder colorListBuilder) {
        colorListBuilder.title = colorListBuilder.context.getString(2131886587);
        O4.k_2[] colorSpecArr = new O4.k_2[9];
        colorSpecArr[0] = new O4.k_2(new o0.r_2(o0.n_2.d(4294967295L)), themeHost.context.getString(2131886184));
        colorSpecArr[1] = new O4.k_2(new o0.r_2(o0.n_2.d(4278190080L)), themeHost.context.getString(2131886177));
        colorSpecArr[2] = new O4.k_2(new o0.r_2(o0.n_2.d(4286545791L)), themeHost.context.getString(2131886180));
        colorSpecArr[3] = new O4.k_2(new o0.r_2(o0.n_2.d(4291297280L)), themeHost.context.getString(2131886183));
        colorSpecArr[4] = new O4.k_2(new o0.r_2(o0.n_2.d(4278241280L)), themeHost.context.getString(2131886181));
        colorSpecArr[5] = new O4.k_2(new o0.r_2(o0.n_2.d(4278190280L)), themeHost.context.getString(2131886178));
        colorSpecArr[6] = new O4.k_2(new o0.r_2(o0.n_2.d(4293843968L)), themeHost.context.getString(2131886185));
        colorSpecArr[7] = new O4.k_2(new o0.r_2(o0.n_2.d(4292214912L)), themeHost.context.getString(2131886182));
        colorSpecArr[8] = new O4.k_2(new o0.r_2(o0.n_2.d(4278231002L)), themeHost.context.getString(2131886179));
        colorListBuilder.colors = P4.A.H(colorSpecArr);
        ColorPrefBuilder colorPrefBuilder = new ColorPrefBuilder();
        colorPrefBuilder.getter = new ColorPrefGetter(themeSettings, 0);
        colorPrefBuilder.setter = new ColorPrefSetter(themeSettings, 0);
        colorPrefBuilder.defaultGetter = DefaultColorGetter.PRIMARY;
        e5.a_2 value = colorPrefBuilder.getter;
        e5.c_2 setter = colorPrefBuilder.setter;
        e5.a_2 defaultGetter = colorPrefBuilder.defaultGetter;
        colorListBuilder.colorPref = new ColorPrefBinding(value, defaultGetter, setter);
        return O4.A.a;
    }

    @Override
    public final Object b(Object obj) {
        // The variant is read on every call, so one instance always builds the same kind of list.
        switch (this.variant) {
            case 0:
                return primaryColorList(this.settings, this.host, (ColorListBuilder) obj);
            case 1:
                return accentColorList(this.settings, this.host, (ColorListBuilder) obj);
            default:
                return surfaceColorList(this.settings, this.host, (ColorListBuilder) obj);
        }
    }
}
