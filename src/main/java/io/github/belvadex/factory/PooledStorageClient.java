/*
 * A storage client subclass that gives callers the tracker connection it was built with, so the
 * connection can be reached and released later.
 */
package io.github.belvadex.factory;

import org.csource.fastdfs.StorageClient;
import org.csource.fastdfs.StorageServer;
import org.csource.fastdfs.TrackerServer;

/**
 * 可取回追踪器连接的存储客户端
 */
public class PooledStorageClient extends StorageClient {

    /**
     * 创建存储客户端
     *
     * @param trackerServer trackerServer
     * @param storageServer storageServer
     */
    public PooledStorageClient(TrackerServer trackerServer, StorageServer storageServer) {
        // The parent keeps both connections in its protected fields, which the getter below reads.
        super(trackerServer, storageServer);
    }

    /**
     * 获取追踪器连接
     *
     * @return TrackerServer
     */
    public TrackerServer getTrackerServer() {
        // Returns exactly what was passed to the constructor, including null.
        return trackerServer;
    }
}
