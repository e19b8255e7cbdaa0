// Stand-in for Compose UI text's TextAlign (androidx.compose.ui.text.style).
package androidx.compose.ui.text.style

@JvmInline
value class TextAlign(val value: Int) {
    companion object {
        val Center = TextAlign(3)
    }
}
