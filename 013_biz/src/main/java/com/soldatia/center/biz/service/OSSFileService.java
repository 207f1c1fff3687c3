package com.soldatia.center.biz.service;

import java.io.InputStream;

/**
 * Reads the files that merchants uploaded to the OSS file store.
 */
public interface OSSFileService {

    /**
     * The file at the url (a full address or the object key), or null when the store has none.
     */
    InputStream getOssFileInputStream(String fileUrl);

    /**
     * Closes the stream, logging an error instead of throwing it.
     */
    void closeInputStream(InputStream input);
}
