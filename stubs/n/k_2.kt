// Stand-in for androidx.collection's LruCache (R8 name n.k_2), on the framework's LruCache.
package n

class k_2(maxSize: Int) : android.util.LruCache<Any, Any>(maxSize)
