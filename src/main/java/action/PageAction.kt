/*
 * Gives the permission action type a second name in this package.
 */
package action

typealias PageAction = homescreen.PermissionAction
