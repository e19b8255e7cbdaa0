// Stand-in for Compose UI's VelocityTracker (androidx.compose.ui.input.pointer.util) under its R8 name; only held by the gesture loop.
package i0

class c_2
