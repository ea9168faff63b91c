package com.normelia.saas.recommend;

/**
 * Type of the deprecated LApplication.regInfo, which nothing reads or writes.
 */
public class RegInfo {
}
