/*
 * Shares one cache, a k_2 built with argument 20, through the INSTANCE singleton.
 */
package path;

import n.k_2;

public final class PathCache {
    public static final PathCache INSTANCE = new PathCache();
    public final k_2 cache;

    public PathCache() {
        this.cache = new k_2(20);
    }
}
