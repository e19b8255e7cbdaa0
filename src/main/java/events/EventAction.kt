package events

import app.home.ApiRequest
import app.language.ScriptRole
import home.Update

// A tap on the first (kind 1, source) or second (kind 2, target) language selection: asks to load that selection.
class EventAction(val kind: Int, val onEvent: (Any?) -> Unit) : () -> Unit {
    /**
     * Any kind other than 1 is treated as the target.
     */
    override fun invoke() = onEvent(Update(ApiRequest(if (kind == 1) ScriptRole.FROM else ScriptRole.TO)))
}
