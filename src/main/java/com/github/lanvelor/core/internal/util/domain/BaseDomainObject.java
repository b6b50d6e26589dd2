package com.github.lanvelor.core.internal.util.domain;

/**
 * Objects that describe themselves in log lines through doToString.
 */
public abstract class BaseDomainObject {

    public abstract String doToString();

    @Override
    public String toString() {
        return doToString();
    }
}
