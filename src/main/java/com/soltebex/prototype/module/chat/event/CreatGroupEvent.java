package com.soltebex.prototype.module.chat.event;

/*
创建群聊通报
 */
public class CreatGroupEvent {
}
