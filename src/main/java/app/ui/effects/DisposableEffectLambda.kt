/*
 * Holds three callbacks chosen by kind. Kind 0 registers an activity-result launcher as a
 * DisposableEffect, kind 1 adds a popup view to the window and updates it, and any other kind
 * records a back stack entry with the navigation controller. The two effect kinds return a
 * DisposeAction (kind 0 or 9) that undoes their registration. The second constructor always builds
 * kind 1 from popup arguments.
 */
package app.ui.effects

import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties

import runtime.DisposableEffectResult
import runtime.DisposableEffectScope
import runtime.State

import android.os.Bundle

import androidx.activity.result.h_2

import contracts.ResultContract

import java.io.Serializable

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import navigation.BackStackEntry
import navigation.NavController

import androidx.compose.ui.unit.LayoutDirection

class DisposableEffectLambda : Lambda<Any?>, (Any?) -> Any? {
    val kind: Int
    val owner: Any?
    val arg: Any?
    val tag: Serializable?
    val extra: Any?
    val modifier: Any?

    constructor(
        owner: Any?,
        arg: Any?,
        tag: Serializable?,
        extra: Any?,
        modifier: Any?,
        kind: Int
    ) : super(1) {
        this.kind = kind
        this.owner = owner
        this.arg = arg
        this.tag = tag
        this.extra = extra
        this.modifier = modifier
    }

    /**
     * Stores the test tag in tag and the layout direction in modifier, matching the casts in the
     * kind 1 branch.
     */
    constructor(
        view: PopupLayout,
        onDismissRequest: () -> Any?,
        properties: PopupProperties,
        testTag: String,
        layoutDirection: LayoutDirection
    ) : super(1) {
        kind = 1
        owner = view
        arg = onDismissRequest
        extra = properties
        tag = testTag
        modifier = layoutDirection
    }

    operator fun invoke(y: DisposableEffectScope): DisposableEffectResult {
        return when (kind) {
            0 -> {
                val a = owner as LauncherHolder
                // The launcher is kept on the holder so DisposeAction kind 0 can reach it;
                // disposing before this assignment fails with an error.
                a.launcher = (arg as h_2).d(
                    tag as String,
                    extra as ResultContract,
                    ResultCallback(modifier as State, 0)
                )
                DisposeAction(a, 0)
            }
            else -> {
                val u = owner as PopupLayout
                u.windowManager.addView(u, u.params)
                u.updateParameters(
                    arg as () -> Any?,
                    extra as PopupProperties,
                    tag as String,
                    modifier as LayoutDirection
                )
                DisposeAction(u, 9)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> invoke(p1 as DisposableEffectScope)
            1 -> invoke(p1 as DisposableEffectScope)
            else -> {
                val backStackEntry = p1 as BackStackEntry
                (owner as Ref.BooleanRef).element = true
                val transitionsInProgress = arg as List<Any?>
                // Entries from the recorded position through this entry form the list passed
                // along, and the position then moves past it: with position 0 and the entry at
                // index 2, indices 0 to 2 are passed and the position becomes 3. An absent entry
                // passes an empty list and leaves the position unchanged.
                val index = transitionsInProgress.indexOf(backStackEntry)
                val sublist = if (index != -1) {
                    val range = (tag as Ref.IntRef).element
                    (tag as Ref.IntRef).element = index + 1
                    transitionsInProgress.subList(range, index + 1)
                } else {
                    emptyList()
                }
                (extra as NavController).addEntryToBackStack(
                    backStackEntry.destination,
                    modifier as Bundle,
                    backStackEntry,
                    sublist
                )
                Unit
            }
        }
    }
}
