@file:JvmName("CurrentProgram")

package app.iptv

/** The programme airing at [now] (start <= now < end), or null when none covers it. */
fun currentProgram(now: Long, programs: List<IptvProgram>): IptvProgram? =
    programs.firstOrNull { it.start <= now && now < it.end }
