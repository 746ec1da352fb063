package app.home

import androidx.fragment.app.Fragment
import coil3.ImageLoader
import app.media.detail.PreferenceDecoder
import org.koin.core.qualifier.Qualifier

/** Resolves a qualified dependency of [fragment] from its Koin scope; kind 0 is the ImageLoader. */
class QualifiedInjector(
    private val fragment: Fragment,
    private val qualifier: Qualifier,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        else -> PreferenceDecoder.getKoinScope(fragment).get<ImageLoader>(ImageLoader::class, qualifier, null)
    }
}
