package com.soltebex.txutils.network.model;

import java.io.Serializable;

public class TxPatient implements Serializable {
}
