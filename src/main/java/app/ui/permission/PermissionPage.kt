/*
 * Names the onboarding's permission step enum within this UI package.
 */
package app.ui.permission

typealias PermissionPage = permission.PermissionStep
