/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.soltebex.prototype.module.chat.fragment;

public class ConversationListFragment {
}
