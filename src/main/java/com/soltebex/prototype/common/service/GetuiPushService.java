package com.soltebex.prototype.common.service;

import com.igexin.sdk.PushService;

/**
 * 个推服务
 */
public class GetuiPushService extends PushService {}
