/*
 * Routes screenshot screen events to a ScreenShotViewModel through a bound function reference.
 * Events that only edit state rewrite screenshotStateFlow with a compare-and-set retry loop on a
 * copied ScreenShotState; events that need work launch coroutines in the view model's scope. Only
 * content loading keeps its job in currentJob, so a new request cancels the previous one, while
 * action and bar-type jobs run without being tracked.
 */
package app.screenshot.ui

import com.lingshot.screenshot_presentation.ScreenShotViewModel
import builders.Builders
import drawing.DrawingState
import kotlin.jvm.internal.FunctionReferenceImpl
import listeners.CompletionListener
import presentation.ActionRequested
import presentation.ApplyBarTypeBlock
import presentation.BarTypeSelected
import presentation.ContentRequested
import presentation.CropRegionChanged
import presentation.DrawingCleared
import presentation.JobCompletionHandler
import presentation.LoadContentBlock
import presentation.PerformActionBlock
import presentation.ScreenShotEvent
import presentation.ScreenShotState
import presentation.TextChanged
import shared.Extensions

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
class ScreenShotEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (ScreenShotEvent) -> Unit {
    /**
     * Handles [event] on the bound [ScreenShotViewModel]: updates its [ScreenShotState] or starts its work.
     */
    override fun invoke(event: ScreenShotEvent) {
        // The receiver bound at construction must be a ScreenShotViewModel; anything else fails
        // this cast with a ClassCastException.
        val viewModel = this.receiver as ScreenShotViewModel
        val screenshotStateFlow = viewModel.screenshotStateFlow
        when (event) {
            is CropRegionChanged -> {
                val cropRegion = event.cropRegion
                // Reads, copies and swaps until compareAndSet succeeds; if another writer changed
                // the state in between, the copy is rebuilt from the newer value, so that writer's
                // changes to other fields are not overwritten.
                while (true) {
                    val value = screenshotStateFlow.value
                    if (screenshotStateFlow.compareAndSet(
                            value,
                            (value as ScreenShotState).copy(cropRegion = cropRegion)
                        )
                    ) break
                }
            }

            is ContentRequested -> {
                val job = viewModel.currentJob
                // Cancels with no cause; a null job means nothing was loading yet.
                job?.cancel(null)
                // Replaces any running job with a new one.
                viewModel.currentJob = launchWithCompletion(
                    Extensions.viewModelScope(viewModel),
                    LoadContentBlock(viewModel, event.request, null),
                    JobCompletionHandler(viewModel, 0)
                )
            }

            is ActionRequested -> Builders.launch(
                Extensions.viewModelScope(viewModel),
                null,
                0,
                PerformActionBlock(viewModel, event.action, null),
                3
            )

            is BarTypeSelected -> {
                val barType = event.barType
                // The completion listener is given the view model and the chosen bar type, and
                // runs once the launched job completes.
                Builders.launch(
                    Extensions.viewModelScope(viewModel),
                    null,
                    0,
                    ApplyBarTypeBlock(viewModel, barType, null),
                    3
                ).invokeOnCompletion(CompletionListener(24, viewModel, barType))
            }

            is DrawingCleared -> {
                while (true) {
                    val value = screenshotStateFlow.value
                    // Both drawing states are reset in one swap, so no reader of the flow sees one
                    // cleared and the other not.
                    if (screenshotStateFlow.compareAndSet(
                            value,
                            (value as ScreenShotState).copy(primary = DrawingState(), secondary = DrawingState())
                        )
                    ) break
                }
            }

            is TextChanged -> {
                val text = event.text
                // This is the same retry loop as for the crop region, changing only text.
                while (true) {
                    val value = screenshotStateFlow.value
                    if (screenshotStateFlow.compareAndSet(
                            value,
                            (value as ScreenShotState).copy(text = text)
                        )
                    ) break
                }
            }
        }
    }
}
