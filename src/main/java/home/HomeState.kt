package home

import app.home.ApiRequest
import app.home.ApiResponse
import app.home.LanguageModel
import app.language.ScriptType

// The home screen's state; flag is true while the capture service runs.
data class HomeState(
    val isLoading: Boolean = false,
    val model: ApiResponse<LanguageModel>? = null,
    val request: ApiRequest? = null,
    val scriptType: ScriptType = ScriptType.LATIN,
    val flag: Boolean = false,
    val firstSelection: LanguageModel? = null,
    val secondSelection: LanguageModel? = null,
)

// What the home screen asks of its view model.
sealed interface HomeEffect

/**
 * Carries a loaded response together with the request it answered.
 */
data class Collect(val key: ApiRequest?, val value: ApiResponse<LanguageModel>) : HomeEffect

data class SetScriptType(val scriptType: ScriptType) : HomeEffect

data class Update(val value: ApiRequest?) : HomeEffect

/**
 * Takes no data: the flag simply flips.
 */
data object ToggleFlag : HomeEffect
