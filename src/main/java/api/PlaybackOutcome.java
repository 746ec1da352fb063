/*
 * Immutable record of one playback attempt: identifiers, item and media file, mode and fallback
 * level, result and error details, and optional quality and timing measurements. One constructor
 * serves decoding: it takes a bit mask of which properties were present, rejects input lacking any
 * required one and nulls optional ones that were absent. The other constructor takes every value
 * directly. copy builds an updated outcome from an existing one, choosing per field by mask
 * between the old value and a given one. equals, hashCode and toString cover all twenty-two fields
 * in declaration order.
 */
package api;

import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PlaybackOutcome {
   public final String attemptId;
   public final String playId;
   public final String sessionId;
   public final String itemType;
   public final long itemId;
   public final long mediaFileId;
   public final String mode;
   /**
    * fallbackLevel is a primitive int and is required when decoding (bit 7).
    */
   public final int fallbackLevel;
   public final String result;
   public final String errorClass;
   public final String error;
   /**
    * The measurement fields from here on are boxed Long, Boolean or String, so each can be null.
    * The decoding constructor leaves them null when their bit is absent.
    */
   public final Long startupMs;
   public final Long rebufferCount;
   public final Long rebufferMs;
   public final Long droppedFrames;
   public final String decoderName;
   public final Boolean hardwareDecoder;
   public final Long throughputKbps;
   public final String networkType;
   public final Long watchedMs;
   /**
    * startedAt is required when decoding, even though it sits after the optional measurement
    * fields.
    */
   public final String startedAt;
   public final Long appVersionCode;
   public static final PlaybackOutcomeCompanion Companion = new PlaybackOutcomeCompanion();

   /**
    * Decoding constructor. Bit n of seen marks that the nth property was read, counting in
    * parameter order from attemptId at bit 0.
    */
   public PlaybackOutcome(int seen, String attemptId, String playId, String sessionId, String itemType, long itemId, long mediaFileId, String mode, int fallbackLevel, String result, String errorClass, String error, Long startupMs, Long rebufferCount, Long rebufferMs, Long droppedFrames, String decoderName, Boolean hardwareDecoder, Long throughputKbps, String networkType, Long watchedMs, String startedAt, Long appVersionCode) {
      // every required property must have been decoded; optional ones not seen stay null
      if(1049083 != (seen & 0x1001fb)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1049083, PlaybackOutcomeSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.attemptId = attemptId;
      this.playId = playId;
      // Bit 2 is not in the required mask, so sessionId is optional and falls back to null when
      // absent.
      if((seen & 4) == 0) {
         this.sessionId = null;
      } else {
         this.sessionId = sessionId;
      }
      this.itemType = itemType;
      this.itemId = itemId;
      this.mediaFileId = mediaFileId;
      this.mode = mode;
      this.fallbackLevel = fallbackLevel;
      this.result = result;
      // Bits 9 to 19 and 21 each guard one optional field the same way: when the bit is absent the
      // field is null, whatever argument was passed in.
      if((seen & 0x200) == 0) {
         this.errorClass = null;
      } else {
         this.errorClass = errorClass;
      }
      if((seen & 0x400) == 0) {
         this.error = null;
      } else {
         this.error = error;
      }
      if((seen & 0x800) == 0) {
         this.startupMs = null;
      } else {
         this.startupMs = startupMs;
      }
      if((seen & 0x1000) == 0) {
         this.rebufferCount = null;
      } else {
         this.rebufferCount = rebufferCount;
      }
      if((seen & 0x2000) == 0) {
         this.rebufferMs = null;
      } else {
         this.rebufferMs = rebufferMs;
      }
      if((seen & 0x4000) == 0) {
         this.droppedFrames = null;
      } else {
         this.droppedFrames = droppedFrames;
      }
      if((0x8000 & seen) == 0) {
         this.decoderName = null;
      } else {
         this.decoderName = decoderName;
      }
      if((0x10000 & seen) == 0) {
         this.hardwareDecoder = null;
      } else {
         this.hardwareDecoder = hardwareDecoder;
      }
      if((0x20000 & seen) == 0) {
         this.throughputKbps = null;
      } else {
         this.throughputKbps = throughputKbps;
      }
      if((0x40000 & seen) == 0) {
         this.networkType = null;
      } else {
         this.networkType = networkType;
      }
      if((0x80000 & seen) == 0) {
         this.watchedMs = null;
      } else {
         this.watchedMs = watchedMs;
      }
      // startedAt needs no bit test because bit 20 was already required above.
      this.startedAt = startedAt;
      if((seen & 0x200000) == 0) {
         this.appVersionCode = null;
         return;
      }
      // appVersionCode at bit 21 is the last optional field; the early return above skips this
      // assignment when it is absent.
      this.appVersionCode = appVersionCode;
   }

   // A set bit in mask keeps the outcome's current value instead of the given one.
   public static PlaybackOutcome copy(PlaybackOutcome outcome, String result, String errorClass, String error, Long startupMs, Long rebufferCount, Long rebufferMs, Long droppedFrames, String decoderName, Boolean hardwareDecoder, Long throughputKbps, Long watchedMs, int mask) {
      // The identity, item, mode and fallback fields, plus networkType, startedAt and
      // appVersionCode, are always taken from outcome. For example, a mask with every bit from
      // 0x200 to 0x80000 set and 0x100 clear replaces only result and keeps everything else.
      String attemptId = outcome.attemptId;
      String playId = outcome.playId;
      String sessionId = outcome.sessionId;
      String itemType = outcome.itemType;
      long itemId = outcome.itemId;
      long mediaFileId = outcome.mediaFileId;
      String mode = outcome.mode;
      int fallbackLevel = outcome.fallbackLevel;
      String newResult;
      // The mask reuses the decoding bit layout: bit 8 (0x100) for result up to bit 19 (0x80000)
      // for watchedMs, one bit per field at the same position as in seen.
      if((mask & 0x100) != 0) {
         newResult = outcome.result;
      } else {
         newResult = result;
      }
      String newErrorClass = (mask & 0x200) != 0 ? outcome.errorClass : errorClass;
      String newError = (mask & 0x400) != 0 ? outcome.error : error;
      Long newStartupMs = (mask & 0x800) != 0 ? outcome.startupMs : startupMs;
      Long newRebufferCount = (mask & 0x1000) != 0 ? outcome.rebufferCount : rebufferCount;
      Long newRebufferMs = (mask & 0x2000) != 0 ? outcome.rebufferMs : rebufferMs;
      Long newDroppedFrames = (mask & 0x4000) != 0 ? outcome.droppedFrames : droppedFrames;
      String newDecoderName = (mask & 0x8000) != 0 ? outcome.decoderName : decoderName;
      Boolean newHardwareDecoder = (mask & 0x10000) != 0 ? outcome.hardwareDecoder : hardwareDecoder;
      Long newThroughputKbps = (mask & 0x20000) != 0 ? outcome.throughputKbps : throughputKbps;
      // networkType (bit 18) has no parameter, so 0x40000 in mask has no effect and the old value
      // is kept.
      String networkType = outcome.networkType;
      Long newWatchedMs;
      if((mask & 0x80000) != 0) {
         newWatchedMs = outcome.watchedMs;
      } else {
         newWatchedMs = watchedMs;
      }
      String startedAt = outcome.startedAt;
      Long appVersionCode = outcome.appVersionCode;
      // These checks run on the final values. Passing null for result with 0x100 clear throws,
      // while a null sessionId, error or measurement is accepted.
      Intrinsics.checkNotNullParameter(attemptId, "attemptId");
      Intrinsics.checkNotNullParameter(playId, "playId");
      Intrinsics.checkNotNullParameter(itemType, "itemType");
      Intrinsics.checkNotNullParameter(mode, "mode");
      Intrinsics.checkNotNullParameter(newResult, "result");
      Intrinsics.checkNotNullParameter(startedAt, "startedAt");
      // Goes through the direct constructor, which does no mask handling, so nulls given for
      // optional fields stay null.
      return new PlaybackOutcome(attemptId, playId, sessionId, itemType, itemId, mediaFileId, mode, fallbackLevel, newResult, newErrorClass, newError, newStartupMs, newRebufferCount, newRebufferMs, newDroppedFrames, newDecoderName, newHardwareDecoder, newThroughputKbps, networkType, newWatchedMs, startedAt, appVersionCode);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PlaybackOutcome)) {
         return false;
      } else {
         PlaybackOutcome that = (PlaybackOutcome)other;
         // Fields compare in declaration order. Object fields use Intrinsics.areEqual, where two
         // nulls are equal; the primitive itemId, mediaFileId and fallbackLevel use !=.
         if(!Intrinsics.areEqual(this.attemptId, that.attemptId)) {
            return false;
         } else if(!Intrinsics.areEqual(this.playId, that.playId)) {
            return false;
         } else if(!Intrinsics.areEqual(this.sessionId, that.sessionId)) {
            return false;
         } else if(!Intrinsics.areEqual(this.itemType, that.itemType)) {
            return false;
         } else if(this.itemId != that.itemId) {
            return false;
         } else if(this.mediaFileId != that.mediaFileId) {
            return false;
         } else if(!Intrinsics.areEqual(this.mode, that.mode)) {
            return false;
         } else if(this.fallbackLevel != that.fallbackLevel) {
            return false;
         } else if(!Intrinsics.areEqual(this.result, that.result)) {
            return false;
         } else if(!Intrinsics.areEqual(this.errorClass, that.errorClass)) {
            return false;
         } else if(!Intrinsics.areEqual(this.error, that.error)) {
            return false;
         } else if(!Intrinsics.areEqual(this.startupMs, that.startupMs)) {
            return false;
         } else if(!Intrinsics.areEqual(this.rebufferCount, that.rebufferCount)) {
            return false;
         } else if(!Intrinsics.areEqual(this.rebufferMs, that.rebufferMs)) {
            return false;
         } else if(!Intrinsics.areEqual(this.droppedFrames, that.droppedFrames)) {
            return false;
         } else if(!Intrinsics.areEqual(this.decoderName, that.decoderName)) {
            return false;
         } else if(!Intrinsics.areEqual(this.hardwareDecoder, that.hardwareDecoder)) {
            return false;
         } else if(!Intrinsics.areEqual(this.throughputKbps, that.throughputKbps)) {
            return false;
         } else if(!Intrinsics.areEqual(this.networkType, that.networkType)) {
            return false;
         } else if(!Intrinsics.areEqual(this.watchedMs, that.watchedMs)) {
            return false;
         } else if(!Intrinsics.areEqual(this.startedAt, that.startedAt)) {
            return false;
         } else if(!Intrinsics.areEqual(this.appVersionCode, that.appVersionCode)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Fields are folded in the same order as in equals, with a factor of 31 between steps, and
      // every nullable field contributes 0 when null.
      int hash = StringBuilderHelper.hashCombine(this.attemptId.hashCode() * 31, 31, this.playId);
      String sessionId = this.sessionId;
      // The long fields itemId and mediaFileId go through Long.hashCode, which mixes their upper
      // and lower 32 bits into one int.
      hash = StringBuilderHelper.hashCombine((((StringBuilderHelper.hashCombine((hash + (sessionId == null ? 0 : sessionId.hashCode())) * 31, 31, this.itemType) + Long.hashCode(this.itemId)) * 31) + Long.hashCode(this.mediaFileId)) * 31, 31, this.mode);
      hash = StringBuilderHelper.hashCombine((hash + Integer.hashCode(this.fallbackLevel)) * 31, 31, this.result);
      String errorClass = this.errorClass;
      hash = (hash + (errorClass == null ? 0 : errorClass.hashCode())) * 31;
      String error = this.error;
      hash = (hash + (error == null ? 0 : error.hashCode())) * 31;
      Long startupMs = this.startupMs;
      hash = (hash + (startupMs == null ? 0 : startupMs.hashCode())) * 31;
      Long rebufferCount = this.rebufferCount;
      hash = (hash + (rebufferCount == null ? 0 : rebufferCount.hashCode())) * 31;
      Long rebufferMs = this.rebufferMs;
      hash = (hash + (rebufferMs == null ? 0 : rebufferMs.hashCode())) * 31;
      Long droppedFrames = this.droppedFrames;
      hash = (hash + (droppedFrames == null ? 0 : droppedFrames.hashCode())) * 31;
      String decoderName = this.decoderName;
      hash = (hash + (decoderName == null ? 0 : decoderName.hashCode())) * 31;
      Boolean hardwareDecoder = this.hardwareDecoder;
      hash = (hash + (hardwareDecoder == null ? 0 : hardwareDecoder.hashCode())) * 31;
      Long throughputKbps = this.throughputKbps;
      hash = (hash + (throughputKbps == null ? 0 : throughputKbps.hashCode())) * 31;
      String networkType = this.networkType;
      hash = (hash + (networkType == null ? 0 : networkType.hashCode())) * 31;
      Long watchedMs = this.watchedMs;
      hash = StringBuilderHelper.hashCombine((hash + (watchedMs == null ? 0 : watchedMs.hashCode())) * 31, 31, this.startedAt);
      Long appVersionCode = this.appVersionCode;
      // The last field is added without a trailing multiplication, as in CapabilityOverride.
      return hash + (appVersionCode != null ? appVersionCode.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Lists every field in declaration order; absent optional values print as null.
      StringBuilder builder = new StringBuilder("PlaybackOutcome(attemptId=");
      builder.append(this.attemptId);
      builder.append(", playId=");
      builder.append(this.playId);
      builder.append(", sessionId=");
      builder.append(this.sessionId);
      builder.append(", itemType=");
      builder.append(this.itemType);
      builder.append(", itemId=");
      builder.append(this.itemId);
      builder.append(", mediaFileId=");
      builder.append(this.mediaFileId);
      builder.append(", mode=");
      builder.append(this.mode);
      builder.append(", fallbackLevel=");
      builder.append(this.fallbackLevel);
      builder.append(", result=");
      builder.append(this.result);
      builder.append(", errorClass=");
      builder.append(this.errorClass);
      builder.append(", error=");
      builder.append(this.error);
      builder.append(", startupMs=");
      builder.append(this.startupMs);
      builder.append(", rebufferCount=");
      builder.append(this.rebufferCount);
      builder.append(", rebufferMs=");
      builder.append(this.rebufferMs);
      builder.append(", droppedFrames=");
      builder.append(this.droppedFrames);
      builder.append(", decoderName=");
      builder.append(this.decoderName);
      builder.append(", hardwareDecoder=");
      builder.append(this.hardwareDecoder);
      builder.append(", throughputKbps=");
      builder.append(this.throughputKbps);
      builder.append(", networkType=");
      builder.append(this.networkType);
      builder.append(", watchedMs=");
      builder.append(this.watchedMs);
      builder.append(", startedAt=");
      builder.append(this.startedAt);
      builder.append(", appVersionCode=");
      builder.append(this.appVersionCode);
      builder.append(')');
      return builder.toString();
   }

   /**
    * Direct constructor: it stores every argument as given, with no presence mask, and checks only
    * playId and mode for null.
    */
   public PlaybackOutcome(String attemptId, String playId, String sessionId, String itemType, long itemId, long mediaFileId, String mode, int fallbackLevel, String result, String errorClass, String error, Long startupMs, Long rebufferCount, Long rebufferMs, Long droppedFrames, String decoderName, Boolean hardwareDecoder, Long throughputKbps, String networkType, Long watchedMs, String startedAt, Long appVersionCode) {
      Intrinsics.checkNotNullParameter(playId, "playId");
      Intrinsics.checkNotNullParameter(mode, "mode");
      this.attemptId = attemptId;
      this.playId = playId;
      this.sessionId = sessionId;
      this.itemType = itemType;
      this.itemId = itemId;
      this.mediaFileId = mediaFileId;
      this.mode = mode;
      this.fallbackLevel = fallbackLevel;
      this.result = result;
      this.errorClass = errorClass;
      this.error = error;
      this.startupMs = startupMs;
      this.rebufferCount = rebufferCount;
      this.rebufferMs = rebufferMs;
      this.droppedFrames = droppedFrames;
      this.decoderName = decoderName;
      this.hardwareDecoder = hardwareDecoder;
      this.throughputKbps = throughputKbps;
      this.networkType = networkType;
      this.watchedMs = watchedMs;
      this.startedAt = startedAt;
      this.appVersionCode = appVersionCode;
   }
}
