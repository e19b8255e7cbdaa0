package drawing

// Brush strokes drawn over the screenshot, each a list of packed offsets.
data class DrawingState(val strokes: List<List<Long>> = emptyList())
