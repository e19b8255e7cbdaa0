// Stand-in for Compose UI semantics (semantics.*): property keys set through `var x by Key` delegates.
package semantics

import kotlin.reflect.KProperty

/** Receives semantics values; what a node says about itself to accessibility and tests. */
open class SemanticsReceiver {
    val values = HashMap<SemanticsPropertyKey<*>, Any?>()
}

class SemanticsPropertyKey<T>(val name: String) {
    operator fun getValue(thisRef: SemanticsReceiver, property: KProperty<*>): T =
        throw UnsupportedOperationException("You cannot retrieve a semantics property directly")

    operator fun setValue(thisRef: SemanticsReceiver, property: KProperty<*>, value: T) {
        thisRef.values[this] = value
    }
}

/** ProgressBarRangeInfo. */
data class RangeInfo(val current: Float, val range: ClosedFloatingPointRange<Float>, val steps: Int = 0) {
    companion object {
        val Indeterminate = RangeInfo(0f, 0f..0f)
    }
}

object SemanticsKeys {
    val stateDescription = SemanticsPropertyKey<String>("StateDescription")
    val rangeInfo = SemanticsPropertyKey<RangeInfo>("ProgressBarRangeInfo")
}

var SemanticsReceiver.stateDescription by SemanticsKeys.stateDescription
var SemanticsReceiver.progressBarRangeInfo by SemanticsKeys.rangeInfo

/** The delegated semantics properties, in declaration order. */
object SemanticsDelegates {
    val properties: Array<KProperty<*>> = arrayOf(SemanticsReceiver::stateDescription, SemanticsReceiver::progressBarRangeInfo)
}
