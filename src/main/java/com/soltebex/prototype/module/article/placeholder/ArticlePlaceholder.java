package com.soltebex.prototype.module.article.placeholder;

/**
 * 资讯占位类
 */
public class ArticlePlaceholder {
}
