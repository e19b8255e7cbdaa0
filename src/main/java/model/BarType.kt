package model

// The screenshot screen's bar style: the standard bar with its toolbar, or the speech bubble over the crop window.
enum class BarType { STANDARD, SPEECH_BUBBLE }

/**
 * Another name for the same enum, not a separate type.
 */
typealias BubbleStyle = BarType

// The toolbar's active tool: none, the brush, or applying the brush strokes to the picture.
enum class ActionImage { NONE, BRUSH, APPLY }
