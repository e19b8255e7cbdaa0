package kotlin.jvm.internal;

import java.util.Objects;

/**
 * Kotlin's FunctionReferenceImpl (no bound receiver) in R8 form: a reference to function [name] of [owner].
 * Not the real class: its raw Function supertype clashes in Kotlin with a subclass's typed function type.
 */
public class j_2 {
    private final Class owner;
    private final String name;
    private final String signature;

    /**
     * arity and flags are not kept, so they play no part in equality.
     */
    public j_2(int arity, Class owner, String name, String signature, int flags) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when owner and signature match; name is left out, so it only affects toString.
        return other instanceof j_2 && ((j_2) other).owner == owner && ((j_2) other).signature.equals(signature);
    }

    @Override
    public int hashCode() {
        return Objects.hash(owner, signature);
    }

    @Override
    public String toString() {
        return "function " + name;
    }
}
