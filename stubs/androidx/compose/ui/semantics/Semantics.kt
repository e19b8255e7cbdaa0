// Stand-in for Compose UI semantics (androidx.compose.ui.semantics): property keys set through `var x by Key` delegates.
package androidx.compose.ui.semantics

import kotlin.reflect.KProperty

/** Receives semantics values; what a node says about itself to accessibility and tests. */
open class SemanticsPropertyReceiver {
    val values = HashMap<SemanticsPropertyKey<*>, Any?>()
}

class SemanticsPropertyKey<T>(val name: String) {
    operator fun getValue(thisRef: SemanticsPropertyReceiver, property: KProperty<*>): T =
        throw UnsupportedOperationException("You cannot retrieve a semantics property directly")

    operator fun setValue(thisRef: SemanticsPropertyReceiver, property: KProperty<*>, value: T) {
        thisRef.values[this] = value
    }
}

data class ProgressBarRangeInfo(val current: Float, val range: ClosedFloatingPointRange<Float>, val steps: Int = 0) {
    companion object {
        val Indeterminate = ProgressBarRangeInfo(0f, 0f..0f)
    }
}

object SemanticsProperties {
    val StateDescription = SemanticsPropertyKey<String>("StateDescription")
    val ProgressBarRangeInfo = SemanticsPropertyKey<ProgressBarRangeInfo>("ProgressBarRangeInfo")
}

var SemanticsPropertyReceiver.stateDescription by SemanticsProperties.StateDescription
var SemanticsPropertyReceiver.progressBarRangeInfo by SemanticsProperties.ProgressBarRangeInfo

/** The delegated semantics properties, in declaration order. */
object SemanticsDelegates {
    val properties: Array<KProperty<*>> = arrayOf(SemanticsPropertyReceiver::stateDescription, SemanticsPropertyReceiver::progressBarRangeInfo)
}
