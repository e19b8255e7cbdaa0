/*
 * Routes each HomeEffect from the home view model: Collect and Update start a coroutine in the
 * view model's scope, and SetScriptType and ToggleFlag rewrite uiState in place. Effects of any
 * other type are ignored.
 */
package homescreen

import androidx.lifecycle.viewModelScope
import com.lingshot.home_presentation.HomeViewModel
import home.Collect
import home.HomeEffect
import app.home.HomeEffectCollector
import home.HomeState
import app.home.HomeStateUpdater
import home.SetScriptType
import home.ToggleFlag
import home.Update
import kotlinx.coroutines.launch

class HomeEffectHandler(
    private val receiver: HomeViewModel,
) : (HomeEffect) -> Unit {

    override fun invoke(p0: HomeEffect) {
        if (p0 is Collect) {
            receiver.viewModelScope.launch { HomeEffectCollector(p0.key, receiver, p0.value) }
        } else {
            val stateFlow = receiver.uiState
            if (p0 is SetScriptType) {
                val scriptType = p0.scriptType
                var value: HomeState
                // Retry loop: re-read the state and try again if another writer replaced it
                // between the read and compareAndSet, so no concurrent update is lost.
                do {
                    value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, value.copy(scriptType = scriptType)))
            } else if (p0 is Update) {
                receiver.viewModelScope.launch { HomeStateUpdater(receiver, p0.value) }
            } else if (p0 is ToggleFlag) {
                var value: HomeState
                do {
                    value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, value.copy(flag = !value.flag)))
            }
        }
    }
}
