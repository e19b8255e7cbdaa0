/*
 * Names actions.EventTrigger as OptionSelectLambda within this package.
 */
package node

typealias OptionSelectLambda = actions.EventTrigger
