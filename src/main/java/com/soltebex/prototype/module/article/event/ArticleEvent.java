/*
 * Declares an empty article event class with no fields or methods.
 */
package com.soltebex.prototype.module.article.event;

public class ArticleEvent {
}
