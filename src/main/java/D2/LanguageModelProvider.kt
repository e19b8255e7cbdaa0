package D2

import F2.ScriptRole
import F2.ScriptType
import kotlinx.coroutines.Deferred

// Gives the script of the language selected for a role.
interface LanguageModelProvider {
    fun provide(role: ScriptRole): Deferred<ScriptType>
}
