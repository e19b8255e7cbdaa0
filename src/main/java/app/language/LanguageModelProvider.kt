package app.language

import kotlinx.coroutines.Deferred

// Gives the script of the language selected for a role.
interface LanguageModelProvider {
    /**
     * A Deferred lets callers await the script; ModelSource returns one that is already complete.
     */
    fun provide(role: ScriptRole): Deferred<ScriptType>
}
