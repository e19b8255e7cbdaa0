package kotlin.jvm.internal;

/** Kotlin's Ref.ObjectRef in R8 form (the real one is final): a captured var shared with a lambda. */
public final class w_2 {
    public Object element;
}
