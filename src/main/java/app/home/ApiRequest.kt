package app.home

import app.language.ScriptRole
import app.language.ScriptType

// Asks for the model selected for a role.
data class ApiRequest(val role: ScriptRole)

// A model answered for a request.
data class ApiResponse<out T>(val data: T)

// A language, with the script its text is written in.
data class LanguageModel(val name: String, val scriptType: ScriptType)
