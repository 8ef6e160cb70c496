package com.smart.system.commonlib;

/**
 * Turns one value into another, as used by the list mapping helpers.
 */
public interface Converter<F, T> {
    T apply(F from);
}
