/*
 * Lets crop code refer to the screenshot screen's state as CropState.
 */
package crop

typealias CropState = presentation.ScreenShotState
