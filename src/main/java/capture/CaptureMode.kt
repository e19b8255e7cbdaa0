/*
 * Lets capture code refer to the screenshot bar style as CaptureMode.
 */
package capture

typealias CaptureMode = model.BarType
