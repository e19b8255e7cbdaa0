package util

import model.ActionImage
import model.BarType
import presentation.ActionRequested
import presentation.BarTypeSelected

// Turns a control's argument into a screen event: kind 9 a bar type choice, other kinds a toolbar action.
class EventForwarder(val kind: Int, val onEvent: (Any?) -> Any?) : (Any?) -> Any? {
    /**
     * Any kind but 9 casts to ActionImage, so an argument of another type throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? =
        onEvent(if (kind == 9) BarTypeSelected(arg as BarType) else ActionRequested(arg as ActionImage))
}
