package zoomable;

/**
 * Telephoto's TransformDelta: one step's zoom, pan and rotation change and its centroid (Offsets packed).
 */
public final class FlingState extends TransformEvent {
    public final float zoomChange;

    public final long panChange;

    public final float rotationChange;

    public final long centroid;

    public FlingState(float f, long j, float f2, long j2) {
        this.zoomChange = f;
        this.panChange = j;
        this.rotationChange = f2;
        this.centroid = j2;
    }
}
