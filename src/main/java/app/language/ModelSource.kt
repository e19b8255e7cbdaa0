package app.language

import app.home.ApiRequest
import app.home.ApiResponse
import app.home.LanguageModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

// Keeps the model selected for each request.
class ModelStore {
    /**
     * Entries are keyed by ApiRequest, so a new pick for an equal request replaces the old one.
     */
    val selected = MutableStateFlow(emptyMap<ApiRequest, ApiResponse<LanguageModel>>())

    fun setSelectedModel(result: ApiResponse<LanguageModel>, request: ApiRequest) = selected.update { it + (request to result) }
}

// The app's source of selected language models; the source language's script picks the recognizer (Latin by default).
class ModelSource(val modelStore: ModelStore = ModelStore()) : LanguageModelProvider {
    /**
     * This emits null until a model is stored for the request.
     */
    fun getSelectedModel(request: ApiRequest) = modelStore.selected.map { it[request] }

    /**
     * It reads the current selection once; a later pick does not change a Deferred already
     * returned.
     */
    override fun provide(role: ScriptRole) =
        CompletableDeferred(modelStore.selected.value[ApiRequest(role)]?.data?.scriptType ?: ScriptType.LATIN)
}
