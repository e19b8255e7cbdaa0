/*
 * Names homescreen.ItemMapper as IndexedSelector within the items package.
 */
package items

typealias IndexedSelector = homescreen.ItemMapper
