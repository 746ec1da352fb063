package app.guide

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

/** Updates [ProduceStateScope.value] with the current time once per second. */
internal suspend fun ProduceStateScope<Long>.tickSeconds() {
    while (true) {
        // The delay comes before the write, so the first update arrives one second after start.
        delay(1000)
        value = System.currentTimeMillis()
    }
}

/** The clock's producer, as GuideComponents.channelList remembers it: [tickSeconds]. */
class SecondTicker(arity: Int, completion: Any?) : suspend (ProduceStateScope<Long>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Long>) = scope.tickSeconds()
}
