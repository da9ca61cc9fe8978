package com.soltebex.prototype.common.event.article;

/**
 * Posted when a doctor has published an article or courseware, so that lists of them reload.
 */
public class ArticlePublishedEvent {
}
