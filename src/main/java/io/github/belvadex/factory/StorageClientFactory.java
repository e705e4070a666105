package io.github.belvadex.factory;

import org.apache.commons.pool2.PooledObject;
import org.apache.commons.pool2.PooledObjectFactory;
import org.apache.commons.pool2.impl.DefaultPooledObject;
import org.csource.fastdfs.StorageClient;
import org.csource.fastdfs.TrackerClient;
import org.csource.fastdfs.TrackerServer;

/**
 * 对象工厂
 */
public class StorageClientFactory implements PooledObjectFactory<StorageClient> {

    /**
     * 创建对象
     *
     * @return PooledObject
     * @throws Exception e
     */
    @Override
    public PooledObject<StorageClient> makeObject() throws Exception {
        TrackerClient trackerClient = new TrackerClient();
        // Each pooled client opens its own tracker connection, and destroyObject closes it, so the
        // connection lives exactly as long as the pooled object.
        TrackerServer serverConnection = trackerClient.getConnection();
        // No storage server is passed, so the client holds only the tracker connection obtained
        // above.
        StorageClient storageClient = new PooledStorageClient(serverConnection, null);
        return new DefaultPooledObject<>(storageClient);
    }

    /**
     * 注销对象时
     *
     * @param p p
     * @throws Exception e
     */
    @Override
    public void destroyObject(PooledObject<StorageClient> p) throws Exception {
        PooledStorageClient client = (PooledStorageClient) p.getObject();
        // Closes the tracker connection that makeObject opened for this client.
        client.getTrackerServer().close();
    }

    /**
     * 验证对象是否有效
     *
     * @param p p
     * @return false
     */
    @Override
    public boolean validateObject(PooledObject<StorageClient> p) {
        return false;
    }

    /**
     * 活动对象
     *
     * @param p p
     * @throws Exception e
     */
    @Override
    public void activateObject(PooledObject<StorageClient> p) throws Exception {
    }

    /**
     * 钝化对象
     *
     * @param p p
     * @throws Exception e
     */
    @Override
    public void passivateObject(PooledObject<StorageClient> p) throws Exception {

    }

}
