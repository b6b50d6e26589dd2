package com.github.lanvelor.core.interfaces;

/**
 * A job with a name, which the pool puts into the id it logs the job under.
 */
public interface RejectableTypedRelativeWithName {
    String name();
}
