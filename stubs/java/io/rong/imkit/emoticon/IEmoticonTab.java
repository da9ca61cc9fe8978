/*
 * Stand-in for RongCloud IMKit's IEmoticonTab: a tab of the emoticon board (the stand-in's chat
 * input has none).
 */
package io.rong.imkit.emoticon;

public interface IEmoticonTab {
}
