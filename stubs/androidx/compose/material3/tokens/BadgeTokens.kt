// Stand-in for Material 3's BadgeTokens (androidx.compose.material3.tokens).
package androidx.compose.material3.tokens

object BadgeTokens {
    const val LargeSize = 16f // dp
}
