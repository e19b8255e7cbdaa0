// Stand-in for Compose foundation's LazyItemScope under its R8 name.
package v

typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
