package app.ui.animation

import androidx.compose.runtime.Composer

/** stringResource in compiled form (R8 moved it here); the composer is the current one. */
fun stringResource(id: Int, composer: Composer) = androidx.compose.ui.res.stringResource(id)
