package app.ui.animation

// The zoom gesture body of ComposeLambda (kind 5) under the Function4 type that Java callers hold.
class Q_2(state: zoom.ZoomState) : Function4<Any?, Any?, Any?, Any?, Any?> by ComposeLambda(state, 5)
