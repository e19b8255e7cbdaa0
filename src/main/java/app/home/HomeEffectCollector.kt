package app.home

import com.lingshot.home_presentation.HomeViewModel

// Stores the chosen model for the request; nothing is stored without a request.
suspend fun HomeEffectCollector(request: ApiRequest?, viewModel: HomeViewModel, result: ApiResponse<LanguageModel>) {
    // A null request skips the store call entirely, so the result is dropped.
    request?.let {
        viewModel.modelSource.modelStore.setSelectedModel(result, it)
    }
}
