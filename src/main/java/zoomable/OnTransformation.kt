package zoomable

import app.ui.animation.ComposeLambda

// The zoomable state's onTransformation (the zoom gesture body of ComposeLambda, kind 5) under the Function4 type that Java callers hold.
class OnTransformation(state: zoom.ZoomState) : Function4<Any?, Any?, Any?, Any?, Any?> by ComposeLambda(state, 5)
