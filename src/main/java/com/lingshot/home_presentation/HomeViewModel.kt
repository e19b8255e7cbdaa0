package com.lingshot.home_presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.ApiRequest
import app.language.ModelSource
import app.language.ScriptRole
import home.HomeState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The home screen's view model; homescreen.HomeEffectHandler handles its effects. The two
// selections follow the models stored for the source and target roles.
class HomeViewModel(val modelSource: ModelSource = ModelSource()) : ViewModel() {
    val uiState = MutableStateFlow(HomeState())

    init {
        // Runs for the view model's life; viewModelScope cancels the collection when it is
        // cleared.
        viewModelScope.launch {
            // combine waits for a first value from both roles, then emits on each change; a null
            // model clears its selection.
            combine(
                modelSource.getSelectedModel(ApiRequest(ScriptRole.FROM)),
                modelSource.getSelectedModel(ApiRequest(ScriptRole.TO)),
            ) { from, to -> from?.data to to?.data }
                .collect { (from, to) -> uiState.update { it.copy(firstSelection = from, secondSelection = to) } }
        }
    }
}
