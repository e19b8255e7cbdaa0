/*
 * Hosts the start screen. onCreate builds the home view model over the App's model source, mirrors
 * its state into Compose state, and shows the permission pager or the home list depending on
 * showHome. Activity results reach the two launchers only through the registry that
 * onActivityResult feeds. Each resume bumps a counter that recomposes the content and, while home
 * is hidden, reruns the overlay permission check.
 */
package app.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.capture.R
import app.home.ApiResponse
import app.home.language
import app.home.languageOptions
import app.home.option
import app.theme.AppTheme
import app.ui.cards.optionItems
import app.ui.permission.OverlayPermissionCheck
import app.ui.permission.PermissionPagerContent
import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.google.accompanist.permissions.MutablePermissionState
import com.lingshot.home_presentation.HomeViewModel
import com.lingshot.screencapture.service.ScreenShotService
import homescreen.HomeEffectHandler
import homescreen.ItemMapper
import homescreen.LazyItemContent
import homescreen.NullResult
import home.HomeState
import home.Collect
import home.ToggleFlag
import home.Update
import items.HomeItem
import kotlinx.coroutines.launch
import pages.PageList
import permissions.StoragePermissions

/** The app's start: the permission pager while a permission is missing, then the home list, inside the app theme. */
class MainActivity : Activity(), LifecycleOwner, OnBackPressedDispatcherOwner {
    /**
     * This lifecycle is moved by hand: CREATED in onCreate, RESUMED in onResume, STARTED in
     * onPause.
     */
    override val lifecycle = Lifecycle()
    /**
     * When no enabled back callback is registered, a back press finishes the activity.
     */
    override val onBackPressedDispatcher = OnBackPressedDispatcher { finish() }
    /**
     * Launchers registered here get their results only when onActivityResult forwards them to
     * dispatchResult.
     */
    private val registry = ActivityResultRegistry(this)
    lateinit var viewModel: HomeViewModel
    /**
     * Lazy because viewModel is only assigned in onCreate; touching onEvent earlier would fail on
     * the uninitialized lateinit.
     */
    private val onEvent by lazy { HomeEffectHandler(viewModel) }
    private val homeState = mutableStateOf(HomeState())
    /**
     * Read at the top of the content, so every increment in onResume forces a recomposition.
     */
    private val resumed = mutableStateOf(0)
    /**
     * False shows the permission pager; once true, nothing in this class sets it back.
     */
    private val showHome = mutableStateOf(false)
    private val pages = PageList()
    /**
     * The page count is read from pages each time the pager asks, not fixed at construction.
     */
    private val pagerState = PagerState { pages.items.size }
    private lateinit var permissionsState: MutableMultiplePermissionsState

    /**
     * Registers a StartActivityForResult contract under key and casts its result for onResult.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launcher(key: String, onResult: (ActivityResult) -> Unit) =
        registry.d(key, StartActivityForResult()) { onResult(it as ActivityResult) } as ActivityResultLauncher<Intent>

    // Accepting the capture prompt starts the capture service; the home card stops it again.
    private val captureLauncher = launcher("capture") {
        // A cancelled or refused prompt does nothing, so no service starts.
        if (it.resultCode == RESULT_OK) {
            // The service receives the prompt's result code and its data intent as extras.
            startForegroundService(
                Intent(this, ScreenShotService::class.java)
                    .putExtra(ScreenShotService.EXTRA_RESULT_CODE, it.resultCode)
                    .putExtra(ScreenShotService.EXTRA_DATA, it.data),
            )
            // Sent only after the service start call returns.
            onEvent(ToggleFlag)
        }
    }
    /**
     * Its result is ignored; onResume checks the overlay permission instead.
     */
    private val overlayLauncher = launcher("overlay") {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must happen before anything calls onEvent, which builds its handler from this view
        // model.
        viewModel = HomeViewModel((application as App).modelSource)
        permissionsState = MutableMultiplePermissionsState(this, StoragePermissions.requiredPermissions)
        // Home is shown straight away only if every storage permission and the overlay permission
        // are already granted.
        showHome.value = permissionsState.allPermissionsGranted && Settings.canDrawOverlays(this)
        viewModel.viewModelScope.launch { viewModel.uiState.collect { homeState.value = it } }
        // Below API 33 there is no notification permission to ask for, so null is passed on.
        val notifications = if (Build.VERSION.SDK_INT >= 33) MutablePermissionState(this, Manifest.permission.POST_NOTIFICATIONS) else null
        val rationale = getString(R.string.capture_permission_rationale)
        lifecycle.currentState = Lifecycle.State.CREATED
        setContent {
            // Read only to subscribe this content to the resume counter.
            resumed.value
            AppTheme.ApplyTheme(false, true, { _, _ ->
                if (showHome.value) {
                    val items = HomeItem.entries
                    val state = homeState.value
                    // Effects from the items are cast to HomeEffect before they reach the handler.
                    val content = LazyItemContent(items, state, { onEvent(it as home.HomeEffect) }, notifications, rationale, this, this, captureLauncher)
                    LazyColumn {
                        // One row per HomeItem entry.
                        items(items.size, null, ItemMapper(NullResult, items, 2), content)
                        // While a language button is open: its languages; a pick stores it for that button and closes them.
                        if (state.isLoading) optionItems(languageOptions, state.model?.data?.option()) {
                            // Stores the picked option, mapped back to a language by its position
                            // in the option list, under the request that opened the list.
                            onEvent(Collect(state.request, ApiResponse(it.language(this@MainActivity))))
                            // Clearing the open request hides the language list.
                            onEvent(Update(null))
                        }
                    }
                } else {
                    val scope = rememberCoroutineScope()
                    // Remembered so the pager gets the same callback on every recomposition.
                    val onGranted = remember { { showHome.value = true } }
                    PermissionPagerContent(pages, permissionsState, scope, this, overlayLauncher, onGranted, pagerState)(null, pagerState.currentPage, currentComposer, 0)
                }
            }, currentComposer, 0, 3)
        }
    }

    // Coming back from a permission prompt or a settings page: the pager decides its next step.
    override fun onResume() {
        super.onResume()
        lifecycle.currentState = Lifecycle.State.RESUMED
        resumed.value++
        if (!showHome.value) viewModel.viewModelScope.launch {
            // Runs only while home is hidden, and only after a resume, since granting overlay
            // access happens on a settings page.
            OverlayPermissionCheck(pagerState, permissionsState, this@MainActivity) { showHome.value = true }.run(this)
        }
    }

    override fun onPause() {
        // Moves the state back before the platform pause runs.
        lifecycle.currentState = Lifecycle.State.STARTED
        super.onPause()
    }

    // The system back button reaches the app's back callbacks, else finishes.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        registry.dispatchResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Clears the view model before the activity is torn down.
        viewModel.clear()
        super.onDestroy()
    }
}
