/*
 * Uses Compose's PagerState under this name to step through pages.
 */
package navigation

typealias StepNavigator = androidx.compose.foundation.pager.PagerState
