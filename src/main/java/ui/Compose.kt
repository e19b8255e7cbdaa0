package ui

// Compose UI's Modifier and Alignment under the names some compiled lambdas use.
typealias Modifier = androidx.compose.ui.Modifier
typealias Alignment = androidx.compose.ui.Alignment
