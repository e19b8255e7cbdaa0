// Stand-in for Compose UI's ComposeUiNode.Companion under its R8 name.
package m0

typealias l_2 = androidx.compose.ui.node.ComposeUiNode.Companion
