/*
 * Emits one permission page of a pager for the given index: a full-size, vertically scrollable
 * column holding the title, an illustration, a description and an action button. The column is
 * built by hand on the ComposerImpl, which opens replaceable groups, creates or reuses the layout
 * node, updates it, emits the children and then closes node and groups again. The button's
 * PageAction gets the permission state, scope, context, callbacks and pager, so a tap can request
 * permissions or move between pages.
 */
package app.ui.permission

import action.PageAction
import activity.ResultLauncher
import androidx.compose.ui.node.applyCompositeKeyHash
import android.content.Context
import androidx.compose.animation.ContentLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.animation.stringResource
import com.google.accompanist.permissions.MultiplePermissionsState
import androidx.compose.ui.node.invokeMaterialized
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import pages.PageList
import support.ActionButton
import support.PageIllustration
import support.composableLambda

class PermissionPagerContent(
    val pageItems: PageList,
    val permissionsState: MultiplePermissionsState,
    val scope: CoroutineScope,
    val context: Context,
    val onDone: ResultLauncher,
    val onRequest: Function0<Unit>,
    val navigator: PagerState
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(
        pagerScope: Any?,
        pageArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ) {
        val pageIndex = (pageArg as Number).toInt()
        val composer = composerArg as Composer
        val modifier = Modifier
        val fillModifier = fillMaxSize(modifier)
        val horizontalPadding = 16f
        // The column fills the slot, is padded by 16 on one axis and 0 on the other, and scrolls
        // vertically with state remembered in this composition.
        val columnModifier = verticalScroll(padding(fillModifier, horizontalPadding, 0f, 2), rememberScrollState(composer))
        val horizontalAlignment = Alignment.CenterHorizontally
        val verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top)
        val composerImpl = composer as ComposerImpl
        // Every group opened here must be closed at the end of invoke in reverse order, or the
        // composer's groups go out of balance.
        composerImpl.startReplaceableGroup(-483455358)
        val measurePolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materialized = materializerOf(columnModifier)
        // Emitting a node needs an applier; without one, invalidApplier is called and a
        // NullPointerException is thrown.
        if (composerImpl.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        // On first composition the node is built with the ComposeUiNode constructor; on
        // recomposition the existing node is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when inserting or when the remembered value differs from
        // the current compound key hash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        // Applies the modifier materialized from columnModifier to the node before the children
        // are emitted.
        invokeMaterialized(0, materialized, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        // The index must lie within pageItems.items and the item must be a PermissionPage, or this
        // line throws.
        val page = pageItems.items[pageIndex] as PermissionPage
        // A zero-size Spacer still receives the 12.dp gap from spacedBy, so it pushes the title
        // down; the closing Spacer does the same below the button.
        Spacer(modifier, composerImpl, 6)
        val titleModifier = padding(modifier, horizontalPadding, 0f, 2)
        val title = stringResource(page.titleRes, composerImpl)
        val titleStyle = (composerImpl.consume(LocalTypography) as Typography).titleLarge
        Text(title, titleModifier, 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 65020)
        PageIllustration(page.illustration, null, composerImpl, 0, 0x2)
        val state = permissionsState
        // When a rationale should be shown and the page has rationaleRes, that text replaces the
        // description; a null rationaleRes keeps the description.
        val shouldShowRationale = state.shouldShowRationale
        var descriptionRes = page.descriptionRes
        if (shouldShowRationale) {
            val rationaleRes = page.rationaleRes
            if (rationaleRes != null) {
                descriptionRes = rationaleRes
            }
        }
        Text(stringResource(descriptionRes, composerImpl), null, 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 130558)
        ActionButton(
            PageAction(
                page,
                scope,
                state,
                context,
                onDone,
                onRequest,
                navigator
            ),
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            composableLambda(composerImpl, -1862034281, ContentLambda(page, 0x6)),
            composerImpl,
            805306368,
            510
        )
        Spacer(modifier, composerImpl, 6)
        // Closes the inner group, then the node, then the outer groups, mirroring the order in
        // which they were opened.
        composerImpl.endReplaceableGroup()
        composerImpl.endNode()
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
    }
}
