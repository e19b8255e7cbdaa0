package zoomable;

/**
 * Velocity and time are stored per axis, so x and y stay independent.
 */
public final class FlingState extends TransformEvent {
    public final float velocityX;

    public final long timeX;

    public final float velocityY;

    public final long timeY;

    public FlingState(float f, long j, float f2, long j2) {
        this.velocityX = f;
        this.timeX = j;
        this.velocityY = f2;
        this.timeY = j2;
    }
}
