package com.soltebex.txutils.network.model.result;

import java.util.List;

/**
 * The answer to an upload: the address of the first file and of each file.
 */
public class TxFileResult {
    private String fileUrl;
    private List<String> fileUrls;

    public String getFileUrl() {
        return fileUrl;
    }

    public List<String> getFileUrls() {
        return fileUrls;
    }
}
