// Stand-in for Compose runtime's Composer, ComposerImpl and RecomposeScopeImpl.
package androidx.compose.runtime

import H.u1_2
import H.D0_2
import androidx.compose.ui.node.LayoutNode

/** The composer as composable code sees it. */
interface Composer {
    val skipping: Boolean
    fun skipToGroupEnd()
    fun startReplaceableGroup(key: Int)
    fun endReplaceableGroup()
    fun changed(value: Any?): Boolean
    fun changedInstance(value: Any?): Boolean
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)

    companion object {
        /** Marks an empty slot. */
        @JvmField
        val Empty: Any = object {
            override fun toString() = "Empty"
        }
    }
}

/** Restart scope returned by endRestartGroup. */
class RecomposeScopeImpl {
    @JvmField
    var block: ((Composer, Int) -> Unit)? = null
}

/**
 * The slot table: a tree of groups whose entries are remembered values and child groups, kept by position across
 * passes. A group is matched by key at or after the cursor; entries left unvisited at its end are dropped (their
 * RememberObservers forgotten). Every pass recomposes fully (skipping is false), so node children are rebuilt.
 */
class ComposerImpl internal constructor(root: LayoutNode) : Composer {
    private class Group(val key: Any?, val isNode: Boolean) {
        val entries = ArrayList<Any?>()
        var node: LayoutNode? = null
    }

    private class Frame(val group: Group, val inserting: Boolean, val hash: Int, val locals: CompositionLocalMap) {
        var cursor = 0
    }

    private val rootGroup = Group(0, false)
    private val frames = ArrayList<Frame>()
    private val frame get() = frames.last()
    private var readAt = -1
    private val forgotten = ArrayList<RememberObserver>()
    private val remembered = ArrayList<RememberObserver>()
    val applier: Applier<LayoutNode> = NodeApplier(root)

    internal fun compose(content: () -> Unit) {
        val outer = current.get()
        current.set(this)
        try {
            frames.clear()
            frames += Frame(rootGroup, rootGroup.entries.isEmpty(), 0, emptyMap())
            applier.clear()
            content()
            check(frames.size == 1) { "${frames.size - 1} group(s) not ended" }
            drop(frame)
        } finally {
            current.set(outer)
        }
        dispatch()
    }

    internal fun dispose() {
        drop(Frame(rootGroup, false, 0, emptyMap()))
        dispatch()
    }

    private fun dispatch() {
        forgotten.asReversed().forEach { it.onForgotten() }
        forgotten.clear()
        val now = remembered.toList()
        remembered.clear()
        now.forEach { it.onRemembered() }
    }

    private fun forget(e: Any?) {
        if (e is Group) e.entries.forEach(::forget) else if (e is RememberObserver) forgotten += e
    }

    private fun drop(f: Frame, to: Int = f.group.entries.size) = f.group.entries.subList(f.cursor, to).run {
        forEach(::forget)
        clear()
    }

    internal fun start(key: Any?, isNode: Boolean = false, locals: CompositionLocalMap = frame.locals) {
        val f = frame
        val es = f.group.entries
        var i = f.cursor
        while (i < es.size && (es[i] as? Group)?.let { it.key == key && it.isNode == isNode } != true) i++
        val found = i < es.size
        if (found) drop(f, i) else es.add(f.cursor, Group(key, isNode))
        frames += Frame(es[f.cursor++] as Group, !found, Integer.rotateLeft(f.hash, 3) xor key.hashCode(), locals)
        readAt = -1
    }

    fun end(isNode: Boolean) {
        val f = frame
        check(frames.size > 1 && f.group.isNode == isNode) { "end(${isNode}) does not match the group started (${f.group.key})" }
        drop(f)
        frames.removeAt(frames.lastIndex)
        readAt = -1
        if (isNode) applier.up()
    }

    override val skipping get() = false
    val inserting get() = frame.inserting
    val compoundKeyHash get() = frame.hash
    val currentCompositionLocalMap get() = frame.locals
    fun currentCompositionLocalMap() = currentCompositionLocalMap

    override fun startReplaceableGroup(key: Int) = start(key)
    override fun endReplaceableGroup() = end(false)
    fun startRestartGroup(key: Int): Composer {
        start(key)
        return this
    }

    fun endRestartGroup(): RecomposeScopeImpl? {
        end(false)
        // This stub returns a new, unstored scope every time, so a block set on it is never run.
        // The real ComposerImpl returns null when nothing was read, and keeps the scope for
        // recomposition.
        return RecomposeScopeImpl()
    }

    fun startReusableNode() = start(125, true)
    fun endNode() = end(true)

    /** Keeps the rest of the current group as it is, its nodes included. */
    override fun skipToGroupEnd() {
        val f = frame
        f.group.entries.drop(f.cursor).forEach(::reattach)
        f.cursor = f.group.entries.size
    }

    private fun reattach(e: Any?) {
        if (e !is Group) return
        val n = e.node
        if (n != null) applier.current.children += n else e.entries.forEach(::reattach)
    }

    override fun rememberedValue(): Any? {
        val f = frame
        val e = f.group.entries.getOrNull(f.cursor)
        if (f.cursor >= f.group.entries.size || e is Group) {
            readAt = -1
            return Composer.Empty
        }
        readAt = f.cursor++
        return e
    }

    /** Replaces the slot just read, or inserts one at the cursor; returns the old value. */
    private fun write(value: Any?): Any? {
        val f = frame
        if (readAt >= 0) return f.group.entries.set(readAt, value).also { readAt = -1 }
        f.group.entries.add(f.cursor++, value)
        return Composer.Empty
    }

    override fun updateRememberedValue(value: Any?) {
        val old = write(value)
        if (old === value) return
        forget(old)
        if (value is RememberObserver) remembered += value
    }

    override fun changed(value: Any?) = (rememberedValue() != value).also { if (it) write(value) }
    override fun changedInstance(value: Any?) = (rememberedValue() !== value).also { if (it) write(value) }

    fun <T> consume(local: u1_2<T>): T {
        val m = frame.locals
        @Suppress("UNCHECKED_CAST")
        return if (local in m) m[local] as T else local.defaultValue
    }

    /**
     * This stub creates and attaches the node at once. The real composer records the insertion and
     * has the applier carry it out after composition.
     */
    fun <T> createNode(factory: () -> T) {
        val n = factory() as LayoutNode
        frame.group.node = n
        applier.down(n)
    }

    fun useNode() = applier.down(frame.group.node!!)

    @Suppress("UNCHECKED_CAST")
    fun <V, T> apply(value: V, block: T.(V) -> Unit) = (applier.current as T).block(value)

    /** remember(keys) { calculation } in a group of its own. */
    internal fun <T> remember(key: Any?, keys: Array<out Any?>, calculation: () -> T): T {
        start(key)
        var invalid = false
        for (k in keys) invalid = changed(k) or invalid
        var v = rememberedValue()
        if (invalid || v === Composer.Empty) v = calculation().also(::updateRememberedValue)
        end(false)
        @Suppress("UNCHECKED_CAST")
        return v as T
    }

    /** Runs content with values provided over the current composition locals. */
    fun provide(values: Array<out D0_2<*>>, content: () -> Unit) {
        start(201, locals = frame.locals + values.map { it.local to it.value })
        content()
        end(false)
    }

    /** Source-form node emission: a group keyed by the call site holding a node of this kind. */
    internal fun emit(kind: String, block: LayoutNode.() -> Unit): LayoutNode {
        start(block.javaClass)
        startReusableNode()
        if (inserting) createNode { LayoutNode(kind) } else useNode()
        val n = applier.current
        n.kind = kind
        n.block()
        end(true)
        end(false)
        return n
    }

    // R8 names.
    fun C() = skipping
    fun V() = skipToGroupEnd()
    fun b0(key: Int) = startReplaceableGroup(key)
    fun c0(key: Int) = startRestartGroup(key)
    fun u(isNode: Boolean) = end(isNode)
    fun X() = start(-127)
    fun v() = end(false)
    fun B() = !skipping
    fun g(value: Boolean) = changed(value)
    fun h(value: Any?) = changedInstance(value)
    fun F() = rememberedValue()
    fun <T> l(local: u1_2<T>) = consume(local)
    fun o() = currentCompositionLocalMap
    fun e0() = startReusableNode()
    fun n(factory: () -> Any?) = createNode(factory)
    fun p0() = useNode()
    val N get() = compoundKeyHash
    val M get() = inserting
    val a get() = applier

    companion object {
        /** The composer of the pass running on this thread. */
        internal val current = ThreadLocal<ComposerImpl?>()
    }
}

/** The applier: a stack of nodes; down(node) also appends node as the next child of current (children are rebuilt each pass). */
private class NodeApplier(private val root: LayoutNode) : Applier<LayoutNode> {
    private val stack = arrayListOf(root)
    override val current get() = stack.last()
    override fun down(node: LayoutNode) {
        current.children += node
        node.children.clear()
        stack += node
    }

    override fun up() {
        stack.removeAt(stack.lastIndex)
    }

    override fun clear() {
        stack.clear()
        stack += root
        root.children.clear()
    }
}
