/*
 * Holds what identifies a callable: its bound receiver, owner class, name, signature and whether
 * it is top-level. getKotlinClass turns the owner into a declaration container when asked.
 */
package app.reflect;

import java.io.Serializable;

import callables.CallableElement;

public abstract class CallableReference implements CallableElement, Serializable {
    /**
     * Marked transient, so it is left out of Java serialization while the other fields are kept.
     */
    public transient CallableElement reflected;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /**
     * A null owner gives null. A top-level owner is wrapped in a plain ClassReference, and any
     * other owner goes through Reflection.createClass, whose result depends on which factory
     * Reflection loaded.
     */
    public final DeclarationContainer getKotlinClass() {
        if (owner == null) return null;

        if (isTopLevel) {
            return new ClassReference(owner);
        }

        return Reflection.createClass(owner);
    }
}
