/*
 * Lets screen code refer to the screenshot view model as ScreenModel.
 */
package screen

typealias ScreenModel = com.lingshot.screenshot_presentation.ScreenShotViewModel
