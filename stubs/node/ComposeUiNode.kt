// Stand-in for Compose UI's ComposeUiNode under an invented package name.
package node

typealias ComposeUiNode = androidx.compose.ui.node.ComposeUiNode
