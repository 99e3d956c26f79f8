/*
 * Declares a public class with no fields or methods.
 */
package com.zennolio.android.message.entity;

public class MessageParams {
}
