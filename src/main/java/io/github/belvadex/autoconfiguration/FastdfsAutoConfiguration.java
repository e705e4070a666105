/*
 * Reads the tracker address list from the Spring environment, sets up the FastDFS client globals
 * from it and publishes a pool of storage clients as a bean. Building the pool depends on the
 * globals being set first, and Spring closes the pool with the context.
 */
package io.github.belvadex.autoconfiguration;

import io.github.belvadex.factory.StorageClientFactory;

import org.apache.commons.pool2.impl.GenericObjectPool;
import org.csource.fastdfs.ClientGlobal;
import org.csource.fastdfs.StorageClient;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * FastDFS 配置
 */
@Configuration
public class FastdfsAutoConfiguration {

    /**
     * 初始化客户端并创建存储客户端池，随容器关闭
     *
     * @param environment environment
     * @return GenericObjectPool
     * @throws Exception e
     */
    @Bean
    public GenericObjectPool<StorageClient> storageClientPool(Environment environment) throws Exception {
        // Fails bean creation when the tracker setting is absent. The static global init must run
        // before the pool exists so clients created later see the trackers.
        ClientGlobal.initByTrackers(environment.getRequiredProperty(ClientGlobal.PROP_KEY_TRACKER_SERVERS));
        // The pool starts empty; its close method is inferred by Spring as the destroy callback.
        return new GenericObjectPool<>(new StorageClientFactory());
    }
}
