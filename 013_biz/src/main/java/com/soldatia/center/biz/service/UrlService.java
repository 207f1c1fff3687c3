/*
 * Resolves a short code to its long URL through one lookup method.
 */
package com.soldatia.center.biz.service;

public interface UrlService {
    String getLongUrl(String shortCode);
}
