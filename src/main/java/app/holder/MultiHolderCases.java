// Left out of the build: the kinds of MultiHolder that no built class creates, moved here unchanged (kind 7,
// the image provider's target, stays in MultiHolder). They repeat library code under invented names: media3's
// DRM source, extractors, HLS line reader and loudness controller, a TintTypedArray, a canvas draw scope, Guava's
// ToStringHelper and an SVG renderer; kind 8 wraps live-TV track outputs.
package app.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;

import app.iptv.H264SampleBuffer;
import app.iptv.JumpDetectingOutput;
import app.iptv.TimestampJumpDetector;
import async.CoroutineLauncher;
import audio.LoudnessUpdateListener;
import audio.LoudnessUpdater;
import callback.Callback;
import check.Guards;
import collect.ArrayFrozenList;
import collect.CollectHelpers;
import collect.FrozenList;
import collect.FrozenListBuilder;
import collect.FrozenListIterator;
import collect.FrozenMap;
import collect.FrozenSet;
import common.FontCallback;
import common.HttpLicenseCallback;
import compat.LoudnessControllers;
import datasource.DataReader;
import datasource.HttpSourceFactory;
import draw.ScopeTransform;
import drawables.DrawableLoader;
import drawing.CanvasScope;
import drm.DefaultDrmSource;
import drm.DrmSource;
import extract.BufferedInput;
import extract.ExtractorSource;
import extract.SeekIndex;
import extract.StreamExtractor;
import extract.StreamOutput;
import extract.TrackSink;
import fonts.FontLoader;
import geometry.Box;
import graphics.DrawSurface;
import image.ImageTarget;
import loading.RetryPolicy;
import media.DrmConfig;
import media.MediaConstants;
import media.PlaybackItem;
import parse.FormatException;
import picture.Picture;
import picture.PictureDrawables;
import playback.TrackListener;
import resources.ColorLists;
import runtime.NullChecks;
import source.PeriodOutput;
import strings.ValueNode;
import svg.SvgContainer;
import svg.SvgElement;
import svg.SvgLength;
import svg.SvgNode;
import svg.SvgRoot;
import tasks.WriteDrawableTask;
import tasks.WriteImageTask;
import text.TextJoiner;
import units.Direction;
import units.PixelDensity;
import widget.DrawableManager;

import org.daldano.androidtv.integration.provider.ImageProvider;
import org.daldano.androidtv.ui.browsing.DestinationFragmentView;

/**
 * The untyped slots owner, aux and state hold different things per kind, as set by the
 * constructor: a context and TypedArray (2), a CanvasScope in state (3), a pending-line queue and
 * reader (4), a codec set, updater and controller (6), a downstream output, listener and jump
 * detector (8), an extractor factory, chosen extractor and input (9), or a class name and value
 * list (11).
 */
public final class MultiHolderCases implements ImageTarget, StreamOutput {
    /**
     * Kind 5 keeps the layout in owner, the destination in aux and the last ComposeView argument
     * in state.
     */
    public MultiHolder(RelativeLayout layout, ComposeView view, DestinationFragmentView destination, ComposeView compose) {
        kind = 5;
        this.owner = layout;
        aux = destination;
        this.state = compose;
    }

    /**
     * Builds a DRM source from config. A license callback over a new HTTP source factory gets the
     * license URI as a string (null when absent) and the force flag. Every configured header is
     * copied into the callback's request properties, and each session track type is checked before
     * the source is made.
     */
    public static DefaultDrmSource createSource(DrmConfig config) {
        HttpSourceFactory factory = new HttpSourceFactory();
        Uri licenseUri = config.licenseUri;
        HttpLicenseCallback callback = new HttpLicenseCallback(licenseUri == null ? null : licenseUri.toString(),
                config.forceDefaultLicenseUri, factory);
        FrozenMap headers = config.requestHeaders;
        // The entry set is built once and stored on the headers map, so later calls reuse it.
        FrozenSet entries = headers.entrySetCache;
        if (entries == null) {
            entries = headers.createEntrySet();
            headers.entrySetCache = entries;
        }
        Iterator iterator = entries.iterate();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // Calling getClass() throws NullPointerException on a null key or value, so a null
            // header never reaches the properties map.
            key.getClass();
            value.getClass();
            HashMap properties = (HashMap) callback.requestProperties;
            // Each put holds the properties map's monitor.
            synchronized (properties) {
                ((HashMap) callback.requestProperties).put(key, value);
            }
        }
        HashMap map = new HashMap<>();
        UUID defaultScheme = MediaConstants.DEFAULT_DRM_SCHEME;
        RetryPolicy policy = new RetryPolicy();
        UUID scheme = config.scheme;
        // A null scheme throws here, before any source is created.
        scheme.getClass();
        boolean multiSession = config.multiSession;
        boolean playClearWithoutKey = config.playClearWithoutKey;
        int[] trackTypes = androidx.leanback.app.i_2.z(config.sessionTrackTypes);
        // Only types 2 and 1 pass. For example, {2, 1} is accepted, while {2, 3} throws from
        // requireArgument on the 3.
        for (int trackType : trackTypes) {
            boolean valid = trackType == 2 || trackType == 1;
            Guards.requireArgument(valid);
        }
        // The source gets its own copy of the track types, so the array built above is not shared
        // with it.
        int[] trackTypesCopy = (int[]) trackTypes.clone();
        DefaultDrmSource source = new DefaultDrmSource(scheme, callback, map, multiSession, trackTypesCopy,
                playClearWithoutKey, policy);
        byte[] keySetId = config.keySetId;
        // The key set id is copied as well, and a null id stays null.
        byte[] keySetIdCopy = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
        // A freshly built source must hold no sessions before its offline key set id is set.
        Guards.requireState(source.sessions.isEmpty());
        source.offlineKeySetId = keySetIdCopy;
        return source;
    }

    // Depth-first search of the tree for the element with the given id.
    public static SvgElement findNodeByName(SvgContainer container, String id) {
        // The container itself is checked first, so it must also be an SvgElement. A null id
        // throws on equals.
        SvgElement element = (SvgElement) container;
        if (id.equals(element.id)) {
            return element;
        }
        // Children that are not SvgElement are skipped. Each child's own id is tested before
        // descending into it, so a matching child wins over anything deeper below it. The search
        // returns null when nothing in the tree matches.
        for (SvgNode node : (List<SvgNode>) container.getChildren()) {
            if (!(node instanceof SvgElement)) {
                continue;
            }
            SvgElement child = (SvgElement) node;
            if (id.equals(child.id)) {
                return child;
            }
            if (node instanceof SvgContainer) {
                SvgElement found = findNodeByName((SvgContainer) node, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Kind 2 holder around the styled attributes resolved from set, attrs and defStyleAttr.
     * recycle() hands the array back when the caller is done.
     */
    public static MultiHolder obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new MultiHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    /**
     * Kind 6. Any previous controller is closed before a new one is created for sessionId, with
     * this holder's listener. Every tracked codec is then offered to the new controller, and one
     * it refuses is dropped from the set through the iterator. For example, with set {c1, c2}
     * where c2 is refused, the set becomes {c1}.
     */
    public void startLoudnessControl(int sessionId) {
        LoudnessCodecController current = (LoudnessCodecController) this.state;
        if (current != null) {
            current.close();
            this.state = null;
        }
        LoudnessCodecController controller = LoudnessControllers.create(sessionId, new LoudnessUpdateListener(this));
        this.state = controller;
        Iterator iterator = ((HashSet) owner).iterator();
        while (iterator.hasNext()) {
            if (!controller.addMediaCodec((MediaCodec) iterator.next())) {
                iterator.remove();
            }
        }
    }

    /**
     * Kind 3: these setters write into the params of the CanvasScope in state, and getCallback and
     * getSize read the same fields.
     */
    public void setCallback(DrawSurface canvas) {
        ((CanvasScope) state).params.canvas = canvas;
    }

    public void setDensity(PixelDensity density) {
        ((CanvasScope) state).params.density = density;
    }

    public void setLayoutDirection(Direction direction) {
        ((CanvasScope) state).params.layoutDirection = direction;
    }

    public void setSize(long size) {
        ((CanvasScope) state).params.size = size;
    }

    @Override
    public void seekMap(SeekIndex p0) {
        // Kind 8: the seek map is null-checked, then handed unchanged to the delegate output.
        NullChecks.checkParameter(p0, "p0");
        ((StreamOutput) owner).seekMap(p0);
    }

    @Override
    public void endTracks() {
        ((StreamOutput) owner).endTracks();
    }

    /**
     * A null localConfig throws. An item without a DRM config gets UNSUPPORTED. Under the owner
     * lock, the source is rebuilt only when the config is not equal to the one cached in aux. Two
     * items with equal configs share one source, and an item with a different config replaces it
     * for all later callers.
     */
    public DrmSource getSource(PlaybackItem item) {
        item.localConfig.getClass();
        DrmConfig config = item.localConfig.drmConfig;
        if (config == null) {
            return DrmSource.UNSUPPORTED;
        }
        DefaultDrmSource source;
        synchronized (owner) {
            if (!config.equals((DrmConfig) aux)) {
                aux = config;
                this.state = createSource(config);
            }
            source = (DefaultDrmSource) this.state;
            // A null source throws here rather than being returned.
            source.getClass();
        }
        return source;
    }

    public DrawSurface getCallback() {
        return ((CanvasScope) state).params.canvas;
    }

    /**
     * Kind 2. A non-zero resource id is resolved through ColorLists with the stored context. If
     * the value has no resource id, or that lookup returns null, the TypedArray's own
     * getColorStateList answers.
     */
    public ColorStateList getColorStateList(int index) {
        TypedArray array = (TypedArray) aux;
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = ColorLists.load((Context) owner, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }

    /**
     * Returns the position of the input that extractFrom created, or -1 before any input exists.
     */
    public long getContentLength() {
        BufferedInput input = (BufferedInput) this.state;
        if (input != null) {
            return input.position;
        }
        return -1L;
    }

    /**
     * A usable width must be present, non-zero and of a unit other than 9, 2 or 3, and the height
     * must meet the same test when present. Anything else yields the box (-1, -1, -1, -1). A
     * missing height is derived from the view box, or set to the width when there is no view box.
     * For example, width 200 with view box 100×50 gives height 50*200/100 = 100, so the result is
     * (0, 0, 200, 100).
     */
    public Box getBounds() {
        SvgRoot root = (SvgRoot) this.owner;
        SvgLength width = root.width;
        SvgLength height = root.height;
        if (width != null && !width.isZero()) {
            int widthUnit = width.unit;
            if (widthUnit != 9 && widthUnit != 2 && widthUnit != 3) {
                float widthValue = width.floatValue();
                float heightValue;
                if (height != null) {
                    int heightUnit;
                    if (height.isZero() || (heightUnit = height.unit) == 9 || heightUnit == 2 || heightUnit == 3) {
                        return new Box(-1.0F, -1.0F, -1.0F, -1.0F);
                    }
                    heightValue = height.floatValue();
                } else {
                    // Without a height, keep the view box's aspect ratio.
                    Box viewBox = ((SvgRoot) this.owner).viewBox;
                    heightValue = viewBox != null ? viewBox.height * widthValue / viewBox.width : widthValue;
                }
                return new Box(0.0F, 0.0F, widthValue, heightValue);
            }
        }
        return new Box(-1.0F, -1.0F, -1.0F, -1.0F);
    }

    /**
     * Kind 2. A non-zero resource id always goes through DrawableLoader with the context, with no
     * fallback if that returns null. Only a value without a resource id falls back to the
     * TypedArray.
     */
    public Drawable getDrawable(int index) {
        TypedArray array = (TypedArray) aux;
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                return DrawableLoader.load((Context) owner, resourceId);
            }
        }
        return array.getDrawable(index);
    }

    /**
     * Unlike getDrawable, there is no TypedArray fallback here: the drawable comes only from the
     * shared DrawableManager, under its lock, and it is null when the index has no value or its
     * resource id is 0.
     */
    public Drawable getDrawableIfKnown(int index) {
        if (((TypedArray) aux).hasValue(index)) {
            int resourceId = ((TypedArray) aux).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableManager manager = DrawableManager.get();
                Context context = (Context) this.owner;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.resourceManager.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    @Override
    public TrackSink track(int id, int type) {
        // Kind 8. The delegate's output is null-checked, and type 2 outputs are wrapped in
        // H264SampleBuffer first.
        TrackSink output = ((StreamOutput) owner).track(id, type);
        NullChecks.checkExpression(output, "track(...)");
        if (type == 2) {
            output = new H264SampleBuffer(output);
        }
        Callback listener = (Callback) aux;
        // Jump detection wraps only types 1 and 2, and only when a listener exists. All wrapped
        // tracks share the one detector in state. For example, type 2 with a listener becomes
        // JumpDetectingOutput(H264SampleBuffer(out)), while type 3 gets the delegate's output as
        // is.
        if (listener == null || type != 2 && type != 1) {
            return output;
        }
        return new JumpDetectingOutput(output, type, (TimestampJumpDetector) state, listener);
    }

    /**
     * Kind 2. The TypedValue is made on first use and reused by later calls. A zero resource id or
     * a restricted context returns null.
     */
    public Typeface getFont(int index, int style, FontCallback callback) {
        int resourceId = ((TypedArray) aux).getResourceId(index, 0);
        if (resourceId != 0) {
            if ((TypedValue) this.state == null) {
                this.state = new TypedValue();
            }
            Context context = (Context) this.owner;
            TypedValue value = (TypedValue) this.state;
            ThreadLocal tempValue = FontLoader.TEMP_VALUE;
            if (!context.isRestricted()) {
                return FontLoader.loadFont(context, resourceId, value, style, callback, true);
            }
        }
        return null;
    }

    public long getSize() {
        return ((CanvasScope) state).params.size;
    }

    // Buffers the next non-blank line, taking queued lines first.
    public boolean hasNextLine() throws IOException {
        // State holds the buffered line, and null means nothing is buffered. Repeated calls don't
        // consume it, so they keep returning true until nextLine takes it. Queued lines are served
        // as they are, without trimming or skipping blanks. Reader lines are trimmed, blank ones
        // are skipped, and false is returned with state null once the reader ends.
        ArrayDeque pending = (ArrayDeque) aux;
        if ((String) state == null) {
            if (!pending.isEmpty()) {
                String line = (String) pending.poll();
                line.getClass();
                state = line;
                return true;
            }
            String line;
            do {
                String read = ((BufferedReader) owner).readLine();
                state = read;
                if (read == null) {
                    return false;
                }
                line = read.trim();
                state = line;
            } while (line.isEmpty());
        }
        return true;
    }

    @Override
    public String toString() {
        // Kind 11 prints the name followed by each value after the head node. For example, owner
        // Foo with values 3 and x gives "Foo{3, x}". Arrays go through deepToString with its outer
        // brackets cut, so int[]{1, 2} prints as [1, 2]. A null value prints as null.
        switch (kind) {
            case 11:
                {
                    StringBuilder builder = new StringBuilder(32);
                    builder.append((String) owner);
                    builder.append('{');
                    ValueNode node = (ValueNode) ((ValueNode) aux).next;
                    String separator = "";
                    while (node != null) {
                        Object value = node.value;
                        builder.append(separator);
                        if (value != null && value.getClass().isArray()) {
                            String text = Arrays.deepToString(new Object[]{value});
                            builder.append(text, 1, text.length() - 1);
                        } else {
                            builder.append(value);
                        }
                        node = (ValueNode) node.next;
                        separator = ", ";
                    }
                    return builder.append('}').toString();
                }
            default:
                return super.toString();
        }
    }

    public void extractFrom(DataReader reader, Uri uri, Map headers, long position, long length, PeriodOutput output) {
        try {
            // Kind 9. Every call makes a new input and stores it in state. Once an extractor has
            // been chosen, later calls return right here, without sniffing or calling init again.
            BufferedInput input = new BufferedInput(reader, position, length);
            state = input;
            if ((StreamExtractor) aux != null) {
                return;
            }
            StreamExtractor[] extractors = ((ExtractorSource) owner).createExtractors(uri, headers);
            int count = extractors.length;
            FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
            CollectHelpers.checkNonNegative("expectedSize", count);
            FrozenListBuilder failures = new FrozenListBuilder(count);
            // A lone extractor is taken without sniffing. Otherwise extractors are tried in order,
            // and the first whose sniff succeeds is kept. An EOFException during a sniff simply
            // moves on to the next extractor.
            if (extractors.length != 1) {
                for (StreamExtractor extractor : extractors) {
                    try {
                        if (extractor.sniff(input)) {
                            aux = extractor;
                            break;
                        }
                        // Sniff failures of each refusing extractor are collected as the loop
                        // goes.
                        failures.addAll(extractor.getSniffFailures());
                    } catch (EOFException e) {
                        // The input ended while sniffing; try the next extractor.
                    } finally {
                        // Unless an extractor was chosen, a sniff may only peek, never advance the
                        // read position. Peeking restarts from zero for the next extractor.
                        Guards.requireState((StreamExtractor) aux != null || input.position == position);
                        input.peekPosition = 0;
                    }
                }
                // When no extractor accepted the stream, a FormatException naming all of them is
                // thrown.
                if ((StreamExtractor) aux == null) {
                    String message = "None of the available extractors ("
                            + new TextJoiner(", ", 9).join(CollectHelpers.transform(FrozenList.copyOf(extractors), new MultiFunction(21)))
                            + ") could read the stream.";
                    uri.getClass();
                    ArrayFrozenList failureList = failures.build();
                    FormatException exception = new FormatException(message, null, false, 1);
                    FrozenList.copyOfList(failureList);
                    throw exception;
                }
            } else {
                aux = extractors[0];
            }
            ((StreamExtractor) aux).init(output);
        } catch (Throwable thrown) {
            // Every failure, FormatException included, leaves through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public String nextLine() throws IOException {
        if (!hasNextLine()) {
            throw new NoSuchElementException();
        }
        // The line is taken and state cleared, so the next hasNextLine call reads a fresh line. At
        // the end of input, this throws NoSuchElementException.
        String line = (String) this.state;
        this.state = null;
        return line;
    }

    public void recycle() {
        ((TypedArray) aux).recycle();
    }

    public void removeMediaCodec(MediaCodec codec) {
        // Only a codec that was in the set is removed from the controller too. The controller is
        // null until startLoudnessControl runs.
        if (((HashSet) owner).remove(codec)) {
            LoudnessCodecController controller = (LoudnessCodecController) this.state;
            if (controller != null) {
                controller.removeMediaCodec(codec);
            }
        }
    }

    // Resolves a quoted "#id" reference to an element, caching lookups.
    public SvgElement resolveReference(String reference) {
        // Matching outer quotes are stripped and their escaped quotes undone. Escaped newlines are
        // then removed, and \A becomes a newline. For example, '#clip1' becomes #clip1 and then
        // the id clip1. The reference must be # plus at least one character, or the result is
        // null.
        SvgElement result = null;
        if (reference != null) {
            if (reference.startsWith("\"") && reference.endsWith("\"")) {
                reference = reference.substring(1, reference.length() - 1).replace("\\\"", "\"");
            } else if (reference.startsWith("'") && reference.endsWith("'")) {
                reference = reference.substring(1, reference.length() - 1).replace("\\'", "'");
            }
            String cleaned = reference.replace("\\\n", "").replace("\\A", "\n");
            if (cleaned.length() > 1 && cleaned.startsWith("#")) {
                String id = cleaned.substring(1);
                HashMap cache = (HashMap) this.state;
                if (id != null && id.length() != 0) {
                    // The root's own id is answered without the cache. Other ids are cached, a
                    // miss stored as null too, so a failed lookup is not searched again.
                    if (id.equals(((SvgRoot) owner).id)) {
                        return (SvgRoot) owner;
                    }
                    if (cache.containsKey(id)) {
                        return (SvgElement) cache.get(id);
                    }
                    result = findNodeByName((SvgRoot) owner, id);
                    cache.put(id, result);
                }
            }
        }
        return result;
    }

    public MultiHolder(int kind) {
        this.kind = kind;
        // Kind 6 starts with an empty codec set and the default loudness updater. Kind 10 leaves
        // every slot null. Any other kind gets a fresh Object in owner, the lock that getSource
        // synchronizes on.
        switch (kind) {
            case 6:
                {
                    LoudnessUpdater updater = LoudnessUpdater.DEFAULT;
                    owner = new HashSet<>();
                    aux = updater;
                    return;
                }
            case 10:
                return;
            default:
                owner = new Object();
                return;
        }
    }

    /**
     * Kind 9 keeps the extractor factory; the chosen extractor and input arrive through
     * extractFrom.
     */
    public MultiHolder(ExtractorSource factory) {
        kind = 9;
        this.owner = factory;
    }

    /**
     * Kind 3 keeps the scope in state, and the ScopeTransform in owner is built over this holder.
     */
    public MultiHolder(CanvasScope scope) {
        kind = 3;
        this.state = scope;
        owner = new ScopeTransform(this);
    }

    public MultiHolder(Context context, TypedArray array) {
        kind = 2;
        this.owner = context;
        aux = array;
    }

    /**
     * Kind 8 null-checks the delegate and makes one jump detector per holder, which every wrapped
     * track shares.
     */
    public MultiHolder(StreamOutput delegate, TrackListener listener) {
        kind = 8;
        NullChecks.checkParameter(delegate, "delegate");
        this.owner = delegate;
        aux = listener;
        state = new TimestampJumpDetector();
    }

    /**
     * Kind 11 puts the head node in both aux and state. toString starts printing at the node after
     * the head.
     */
    public MultiHolder(String className) {
        kind = 11;
        state = aux = new ValueNode(15, false);
        this.owner = className;
    }

    /**
     * Kind 4 serves queued lines before reading from the reader.
     */
    public MultiHolder(ArrayDeque pending, BufferedReader reader) {
        kind = 4;
        aux = pending;
        this.owner = reader;
    }

    /**
     * Kind 0 keeps only the parent, in aux.
     */
    public MultiHolder(HolderParent parent) {
        kind = 0;
        aux = parent;
    }


}
