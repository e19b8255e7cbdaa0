// Stand-in name for navigation's NavBackStackEntry (androidx.navigation).
package androidx.navigation

typealias NavBackStackEntry = navigation.BackStackEntry
