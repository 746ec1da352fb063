package app.catalog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import org.daldano.androidtv.ui.AsyncImageView

/**
 * The detail screen's backdrop: the image filling the screen, and a fade over it that darkens the
 * side and bottom where the text stands. [imageUrl] is the URL last loaded.
 */
class BackdropView(context: Context) : FrameLayout(context) {
    val imageView = AsyncImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
    val fadeView = View(context).apply {
        background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(0xF2000000.toInt(), 0xB3000000.toInt(), 0x33000000),
        )
        visibility = View.INVISIBLE
    }
    var imageUrl: String? = null

    init {
        addView(imageView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(fadeView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}

/**
 * The root of the detail screen: the fragment's own views under a message overlay, and a loading
 * spinner that [showLoadingRunnable] shows (posted with a delay, so quick loads never show it).
 */
class DetailRootView(context: Context, content: View) : FrameLayout(context) {
    val overlay = ErrorOverlayView(context, content)
    val loadingView = ProgressBar(context).apply { visibility = View.GONE }
    val showLoadingRunnable = Runnable { loadingView.visibility = View.VISIBLE }

    init {
        addView(overlay, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(loadingView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Cancels a pending spinner and hides a shown one. */
    fun hideLoading() {
        removeCallbacks(showLoadingRunnable)
        loadingView.visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(showLoadingRunnable)
        super.onDetachedFromWindow()
    }
}
