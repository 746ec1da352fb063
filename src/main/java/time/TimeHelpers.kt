@file:JvmName("TimeHelpers")

package time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.TimeSource

/** Monotonic time marks, as nanoseconds readable from Java. */
object MonotonicTime {
    private val origin = TimeSource.Monotonic.markNow()

    @JvmStatic
    fun markNow(): Long = origin.elapsedNow().inWholeNanoseconds
}

object TimeMarks {
    /** Nanoseconds elapsed since [start], a value from [MonotonicTime.markNow]. */
    @JvmStatic
    fun elapsedNow(start: Long): Long = MonotonicTime.markNow() - start
}

object Durations {
    @JvmField
    val zero: Int = 0

    /** [nanos] nanoseconds expressed in [unit]. */
    @JvmStatic
    fun toDouble(nanos: Long, unit: DurationUnit): Double = nanos.nanoseconds.toDouble(unit)

    /** The text of a Duration held as a long field in Java ("1m 30s"). */
    @JvmStatic
    @JvmName("text")
    fun text(value: Duration): String = value.toString()

    /** [value] in [unit] as a Duration, held as a long in Java. */
    @JvmStatic
    @JvmName("toDuration")
    fun toDuration(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)

    /** The Duration held as a long in Java, as the boxed object that Kotlin callers get. */
    @JvmStatic
    @JvmName("box")
    fun box(value: Duration): Any = value

    /** [value] in [unit] as a boxed Duration, for Java callers that keep it as an Object. */
    @JvmStatic
    fun of(value: Int, unit: DurationUnit): Any = value.toDuration(unit)

    @JvmStatic
    fun of(value: Double, unit: DurationUnit): Any = value.toDuration(unit)

    @JvmStatic
    fun inWholeMilliseconds(duration: Any): Long = (duration as Duration).inWholeMilliseconds
}
