package app.home

import com.lingshot.home_presentation.HomeViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

// Toggles the loading flag and reloads the stored model for the given request.
suspend fun HomeStateUpdater(viewModel: HomeViewModel, request: ApiRequest?) {
    // The update lambda may rerun on contention, flipping isLoading relative to the latest state
    // and re-collecting the first stored model.
    viewModel.uiState.update { currentUiState ->
        currentUiState.copy(
            isLoading = !currentUiState.isLoading,
            model = request?.let {
                viewModel.modelSource.getSelectedModel(it).first()
            },
            request = request
        )
    }
}
