package com.soltebex.txutils.network.model;

import java.io.Serializable;

public class TxDoctor implements Serializable {
}
