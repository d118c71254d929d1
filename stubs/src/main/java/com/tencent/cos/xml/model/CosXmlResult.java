// Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): a request's answer.
package com.tencent.cos.xml.model;

/**
 * This stub holds no status, headers or accessUrl, unlike the COS SDK's result.
 */
public class CosXmlResult {
}
