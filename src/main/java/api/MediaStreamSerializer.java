package api;

import app.ui.NavigationRailKt;

/**
 * Serializer for MediaStream with 16 elements. Only index, kind and codec are registered with
 * false.
 */
public final class MediaStreamSerializer implements J5.x_2 {

    public static final MediaStreamSerializer instance;

    private static final H5.g_2 descriptor;

    static {
        MediaStreamSerializer localInstance = new MediaStreamSerializer();
        instance = localInstance;
        // The count 16 must match the registrations. The registration position is the element
        // index used by the encoder, by b() and by the decoder switch, so inserting a name shifts
        // every later index.
        J5.Q_2 generatedDescriptor = new J5.Q_2("dev.quicksilver.androidtv.api.MediaStream", localInstance, 16);
        generatedDescriptor.l("index", false);
        generatedDescriptor.l("kind", false);
        generatedDescriptor.l("codec", false);
        // Every element from profile on is registered with true. Nullable ones are omitted when
        // null and booleans when false, unless output.z(targetDescriptor) is true.
        generatedDescriptor.l("profile", true);
        generatedDescriptor.l("bitDepth", true);
        generatedDescriptor.l("width", true);
        generatedDescriptor.l("height", true);
        generatedDescriptor.l("frameRate", true);
        generatedDescriptor.l("channels", true);
        generatedDescriptor.l("channelLayout", true);
        generatedDescriptor.l("language", true);
        generatedDescriptor.l("title", true);
        generatedDescriptor.l("isDefault", true);
        generatedDescriptor.l("isForced", true);
        generatedDescriptor.l("isExternal", true);
        generatedDescriptor.l("hdrFormat", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(I5.d_2 encoder, Object value) {
        MediaStream target = (MediaStream) value;
        H5.g_2 targetDescriptor = descriptor;
        I5.b_2 output = encoder.a(targetDescriptor);
        int index = target.index;
        String hdrFormat = target.hdrFormat;
        boolean isExternal = target.isExternal;
        boolean isForced = target.isForced;
        boolean isDefault = target.isDefault;
        String title = target.title;
        String language = target.language;
        String channelLayout = target.channelLayout;
        Integer channels = target.channels;
        Double frameRate = target.frameRate;
        Integer height = target.height;
        Integer width = target.width;
        Integer bitDepth = target.bitDepth;
        String profile = target.profile;
        // y takes the element index before the value and descriptor, unlike j, s, n and r.
        output.y(0, index, targetDescriptor);
        // kind and codec are written with s and no null check.
        output.s(targetDescriptor, 1, target.kind);
        output.s(targetDescriptor, 2, target.codec);
        if ((output.z(targetDescriptor)) || profile != null) {
            output.n(targetDescriptor, 3, J5.c0_2.a, profile);
        }
        if ((output.z(targetDescriptor)) || bitDepth != null) {
            output.n(targetDescriptor, 4, J5.D_2.a, bitDepth);
        }
        if ((output.z(targetDescriptor)) || width != null) {
            output.n(targetDescriptor, 5, J5.D_2.a, width);
        }
        if ((output.z(targetDescriptor)) || height != null) {
            output.n(targetDescriptor, 6, J5.D_2.a, height);
        }
        if ((output.z(targetDescriptor)) || frameRate != null) {
            // frameRate uses J5.r_2.a, not J5.D_2.a. It must match position 7 in b() and the
            // Double cast in the decoder.
            output.n(targetDescriptor, 7, J5.r_2.a, frameRate);
        }
        if ((output.z(targetDescriptor)) || channels != null) {
            output.n(targetDescriptor, 8, J5.D_2.a, channels);
        }
        if ((output.z(targetDescriptor)) || channelLayout != null) {
            output.n(targetDescriptor, 9, J5.c0_2.a, channelLayout);
        }
        if ((output.z(targetDescriptor)) || language != null) {
            output.n(targetDescriptor, 10, J5.c0_2.a, language);
        }
        if ((output.z(targetDescriptor)) || title != null) {
            output.n(targetDescriptor, 11, J5.c0_2.a, title);
        }
        // isDefault, isForced and isExternal are left out when false, so a reader sees them absent
        // and keeps false.
        if ((output.z(targetDescriptor)) || isDefault) {
            output.r(targetDescriptor, 12, isDefault);
        }
        if ((output.z(targetDescriptor)) || isForced) {
            output.r(targetDescriptor, 13, isForced);
        }
        if ((output.z(targetDescriptor)) || isExternal) {
            output.r(targetDescriptor, 14, isExternal);
        }
        if ((output.z(targetDescriptor)) || hdrFormat != null) {
            // hdrFormat is index 15, after the three booleans, even though it is a string.
            output.n(targetDescriptor, 15, J5.c0_2.a, hdrFormat);
        }
        output.b(targetDescriptor);
    }

    @Override
    public final F5.a_2[] b() {
        J5.D_2 intSerializer = J5.D_2.a;
        J5.c0_2 stringSerializer = J5.c0_2.a;
        F5.a_2 profileSerializer = NavigationRailKt.nullable(stringSerializer);
        F5.a_2 bitDepthSerializer = NavigationRailKt.nullable(intSerializer);
        F5.a_2 widthSerializer = NavigationRailKt.nullable(intSerializer);
        F5.a_2 heightSerializer = NavigationRailKt.nullable(intSerializer);
        F5.a_2 frameRateSerializer = NavigationRailKt.nullable(J5.r_2.a);
        F5.a_2 channelsSerializer = NavigationRailKt.nullable(intSerializer);
        F5.a_2 channelLayoutSerializer = NavigationRailKt.nullable(stringSerializer);
        F5.a_2 languageSerializer = NavigationRailKt.nullable(stringSerializer);
        F5.a_2 titleSerializer = NavigationRailKt.nullable(stringSerializer);
        F5.a_2 hdrFormatSerializer = NavigationRailKt.nullable(stringSerializer);
        // Positions 12 to 14 are the three boolean serializers, and 15 is hdrFormat. The order
        // must equal the element indices.
        return new F5.a_2[]{intSerializer, stringSerializer, stringSerializer, profileSerializer, bitDepthSerializer, widthSerializer, heightSerializer, frameRateSerializer, channelsSerializer, channelLayoutSerializer, languageSerializer, titleSerializer, J5.g_2.a, J5.g_2.a, J5.g_2.a, hdrFormatSerializer};
    }

    @Override
    public final Object c(I5.c_2 decoder) {
        H5.g_2 targetDescriptor = descriptor;
        I5.a_2 input = decoder.a(targetDescriptor);
        int index;
        String kind;
        String codec;
        String profile;
        Integer bitDepth;
        Integer width;
        Integer height;
        Double frameRate;
        Integer channels;
        String channelLayout;
        String language;
        String title;
        boolean isDefault;
        boolean isForced;
        boolean isExternal;
        String hdrFormat;
        int decodedMask;
        boolean keepDecoding = true;
        index = 0;
        kind = null;
        codec = null;
        profile = null;
        bitDepth = null;
        width = null;
        height = null;
        frameRate = null;
        channels = null;
        channelLayout = null;
        language = null;
        title = null;
        isDefault = false;
        isForced = false;
        isExternal = false;
        // Starting values, kept when an element is absent: 0 for index, null for objects, false
        // for booleans.
        hdrFormat = null;
        // The bit for element n is 1 << n, from 1 for index to 32768 for hdrFormat. For example, a
        // stream with only index, kind, codec, width and height gives 1+2+4+32+64 = 103.
        decodedMask = 0;
        while (keepDecoding) {
            int elementIndex = input.l(targetDescriptor);
            switch (elementIndex) {
                case -1: {
                    keepDecoding = false;
                    continue;
                }
                case 0: {
                    // index is read as an int with j, matching the y write at index 0.
                    index = input.j(targetDescriptor, 0);
                    decodedMask = decodedMask | 1;
                    continue;
                }
                case 1: {
                    kind = input.e(targetDescriptor, 1);
                    decodedMask = decodedMask | 2;
                    continue;
                }
                case 2: {
                    codec = input.e(targetDescriptor, 2);
                    decodedMask = decodedMask | 4;
                    continue;
                }
                case 3: {
                    J5.c0_2 stringSerializer = J5.c0_2.a;
                    // The current value is passed in, and it is null the first time this element
                    // appears.
                    profile = (String) input.u(targetDescriptor, 3, stringSerializer, profile);
                    decodedMask = decodedMask | 8;
                    continue;
                }
                case 4: {
                    J5.D_2 intSerializer = J5.D_2.a;
                    bitDepth = (Integer) input.u(targetDescriptor, 4, intSerializer, bitDepth);
                    decodedMask = decodedMask | 16;
                    continue;
                }
                case 5: {
                    J5.D_2 intSerializer = J5.D_2.a;
                    width = (Integer) input.u(targetDescriptor, 5, intSerializer, width);
                    decodedMask = decodedMask | 32;
                    continue;
                }
                case 6: {
                    J5.D_2 intSerializer = J5.D_2.a;
                    height = (Integer) input.u(targetDescriptor, 6, intSerializer, height);
                    decodedMask = decodedMask | 64;
                    continue;
                }
                case 7: {
                    J5.r_2 doubleSerializer = J5.r_2.a;
                    frameRate = (Double) input.u(targetDescriptor, 7, doubleSerializer, frameRate);
                    decodedMask = decodedMask | 128;
                    continue;
                }
                case 8: {
                    J5.D_2 intSerializer = J5.D_2.a;
                    channels = (Integer) input.u(targetDescriptor, 8, intSerializer, channels);
                    decodedMask = decodedMask | 256;
                    continue;
                }
                case 9: {
                    J5.c0_2 stringSerializer = J5.c0_2.a;
                    channelLayout = (String) input.u(targetDescriptor, 9, stringSerializer, channelLayout);
                    decodedMask = decodedMask | 512;
                    continue;
                }
                case 10: {
                    J5.c0_2 stringSerializer = J5.c0_2.a;
                    language = (String) input.u(targetDescriptor, 10, stringSerializer, language);
                    decodedMask = decodedMask | 1024;
                    continue;
                }
                case 11: {
                    J5.c0_2 stringSerializer = J5.c0_2.a;
                    title = (String) input.u(targetDescriptor, 11, stringSerializer, title);
                    decodedMask = decodedMask | 2048;
                    continue;
                }
                case 12: {
                    isDefault = input.A(targetDescriptor, 12);
                    decodedMask = decodedMask | 4096;
                    continue;
                }
                case 13: {
                    isForced = input.A(targetDescriptor, 13);
                    decodedMask = decodedMask | 8192;
                    continue;
                }
                case 14: {
                    isExternal = input.A(targetDescriptor, 14);
                    decodedMask = decodedMask | 16384;
                    continue;
                }
                case 15: {
                    J5.c0_2 stringSerializer = J5.c0_2.a;
                    hdrFormat = (String) input.u(targetDescriptor, 15, stringSerializer, hdrFormat);
                    decodedMask = decodedMask | 32768;
                    continue;
                }
                default: {
                    // An unknown index throws. A duplicate index overwrites the value and sets the
                    // same bit again.
                    throw new F5.f_2(elementIndex);
                }
            }
        }
        input.b(targetDescriptor);
        return new MediaStream(decodedMask, index, kind, codec, profile, bitDepth, width, height, frameRate, channels, channelLayout, language, title, isDefault, isForced, isExternal, hdrFormat);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
