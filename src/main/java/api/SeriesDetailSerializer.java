/*
 * Converts SeriesDetail objects to and from kotlinx.serialization formats as a structure of
 * eighteen elements, of which only id and title are required. The descriptor in the static block
 * fixes names, indices and optionality, and childSerializers, serialize and deserialize must agree
 * with it index by index. serialize always writes id and title. It writes each other element only
 * when it differs from its default (null, the empty list, or a fresh Images) or when the format
 * asks for defaults. deserialize collects elements in input order into locals, tracks which ones
 * arrived in an int bit mask, and hands the mask and the values to the SeriesDetail constructor.
 */
package api;

import kotlin.collections.EmptyList;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

/**
 * The generated serializer for the [SeriesDetail] class.
 */
public final class SeriesDetailSerializer implements GeneratedSerializer {
  /**
   * Declared before the static block, so it is already set when the descriptor is built with it.
   */
  public static final SeriesDetailSerializer INSTANCE = new SeriesDetailSerializer();

  /**
   * Assigned once in the static block and describes elements 0 to 17 in index order.
   */
  private static final SerialDescriptor descriptor;

  /**
   * Returns one serializer per index from 0 to 17. Elements with a null default are wrapped to
   * accept null. Indices 6, 14, 15, 16 and 17 take the lazily held serializers in the same slots
   * of SeriesDetail.childSerializers, which serialize and deserialize also use, so all three share
   * one serializer per list element.
   */
  @Override
  public KSerializer[] childSerializers() {
    Lazy[] childSerializers = SeriesDetail.childSerializers;
    return new KSerializer[]{
      LongSerializer.INSTANCE,
      StringSerializer.INSTANCE,
      BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
      BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
      BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
      BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
      (KSerializer) childSerializers[6].getValue(),
      BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
      BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
      BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
      ImagesSerializer.serializer,
      BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
      BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
      BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
      (KSerializer) childSerializers[14].getValue(),
      (KSerializer) childSerializers[15].getValue(),
      (KSerializer) childSerializers[16].getValue(),
      (KSerializer) childSerializers[17].getValue()
    };
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Writes the elements in index order. Reading the fields before beginStructure makes no
   * difference; only the encoder calls must stay between beginStructure and endStructure.
   */
  @Override
  public void serialize(Encoder encoder, Object obj) {
    SeriesDetail value = (SeriesDetail) obj;
    Intrinsics.checkNotNullParameter(value, "value");
    List moreFromStudio = value.moreFromStudio;
    List titlesYouMightLike = value.titlesYouMightLike;
    List studios = value.studios;
    List seasons = value.seasons;
    Boolean favorite = value.favorite;
    String latestEpisodeAddedAt = value.latestEpisodeAddedAt;
    Long unwatchedEpisodeCount = value.unwatchedEpisodeCount;
    Images images = value.images;
    SerialDescriptor serialDesc = descriptor;
    CompositeEncoder output = encoder.beginStructure(serialDesc);
    Lazy[] childSerializers = SeriesDetail.childSerializers;
    long id = value.id;
    String title = value.title;
    String addedAt = value.addedAt;
    String contentRating = value.contentRating;
    Double communityRating = value.communityRating;
    List genres = value.genres;
    String status = value.status;
    String overview = value.overview;
    Integer year = value.year;
    String sortTitle = value.sortTitle;
    // id is a primitive long with no null case, and together with title it is always written.
    output.encodeLongElement(serialDesc, 0, id);
    output.encodeStringElement(serialDesc, 1, title);
    // A nullable optional element is skipped when it is null, unless the format asks for defaults.
    // In that case deserialize leaves the local null and bit 2 clear.
    if (output.shouldEncodeElementDefault(serialDesc, 2) || sortTitle != null) {
      output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, sortTitle);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 3) || year != null) {
      output.encodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, year);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 4) || overview != null) {
      output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, overview);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 5) || status != null) {
      output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, status);
    }
    // genres is omitted when it equals the empty list.
    if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(genres, EmptyList.INSTANCE)) {
      output.encodeSerializableElement(serialDesc, 6, (KSerializer) childSerializers[6].getValue(), genres);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 7) || communityRating != null) {
      output.encodeNullableSerializableElement(serialDesc, 7, DoubleSerializer.INSTANCE, communityRating);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 8) || contentRating != null) {
      output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, contentRating);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 9) || addedAt != null) {
      output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, addedAt);
    }
    // images is compared by equals with a newly built Images(), so a value equal to the
    // no-argument Images is omitted. This check constructs one Images on every call.
    if (output.shouldEncodeElementDefault(serialDesc, 10) || !Intrinsics.areEqual(images, new Images())) {
      output.encodeSerializableElement(serialDesc, 10, ImagesSerializer.serializer, images);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 11) || unwatchedEpisodeCount != null) {
      output.encodeNullableSerializableElement(serialDesc, 11, LongSerializer.INSTANCE, unwatchedEpisodeCount);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 12) || latestEpisodeAddedAt != null) {
      output.encodeNullableSerializableElement(serialDesc, 12, StringSerializer.INSTANCE, latestEpisodeAddedAt);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 13) || favorite != null) {
      output.encodeNullableSerializableElement(serialDesc, 13, BooleanSerializer.INSTANCE, favorite);
    }
    // The lists at indices 14 to 17 follow the same empty-list rule as genres.
    if (output.shouldEncodeElementDefault(serialDesc, 14) || !Intrinsics.areEqual(seasons, EmptyList.INSTANCE)) {
      output.encodeSerializableElement(serialDesc, 14, (KSerializer) childSerializers[14].getValue(), seasons);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 15) || !Intrinsics.areEqual(studios, EmptyList.INSTANCE)) {
      output.encodeSerializableElement(serialDesc, 15, (KSerializer) childSerializers[15].getValue(), studios);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 16) || !Intrinsics.areEqual(titlesYouMightLike, EmptyList.INSTANCE)) {
      output.encodeSerializableElement(serialDesc, 16, (KSerializer) childSerializers[16].getValue(), titlesYouMightLike);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 17) || !Intrinsics.areEqual(moreFromStudio, EmptyList.INSTANCE)) {
      output.encodeSerializableElement(serialDesc, 17, (KSerializer) childSerializers[17].getValue(), moreFromStudio);
    }
    // Closes the structure after index 17; nothing may be written after this call.
    output.endStructure(serialDesc);
  }

  /**
   * Reads elements until the decoder reports the end, then builds the object from whatever was
   * found.
   */
  @Override
  public Object deserialize(Decoder decoder) {
    SerialDescriptor serialDesc = descriptor;
    CompositeDecoder input = decoder.beginStructure(serialDesc);
    Lazy[] childSerializers = SeriesDetail.childSerializers;

    // id starts at 0L because a long cannot be null. Bit 0 of seen0 is the only way to tell an
    // absent id from an id read as 0.
    long id = 0L;
    String title = null;
    String sortTitle = null;
    Integer year = null;
    String overview = null;
    String status = null;
    List genres = null;
    Double communityRating = null;
    String contentRating = null;
    String addedAt = null;
    Images images = null;
    Long unwatchedEpisodeCount = null;
    String latestEpisodeAddedAt = null;
    Boolean favorite = null;
    List seasons = null;
    List studios = null;
    List titlesYouMightLike = null;
    List moreFromStudio = null;
    // Bit i is set when element i is read. For example, input with only id, title and images gives
    // 0b10000000011, which is 1027. The highest bit, 17, is 131072, so all eighteen bits fit in an
    // int.
    int seen0 = 0;
    boolean reading = true;

    while (reading) {
      // Returns -1 once the structure is exhausted, which ends the loop; the order of indices
      // follows the input.
      int index = input.decodeElementIndex(serialDesc);
      switch (index) {
        case -1:
          reading = false;
          break;
        case 0:
          id = input.decodeLongElement(serialDesc, 0);
          seen0 |= 0b1;
          break;
        case 1:
          title = input.decodeStringElement(serialDesc, 1);
          seen0 |= 0b10;
          break;
        case 2:
          // The value read so far is passed as the previous value, which only matters if the
          // element is repeated in the input.
          sortTitle = (String) input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, sortTitle);
          seen0 |= 0b100;
          break;
        case 3:
          year = (Integer) input.decodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, year);
          seen0 |= 0b1000;
          break;
        case 4:
          overview = (String) input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, overview);
          seen0 |= 0b10000;
          break;
        case 5:
          status = (String) input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, status);
          seen0 |= 0b100000;
          break;
        case 6:
          genres = (List) input.decodeSerializableElement(serialDesc, 6, (KSerializer) childSerializers[6].getValue(), genres);
          seen0 |= 0b1000000;
          break;
        case 7:
          communityRating = (Double) input.decodeNullableSerializableElement(serialDesc, 7, DoubleSerializer.INSTANCE, communityRating);
          seen0 |= 0b10000000;
          break;
        case 8:
          contentRating = (String) input.decodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, contentRating);
          seen0 |= 0b100000000;
          break;
        case 9:
          addedAt = (String) input.decodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, addedAt);
          seen0 |= 0b1000000000;
          break;
        case 10:
          // On the first occurrence the previous value is null; ImagesSerializer.serializer
          // decodes the nested structure.
          images = (Images) input.decodeSerializableElement(serialDesc, 10, ImagesSerializer.serializer, images);
          seen0 |= 0b10000000000;
          break;
        case 11:
          unwatchedEpisodeCount = (Long) input.decodeNullableSerializableElement(serialDesc, 11, LongSerializer.INSTANCE, unwatchedEpisodeCount);
          seen0 |= 0b100000000000;
          break;
        case 12:
          latestEpisodeAddedAt = (String) input.decodeNullableSerializableElement(serialDesc, 12, StringSerializer.INSTANCE, latestEpisodeAddedAt);
          seen0 |= 0b1000000000000;
          break;
        case 13:
          favorite = (Boolean) input.decodeNullableSerializableElement(serialDesc, 13, BooleanSerializer.INSTANCE, favorite);
          seen0 |= 0b10000000000000;
          break;
        case 14:
          seasons = (List) input.decodeSerializableElement(serialDesc, 14, (KSerializer) childSerializers[14].getValue(), seasons);
          seen0 |= 0b100000000000000;
          break;
        case 15:
          studios = (List) input.decodeSerializableElement(serialDesc, 15, (KSerializer) childSerializers[15].getValue(), studios);
          seen0 |= 0b1000000000000000;
          break;
        case 16:
          titlesYouMightLike = (List) input.decodeSerializableElement(serialDesc, 16, (KSerializer) childSerializers[16].getValue(), titlesYouMightLike);
          seen0 |= 0b10000000000000000;
          break;
        case 17:
          moreFromStudio = (List) input.decodeSerializableElement(serialDesc, 17, (KSerializer) childSerializers[17].getValue(), moreFromStudio);
          seen0 |= 0b100000000000000000;
          break;
        default:
          // An index outside 0 to 17 is rejected, not ignored.
          throw new UnknownFieldException(index);
      }
    }
    // Closes the structure before the constructor runs.
    input.endStructure(serialDesc);
    return new SeriesDetail(
      seen0,
      id,
      title,
      sortTitle,
      year,
      overview,
      status,
      genres,
      communityRating,
      contentRating,
      addedAt,
      images,
      unwatchedEpisodeCount,
      latestEpisodeAddedAt,
      favorite,
      seasons,
      studios,
      titlesYouMightLike,
      moreFromStudio
    );
  }

  static {
    // The count of 18 must equal the length of childSerializers and the number of addElement
    // calls.
    PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.SeriesDetail", INSTANCE, 18);
    // id and title are the only elements marked non-optional; every other element has a default
    // that serialize may skip.
    serialDesc.addElement("id", false);
    serialDesc.addElement("title", false);
    serialDesc.addElement("sortTitle", true);
    serialDesc.addElement("year", true);
    serialDesc.addElement("overview", true);
    serialDesc.addElement("status", true);
    serialDesc.addElement("genres", true);
    serialDesc.addElement("communityRating", true);
    serialDesc.addElement("contentRating", true);
    serialDesc.addElement("addedAt", true);
    serialDesc.addElement("images", true);
    serialDesc.addElement("unwatchedEpisodeCount", true);
    serialDesc.addElement("latestEpisodeAddedAt", true);
    serialDesc.addElement("favorite", true);
    serialDesc.addElement("seasons", true);
    serialDesc.addElement("studios", true);
    serialDesc.addElement("titlesYouMightLike", true);
    serialDesc.addElement("moreFromStudio", true);
    descriptor = serialDesc;
  }
}
