package com.soltebex.txutils.network.model.result;

import java.io.Serializable;
import java.util.List;

/**
 * The answer to an upload: the URL of the first file and of all files.
 */
public class TxFileResult implements Serializable {
    private String fileUrl;
    private List<String> fileUrls;

    public String getFileUrl() {
        return fileUrl;
    }

    public List<String> getFileUrls() {
        return fileUrls;
    }
}
