// Stand-in for Compose animation's AnimatedContentScope (androidx.compose.animation): receiver of animated content.
package androidx.compose.animation

interface AnimatedContentScope
