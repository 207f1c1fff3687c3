/*
 * Opens an HTTP stream to a file under the configured base address. A full http or https address
 * is cut to its raw path, leading slashes are stripped, and the rest is joined to oss.url with one
 * slash. A 404 yields null, and other I/O failures become UncheckedIOException. The caller owns
 * the returned stream and can release it with closeInputStream.
 */
package com.soldatia.center.biz.service.impl;

import com.soldatia.center.biz.service.OSSFileService;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Gets the objects of the bucket at oss.url by their key: a full file address gives its path as
 * the key.
 */
@Service
public class OSSFileServiceImpl implements OSSFileService {

    private static final Logger LOGGER = LoggerFactory.getLogger(OSSFileServiceImpl.class);

    @Value("${oss.url}")
    private String ossUrl;

    @Override
    public InputStream getOssFileInputStream(String fileUrl) {
        // Null or blank input gives null without opening a connection.
        if (StringUtils.isBlank(fileUrl)) {
            return null;
        }
        String key = fileUrl.startsWith("http://") || fileUrl.startsWith("https://") ? URI.create(fileUrl).getRawPath() : fileUrl;
        try {
            // Stripping leading slashes means the keys "/img/a.png" and "img/a.png" both resolve
            // to ossUrl + "/img/a.png".
            HttpURLConnection connection = (HttpURLConnection) new URL(ossUrl + "/" + StringUtils.stripStart(key, "/"))
                    .openConnection();
            // getResponseCode sends the request. Only 404 counts as absent; other error statuses
            // reach getInputStream, which throws an IOException, and that ends in the
            // UncheckedIOException below.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                connection.disconnect();
                return null;
            }
            return connection.getInputStream();
        } catch (IOException e) {
            throw new UncheckedIOException("OSS文件读取失败: " + fileUrl, e);
        }
    }

    @Override
    public void closeInputStream(InputStream input) {
        try {
            // A failure to close is logged, not rethrown, so callers need no handling of their
            // own.
            input.close();
        } catch (IOException e) {
            LOGGER.error("关闭OSS文件流失败", e);
        }
    }
}
