package zoomable;

/**
 * Carries only a duration, fixed once built.
 */
public final class DecayState extends TransformEvent {
    public final long duration;

    public DecayState(long j) {
        this.duration = j;
    }

}
