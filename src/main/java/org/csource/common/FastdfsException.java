/*
 * Checked exception type, built either with no message or with one.
 */
package org.csource.common;

public class FastdfsException extends Exception {

    public FastdfsException() {
    }

    public FastdfsException(String message) {
        super(message);
    }
}
