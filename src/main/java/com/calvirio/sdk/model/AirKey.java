/*
 * An index paired with a name, with value equality, so two keys built for the same state compare
 * equal.
 */
package com.calvirio.sdk.model;

/**
 * One state of a category: its index in the key list and its name.
 */
public class AirKey {
    private int index;
    private String name;

    public AirKey(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AirKey)) {
            return false;
        }
        AirKey other = (AirKey) obj;
        // Names compare with null equal only to null.
        return index == other.index && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        // Matches equals: the same index and name give the same hash, and a null name adds 0.
        return 31 * index + (name == null ? 0 : name.hashCode());
    }
}
