package com.soltebex.prototype.api.model;

public class PatientBean {
}
