package com.soltebex.prototype.module.person.model;

public class PointBean {
}
