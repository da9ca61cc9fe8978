package com.soltebex.prototype.module.v3consult.model;

/**
 * A scale a company may send.
 */
public class ScaleBean {
}
