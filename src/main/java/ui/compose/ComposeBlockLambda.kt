/*
 * Builds, inside a BoxWithConstraints, a live-position ruler for the guide whose horizontal
 * positions are fractions of the available width. ComposeBlockLambda.invoke receives the box
 * scope, the Composer and the change flags, and decides whether to run or skip. When it runs, it
 * emits in order an optional label, a title, a full-width track, a played bar, a tick and a
 * circular marker. Each element is placed with an offset from the box's top-left. The x values
 * come from the played and target fractions, and the y values line up on one centre line.
 */
@file:OptIn(InternalComposeApi::class)

package ui.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import app.catalog.QuicksilverUtils
import androidx.compose.ui.text.font.FontWeight
import app.media.session.DrawableFactory
import app.guide.GuideComponents
import app.guide.LiveTimelinePositions
import app.guide.PlayerTheme
import app.ui.compose.ComposeCalls
import app.ui.tasks.LayoutHelpers

/**
 * One class serves several lambdas, picked by caseIndex; the two captures and three arguments are
 * cast per case, so a caseIndex paired with captures of other types throws ClassCastException. Case 2
 * draws the guide's live ruler; the others are left out (ComposeBlockLambdaCases).
 */
class `ComposeBlockLambda`(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any =
        when (caseIndex) {
            2 -> {
                // firstCapture supplies the played and target fractions and secondCapture the
                // optional label text; a null label drops the label element.
                val style = firstCapture as LiveTimelinePositions
                val label = secondCapture as String?
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                // p3 carries Compose change bits; when the scope's bits are still unknown (0),
                // they are filled from composer.changed, with 4 meaning changed and 2 unchanged.
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                // When the masked flags equal 18, the composer may skip the whole ruler and take
                // the skipToGroupEnd branch; flags and 1 is passed along with that test.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // Played and target fractions scale maxWidth into x positions: with maxWidth
                    // 300, played 0.5 and target 0.8, widthDp is 150 and heightDp is 240, the
                    // latter used below as a horizontal offset, not a height.
                    val widthDp = ComposeCalls.maxWidth(scope) * style.played
                    val heightDp = ComposeCalls.maxWidth(scope) * style.target
                    if (label != null) {
                        // Both branches open a replace group so the single endReplaceGroup below
                        // always closes one, keeping the group structure balanced whether or not a
                        // label is present.
                        composer.startReplaceGroup(639989542)
                        // The label starts 16 left of the played position, then is clamped to the
                        // range 0 to maxWidth - 48: played 150 gives 134, while played 6 gives
                        // -10, which is raised to 0.
                        val maxWidthDp = widthDp - 16
                        var sized =
                            Dp(maxWidthDp)
                        var minDp = Dp(0f)
                        val maxDp =
                            Dp(ComposeCalls.maxWidth(scope) - 48)
                        // Throws when the box is narrower than 48, because the upper bound then
                        // falls below 0.
                        if (minDp.compareTo(maxDp) > 0) {
                            throw IllegalArgumentException(
                                "Cannot coerce value to an empty range: maximum $maxDp is less than minimum $minDp.",
                            )
                        }
                        sized = if (sized.compareTo(minDp) < 0) {
                            minDp
                        } else if (sized.compareTo(maxDp) > 0) {
                            maxDp
                        } else {
                            sized
                        }
                        LayoutHelpers.autoSizeText(
                            label,
                            ComposeCalls.offset(
                                Modifier,
                                sized.value,
                                0f,
                            ),
                            GuideComponents.highlightColor,
                            QuicksilverUtils.sp(10),
                            FontWeight.SemiBold,
                            null,
                            0L,
                            1,
                            0,
                            composer,
                            12610944,
                            352,
                        )
                    } else {
                        composer.startReplaceGroup(-1644520816)
                    }
                    composer.endReplaceGroup()
                    // The title text comes from a string resource looked up through the composer.
                    val titleText =
                        DrawableFactory.string(
                            2131886452,
                            composer,
                        )
                    // The title sits 6 past the target position, capped at maxWidth - 28 with no
                    // lower bound: target 285 in a 300-wide box gives 291, which is capped to 272.
                    val titleWidthDp = heightDp + 6
                    val maxTitleWidth =
                        Dp(ComposeCalls.maxWidth(scope) - 28)

                    var minDp = Dp(titleWidthDp)
                    if (minDp.compareTo(maxTitleWidth) > 0) {
                        minDp = maxTitleWidth
                    }
                    val titleSized = minDp
                    val labelColor = GuideComponents.labelColor
                    LayoutHelpers.autoSizeText(
                        titleText,
                        ComposeCalls.offset(
                            Modifier,
                            titleSized.value,
                            0f,
                        ),
                        labelColor,
                        QuicksilverUtils.sp(9),
                        FontWeight.SemiBold,
                        null,
                        QuicksilverUtils.sp(1),
                        1,
                        0,
                        composer,
                        14183808,
                        288,
                    )
                    // This is the shared y offset for the track and the played bar; both are 4
                    // high, so their centre line is at 22.
                    val rulerStartDp = 20f
                    val rulerWidth1 =
                        ComposeCalls.height(
                            ComposeCalls.fillMaxWidth(
                                ComposeCalls.offset(
                                    Modifier,
                                    0f,
                                    rulerStartDp,
                                ),
                                1f,
                            ),
                            4f,
                        )
                    // The track is drawn across the full width in a fixed color, with corners
                    // rounded by 2.
                    val dividerColor = Color(1089793505).value.toLong()
                    val dividerStrokeWidth = 2f
                    val dividerBrush =
                        ComposeCalls.roundedCorner(dividerStrokeWidth)
                    LayoutHelpers.spacer(
                        ComposeCalls.background(
                            rulerWidth1,
                            dividerColor,
                            dividerBrush,
                        ),
                        composer,
                        0,
                    )

                    // The played bar covers the same strip as the track from x 0 to widthDp in
                    // primaryText color, and is drawn after the track so it appears on top.
                    val liveRow = ComposeCalls.width(
                        ComposeCalls.offset(
                            Modifier,
                            0f,
                            rulerStartDp,
                        ),
                        widthDp,
                    )
                    val liveRowWidthValue = ComposeCalls.height(liveRow, 4f)
                    val primaryColor = PlayerTheme.primaryText
                    val primaryBrush =
                        ComposeCalls.roundedCorner(dividerStrokeWidth)
                    LayoutHelpers.spacer(
                        ComposeCalls.background(
                            liveRowWidthValue,
                            primaryColor,
                            primaryBrush,
                        ),
                        composer,
                        0,
                    )

                    // The tick is 2 wide and starts at heightDp - 1, so it is centred on the
                    // target position; it spans y 14 to 30, so its centre is also at 22.
                    val tailRowHeightDp = heightDp - 1
                    val tailRow = ComposeCalls.offset(Modifier, tailRowHeightDp, 14f)
                    val tailWidthValue = ComposeCalls.width(tailRow, dividerStrokeWidth)
                    val tailRowWidthValue = ComposeCalls.height(tailWidthValue, 16f)
                    val tailBrush =
                        RectangleShape
                    LayoutHelpers.spacer(
                        ComposeCalls.background(
                            tailRowWidthValue,
                            labelColor,
                            tailBrush,
                        ),
                        composer,
                        0,
                    )

                    // The marker is a 14-wide circle at x widthDp - 7 and y 15, centred on the
                    // played end at y 22. It is filled with highlightColor and ringed with a
                    // 2-wide primaryText border.
                    val stripWidthDp = widthDp - 7
                    val stripSize =
                        ComposeCalls.offset(
                            Modifier,
                            stripWidthDp,
                            15f,
                        )
                    val stripOffset =
                        ComposeCalls.size(
                            stripSize,
                            14f,
                        )
                    val stripColor = GuideComponents.highlightColor
                    val stripBrush = CircleShape
                    val cardModifier = ComposeCalls.background(
                        stripOffset,
                        stripColor,
                        stripBrush,
                    )
                    val stripBorderWidth = 2f
                    val stripBorderColor = primaryColor
                    val stripBorderBrush = stripBrush
                    val stripWithBorder = DrawableFactory.border(
                        cardModifier,
                        stripBorderWidth,
                        stripBorderColor,
                        stripBorderBrush,
                    )
                    LayoutHelpers.spacer(
                        stripWithBorder,
                        composer,
                        0,
                    )
                } else {
                    // On skip nothing is emitted, and the previous output stays in place.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> throw IllegalArgumentException("No ComposeBlockLambda case $caseIndex")
        }
}
