/*
 * Modifier node that holds the press, tap and zoom-stop callbacks and the transform state for
 * zoomable content. It installs one pointer-input child node built from PointerInputLambda and
 * keeps an unbounded channel for gesture events. updateCallbacks swaps in new values and restarts
 * pointer input only when the gesture wiring needs it.
 */
package zoomable;

import h0.K_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import w3.d_2;

public final class ZoomableNode extends m0.p_2 {
    public Function1 onPress;
    public Function1 onLongPress;
    public Function1 onSingleTap;
    public Function1 onDoubleTap;
    public Function0 onQuickZoomStopped;
    public boolean enabled;
    public final Channel gestureChannel;
    public TransformableStateHolder transformableStateHolder;
    public final h0.E pointerInputNode;

    public ZoomableNode(Function1 onPress, Function1 onLongPress, Function1 onSingleTap, Function1 onDoubleTap, Function0 onQuickZoomStopped, TransformableStateHolder transformableState, boolean enabled) {
        // onPress, onDoubleTap, onQuickZoomStopped and transformableState are checked through
        // d_2.b1; onLongPress and onSingleTap are not checked and may be null.
        d_2.b1(onPress, "onPress");
        d_2.b1(onDoubleTap, "onDoubleTap");
        d_2.b1(onQuickZoomStopped, "onQuickZoomStopped");
        d_2.b1(transformableState, "transformableState");
        this.onPress = onPress;
        this.onLongPress = onLongPress;
        this.onSingleTap = onSingleTap;
        this.onDoubleTap = onDoubleTap;
        this.onQuickZoomStopped = onQuickZoomStopped;
        this.transformableStateHolder = transformableState;
        this.enabled = enabled;
        // With Channel.UNLIMITED the buffer never fills, so the SUSPEND overflow policy never
        // makes a sender wait.
        this.gestureChannel = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
        PointerInputLambda pointerInput = new PointerInputLambda(this, null);
        K_2 modifierNodeElement = new K_2(pointerInput);
        // The pointer input node is kept in pointerInputNode so updateCallbacks can restart it.
        y0(modifierNodeElement);
        this.pointerInputNode = modifierNodeElement;
    }

    public final void updateCallbacks(Function1 onPress, Function1 onLongPress, Function1 onSingleTap, Function1 onDoubleTap, Function0 onQuickZoomStopped, TransformableStateHolder transformableState, boolean enabled) {
        d_2.b1(onPress, "onPress");
        d_2.b1(onDoubleTap, "onDoubleTap");
        d_2.b1(onQuickZoomStopped, "onQuickZoomStopped");
        d_2.b1(transformableState, "transformableState");
        // changed must be computed before the fields are overwritten. For the two optional
        // callbacks only nullness counts: replacing one non-null onSingleTap with another leaves
        // changed false, while going from null to non-null sets it. A holder that differs by
        // d_2.H0 also sets it.
        boolean changed = (this.onLongPress == null) != (onLongPress == null)
                || (this.onSingleTap == null) != (onSingleTap == null)
                || !d_2.H0(this.transformableStateHolder, transformableState);
        this.onPress = onPress;
        this.onDoubleTap = onDoubleTap;
        this.enabled = enabled;
        this.onQuickZoomStopped = onQuickZoomStopped;
        this.onLongPress = onLongPress;
        this.onSingleTap = onSingleTap;
        this.transformableStateHolder = transformableState;
        // The pointer input handler is only restarted when these inputs change.
        if (changed) {
            ((K_2) this.pointerInputNode).A0();
        }
    }
}
