/*
 * Fixes the immutable list to elements of any nullable type.
 */
package collections

typealias ImmutableList = kotlinx.collections.immutable.ImmutableList<Any?>
