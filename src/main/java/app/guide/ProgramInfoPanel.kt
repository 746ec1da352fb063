/*
 * Draws a canvas of the programmes overlapping a window that opens at startTime, handing all
 * drawing to TimelineDrawer. The programme list is filtered and turned into LiveCell entries again
 * only when programs or startTime change, and the bold typeface of the current text style backs
 * two remembered paints. The canvas's own semantics are replaced by one description joining every
 * cell's title and time, so accessibility services read the grid as text.
 */
@file:JvmName("ProgramInfoPanel")

package app.guide

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import app.iptv.IptvProgram

internal val TITLE_GOLD = Color(0xFF211B17)

internal val SUBTITLE_BLUE = Color(0xFF2C251F)

/** The two cell colors as TimelineDrawer reads them (packed). */
@JvmField val titleColor: Long = TITLE_GOLD.value.toLong()
/**
 * toLong keeps all 64 bits of the packed ULong unchanged.
 */
@JvmField val subtitleColor: Long = SUBTITLE_BLUE.value.toLong()

@Composable
fun drawProgramInfo(
    programs: List<IptvProgram>,
    startTime: Long,
    highlighted: IptvProgram?,
    focused: Boolean,
    now: State<Long>,
) {
    val listItems = remember(programs, startTime) {
        // Programmes overlapping the two hours from startTime.
        val end = startTime + 7_200_000L
        // A programme stays when it ends after startTime and starts before the window end; one
        // from 9:30 to 10:30 with startTime 10:00 is kept, one ending exactly at 10:00 is not, and
        // cells for programmes begun before startTime get a ‹ before the title.
        programs.filter { it.end > startTime && it.start < end }
            .map { program ->
                LiveCell(
                    program,
                    if (program.start < startTime) "\u2039 ${program.title}" else program.title,
                    
                        "${GuideComponents.formatTime(program.start)} \u2013 ${GuideComponents.formatTime(program.end)}",
                )
            }
    }
    val typeface = LocalFontFamilyResolver.current
        .resolve(LocalTextStyle.current.fontFamily, FontWeight.Bold)
        .value as Typeface
    // Both paints are rebuilt only when the resolved typeface changes.
    val titlePaint = remember(typeface) {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply { this.typeface = typeface }
    }
    val timePaint = remember(typeface) {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply { this.typeface = typeface }
    }
    // An empty window gets a fixed phrase; otherwise cells read as "title, time" joined with ". ".
    val description = remember(listItems) {
        if (listItems.isEmpty()) {
            "No program information"
        } else {
            listItems.joinToString(". ") { "${it.title}, ${it.time}" }
        }
    }
    Canvas(
        Modifier.fillMaxSize().clearAndSetSemantics { contentDescription = description },
    ) {
        TimelineDrawer(now, titlePaint, timePaint, listItems, focused, highlighted, startTime).invoke(this)
    }
}
