package app.screenshot.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches block in scope; onCompletion gets its end (null, or what it failed or was cancelled with).
fun launchWithCompletion(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit, onCompletion: (Throwable?) -> Unit) =
    scope.launch(block = block).apply { invokeOnCompletion(onCompletion) }
