// Stand-in for Material 3's BadgeTokens (tokens.*).
package tokens

object BadgeTokens {
    const val largeSize = 16f // dp
}
