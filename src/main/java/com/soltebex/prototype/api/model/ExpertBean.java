package com.soltebex.prototype.api.model;

import com.soltebex.txutils.db.annotation.Column;
import com.soltebex.txutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "ExpertBean")
public class ExpertBean implements Serializable {
    @Column(name = "expId", isId = true, autoGen = false)
    private String expId;
    @Column(name = "name")
    private String name;
    @Column(name = "headUrl")
    private String headUrl;
}
