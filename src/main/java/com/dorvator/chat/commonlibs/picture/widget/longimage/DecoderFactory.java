/*
 * Creates a decoder instance; creation may throw the reflection instantiation exceptions.
 */
package com.dorvator.chat.commonlibs.picture.widget.longimage;

public interface DecoderFactory<T> {
    T make() throws IllegalAccessException, InstantiationException;
}
