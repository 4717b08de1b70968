/*
 * Empty class with no fields, so instances differ only by type.
 */
package com.dorvator.chat.alieditor.msg.body;

public class ClearAnimationFilter {
}
