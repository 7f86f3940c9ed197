package com.galrelor.fitbitsdk.authentication;

/**
 * Fitbit Web API scopes, named as the API spells them.
 */
public enum Scope {
    activity,
    profile,
    weight;

    /**
     * @return the scope of that name, or null for a name this enum does not know.
     */
    public static Scope fromString(String name) {
        for (Scope scope : values()) {
            if (scope.name().equals(name)) {
                return scope;
            }
        }
        return null;
    }
}
