/*
 * Declares an empty model class with no fields or methods.
 */
package com.soltebex.prototype.module.article.model;

public class Article2 {
}
