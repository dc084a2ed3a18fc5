/*
 * Links scopes into a tree: each node keeps its single parent, a map of children keyed by name,
 * and parentScopes, the chain of its ancestors nearest first that ScopeImpl searches for bindings.
 * addChild and removeChild keep these three in step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The tree part of a scope: its name, its parent and its children by name.
 */
public abstract class ScopeNode implements Scope {
    public final Object name;
    /**
     * Concurrent so that two addChild calls with the same name settle on one child.
     */
    public final ConcurrentHashMap<Object, ScopeNode> childrenScopes = new ConcurrentHashMap<>();
    /**
     * Filled from the parent when the child is attached; it is a copy and does not follow later
     * changes to the ancestors.
     */
    public final List<ScopeNode> parentScopes = new ArrayList<>();
    public ScopeNode parentScope;

    public ScopeNode(Object name) {
        if (name == null) {
            throw new IllegalArgumentException("A scope can't have a null name");
        }
        this.name = name;
    }

    @Override
    public Object getName() {
        return name;
    }

    public ScopeNode getParentScope() {
        return parentScope;
    }

    /**
     * Adds child under this scope; a child of the same name that is already here is returned
     * instead. A scope can have only one parent.
     */
    public ScopeNode addChild(ScopeNode child) {
        if (child == null) {
            throw new IllegalArgumentException("Child must be non null.");
        }
        // Adding a child that is already under this scope changes nothing.
        if (child.parentScope == this) {
            return child;
        }
        if (child.parentScope != null) {
            throw new IllegalStateException(String.format("Scope %s already has a parent: %s which is not %s",
                    child, child.parentScope, this));
        }
        // When a child of this name already exists, the child passed in stays detached and the
        // existing one is returned, so callers must use the return value.
        ScopeNode scope = childrenScopes.putIfAbsent(child.name, child);
        if (scope != null) {
            return scope;
        }
        child.parentScope = this;
        // For example, adding C under B, whose chain is [A], gives C the chain [B, A].
        child.parentScopes.add(this);
        child.parentScopes.addAll(parentScopes);
        return child;
    }

    public void removeChild(ScopeNode child) {
        if (child == null) {
            throw new IllegalArgumentException("Child must be non null.");
        }
        if (child.parentScope != this) {
            throw new IllegalStateException(String.format("The scope has no child %s.", child.getName()));
        }
        // Detaching clears the child's parent and chain, so it can be added under another scope
        // afterwards.
        childrenScopes.remove(child.getName());
        child.parentScope = null;
        child.parentScopes.clear();
    }

    /** Drops what the scope holds when it is closed. */
    public abstract void b();

    @Override
    public String toString() {
        return String.valueOf(name);
    }
}
